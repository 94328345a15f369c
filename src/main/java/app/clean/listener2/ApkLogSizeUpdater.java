/*
 * Fills the APK and log sections of AllFileActivity from the cleaner's scan results. Sizes go into
 * the text views, empty sections move down, the adapters get the file lists, and both spinners
 * stop.
 */
package app.clean.listener2;

import android.view.View;

import com.dornelor.cleaner.ui.AllFileActivity;

import app.system.util.SizeFormatter;

public class ApkLogSizeUpdater implements Runnable {

    public final AllFileActivity activity;

    public ApkLogSizeUpdater(AllFileActivity allFileActivity) {
        this.activity = allFileActivity;
    }

    public void run() {
        this.activity.apk_size.setText(SizeFormatter.formatSize(AllFileActivity.getCleanApp(this.activity).getApkSize()));
        this.activity.log_size.setText(SizeFormatter.formatSize(AllFileActivity.getCleanApp(this.activity).getLogSize()));
        // Removing and then re-adding the row appends it at the end of ll_all, so a section with 0
        // bytes drops below the sections that hold files.
        if (AllFileActivity.getCleanApp(this.activity).getApkSize() == 0) {
            this.activity.ll_all.removeView(this.activity.ll_apk_file);
            this.activity.ll_all.addView(this.activity.ll_apk_file);
        }
        if (AllFileActivity.getCleanApp(this.activity).getLogSize() == 0) {
            this.activity.ll_all.removeView(this.activity.ll_log);
            this.activity.ll_all.addView(this.activity.ll_log);
        }
        this.activity.apkAdapter.addItems(AllFileActivity.getCleanApp(this.activity).getApkFiles());
        // Only lists longer than 25 are cut, and then to the first 20: 30 log files show 20, while
        // exactly 25 show all 25.
        if (AllFileActivity.getCleanApp(this.activity).getLogFiles().size() > 25) {
            this.activity.logAdapter.addItems(AllFileActivity.getCleanApp(this.activity).getLogFiles().subList(0, 20));
        } else {
            this.activity.logAdapter.addItems(AllFileActivity.getCleanApp(this.activity).getLogFiles());
        }
        this.activity.apkAdapter.notifyDataSetChanged();
        this.activity.logAdapter.notifyDataSetChanged();
        // Each spinner's animation is cleared as well as hidden, so nothing keeps animating behind
        // a GONE view.
        this.activity.apk_pro.clearAnimation();
        this.activity.apk_pro.setVisibility(View.GONE);
        this.activity.log_pro.clearAnimation();
        this.activity.log_pro.setVisibility(View.GONE);
    }
}
