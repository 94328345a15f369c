/*
 * Handles the confirm tap on the all-files screen. It walks the cache, APK, unload, log, data and
 * running-app adapters, adds each item's size to the activity's byte counters and fileList, and
 * asks CleanApplication to delete the file or kill the process. It then shows the reduced total
 * with its unit and animates the title bar toward clear1 over 2 s. Last, startClearList begins the
 * row removal that ends on the result screen.
 */
package app.clean.feature.core.allfile;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.system.util.SizeFormatter;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.R;
import com.dornelor.cleaner.entity.FileInfo;
import com.dornelor.cleaner.ui.AllFileActivity;
import com.dornelor.cleaner.ui.CleanApplication;


/**
 * Clean button of the all-in-one screen: the whole cache and the checked files of the other lists
 * are removed, the checked running apps are stopped, the shown total drops by what was freed, then
 * the removed entries are listed while they go away.
 */
public class ClickListener implements View.OnClickListener {
    public final AllFileActivity activity;

    public ClickListener(AllFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        synchronized (view) {
            AndroidSdk.track("小火箭清理", "清理过程", "点击清理", 1);
            // Taken off first, so a second tap cannot clean twice.
            activity.bt_queren.setOnClickListener(null);
            CleanApplication app = AllFileActivity.getCleanApp(activity);
            // Every cache item is counted whether checked or not. The whole cache is then cleared
            // by one call after the loop.
            for (FileInfo info : activity.cacheAdapter.getItems()) {
                activity.cacheBytes += info.size;
                activity.fileList.add(info);
            }
            app.clearCacheFiles();
            // The other groups count and remove only checked items. File sizes go to cacheBytes;
            // running apps' sizes go to memoryBytes.
            for (FileInfo info : activity.apkAdapter.getItems()) {
                if (info.isChecked) {
                    activity.cacheBytes += info.size;
                    app.removeApkFile(info);
                    activity.fileList.add(info);
                }
            }
            for (FileInfo info : activity.unloadAdapter.getItems()) {
                if (info.isChecked) {
                    activity.cacheBytes += info.size;
                    app.removeUnloadFile(info);
                    activity.fileList.add(info);
                }
            }
            for (FileInfo info : activity.logAdapter.getItems()) {
                if (info.isChecked) {
                    activity.cacheBytes += info.size;
                    app.removeLogFile(info);
                    activity.fileList.add(info);
                }
            }
            for (FileInfo info : activity.dataAdapter.getItems()) {
                if (info.isChecked) {
                    activity.cacheBytes += info.size;
                    app.removeDataFile(info);
                    activity.fileList.add(info);
                }
            }
            for (FileInfo info : activity.ramAdapter.getItems()) {
                if (info.isChecked) {
                    activity.memoryBytes += info.size;
                    app.killProcess(info);
                    activity.fileList.add(info);
                }
            }
            // Example, if both counters started at zero: a 50 MB total with 30 MB of files and 10
            // MB of memory freed leaves 10 MB shown.
            activity.totalSize -= activity.cacheBytes + activity.memoryBytes;
            activity.tv_run_size_all.setText(SizeFormatter.formatSizeValue(activity.totalSize));
            // The thresholds are binary. 1023 shows B, 1024 shows KB and 1048576 shows MB. 1024 *
            // 1024 * 1024 still fits in an int.
            if (activity.totalSize < 1024) {
                activity.tv_danwei.setText("B");
            } else if (activity.totalSize < 1024 * 1024) {
                activity.tv_danwei.setText("KB");
            } else if (activity.totalSize < 1024 * 1024 * 1024) {
                activity.tv_danwei.setText("MB");
            } else {
                activity.tv_danwei.setText("GB");
            }
            Drawable background = activity.ll_title_back.getBackground();
            // When the background is not a plain colour drawable, the animation starts from a
            // fixed colour.
            int colorFrom = background instanceof ColorDrawable
                    ? ((ColorDrawable) background).getColor() : 0xffff8528;
            ObjectAnimator animator = ObjectAnimator.ofInt(activity.ll_title_back, "backgroundColor",
                    colorFrom, activity.getResources().getColor(R.color.clear1));
            animator.setDuration(2000);
            // ArgbEvaluator blends each channel. Without it, ofInt would step through the packed
            // integer and show unrelated colours.
            animator.setEvaluator(new ArgbEvaluator());
            animator.start();
            AllFileActivity.startClearList(activity);
        }
    }
}
