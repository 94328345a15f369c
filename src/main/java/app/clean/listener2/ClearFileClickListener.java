/*
 * Runs the clean when clicked. It takes every cache item plus the checked APK, unload, log and
 * data items, adds their sizes to the activity's cleanedBytes, has the application object remove
 * them, and records them in fileList. Then it lowers the activity's total size by cleanedBytes and
 * shows the new total with a unit picked by byte thresholds. Finally it animates the title bar
 * background to R.color.clear1 over two seconds and calls refreshList. All state it changes lives
 * on the activity, reached through public fields and static accessors.
 */
package app.clean.listener2;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.system.util.SizeFormatter;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.R;
import com.dornelor.cleaner.entity.FileInfo;
import com.dornelor.cleaner.ui.ClearFileActivity;

import java.util.List;

public class ClearFileClickListener implements View.OnClickListener {

    public final ClearFileActivity activity;

    public ClearFileClickListener(ClearFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        synchronized (view) {
            AndroidSdk.track("垃圾清理", "清理过程", "点击清理", 1);
            // The listener is removed before any work. Without this, a second tap on bt_queren
            // would run another pass and add the same sizes to cleanedBytes again.
            activity.bt_queren.setOnClickListener(null);
            List<FileInfo> cacheList = activity.cacheAdapter.getItems();
            // Cache items are taken whole, with no isChecked filter. clearCacheFiles runs once,
            // after all their sizes are summed.
            activity.fileList.addAll(cacheList);
            for (FileInfo info : cacheList) {
                // cleanedBytes sums the bytes of everything cleaned here. It is added to, not
                // reset, so an earlier value carries over.
                activity.cleanedBytes += info.size;
            }
            ClearFileActivity.getCleanApp(activity).clearCacheFiles();
            // This loop and the three after it follow one pattern. Only items with isChecked set
            // are counted, removed through the matching application method, and added to fileList.
            for (FileInfo info : activity.apkAdapter.getItems()) {
                if (info.isChecked) {
                    activity.cleanedBytes += info.size;
                    ClearFileActivity.getCleanApp(activity).removeApkFile(info);
                    activity.fileList.add(info);
                }
            }

            for (FileInfo info : activity.unloadAdapter.getItems()) {
                if (info.isChecked) {
                    activity.cleanedBytes += info.size;
                    ClearFileActivity.getCleanApp(activity).removeUnloadFile(info);
                    activity.fileList.add(info);
                }
            }

            for (FileInfo info : activity.logAdapter.getItems()) {
                if (info.isChecked) {
                    activity.cleanedBytes += info.size;
                    ClearFileActivity.getCleanApp(activity).removeLogFile(info);
                    activity.fileList.add(info);
                }
            }
            for (FileInfo info : activity.dataAdapter.getItems()) {
                if (info.isChecked) {
                    activity.cleanedBytes += info.size;
                    ClearFileActivity.getCleanApp(activity).removeDataFile(info);
                    activity.fileList.add(info);
                }
            }

            // Example: a total of 5,000,000 bytes with cleanedBytes of 3,000,000 leaves 2,000,000.
            ClearFileActivity.setTotalSize(activity, ClearFileActivity.getTotalSize(activity) - activity.cleanedBytes);
            activity.tv_run_size_all.setText(SizeFormatter.formatSizeValue(ClearFileActivity.getTotalSize(activity)));
            // The thresholds are 1024, 1024² and 1024³. A remaining 2,000,000 is at least
            // 1,048,576 but below 1,073,741,824, so the unit label reads "MB".
            if (ClearFileActivity.getTotalSize(activity) < 1024) {
                activity.tv_danwei.setText("B");
            } else if (ClearFileActivity.getTotalSize(activity) < 1048576) {
                activity.tv_danwei.setText("KB");
            } else if (ClearFileActivity.getTotalSize(activity) < 1073741824) {
                activity.tv_danwei.setText("MB");
            } else {
                activity.tv_danwei.setText("GB");
            }

            int colorFrom;
            Drawable background = activity.ll_title_back.getBackground();
            // Only a ColorDrawable exposes a single color. Any other background, or null, falls
            // back to the fixed color int below.
            if (background instanceof ColorDrawable) {
                colorFrom = ((ColorDrawable) background).getColor();
            } else {
                colorFrom = -31448;
            }
            int colorTo = activity.getResources().getColor(R.color.clear1);
            ValueAnimator colorAnimation =
                    ObjectAnimator.ofInt(activity.ll_title_back, "backgroundColor", colorFrom, colorTo);
            colorAnimation.setDuration(2000);

            colorAnimation.setRepeatCount(0);
            // ArgbEvaluator interpolates each colour channel separately. A plain int interpolation
            // of the packed values would pass through unrelated colours midway.
            colorAnimation.setEvaluator(new ArgbEvaluator());
            colorAnimation.start();
            // The list is refreshed last, after every removal and the size update.
            ClearFileActivity.refreshList(activity);
        }

    }
}
