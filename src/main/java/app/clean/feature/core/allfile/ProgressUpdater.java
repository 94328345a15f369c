/*
 * Runs on the UI thread once the RAM part of the scan is ready. It reads the running memory and
 * running apps from CleanApplication and fills ramAdapter.
 */
package app.clean.feature.core.allfile;

import android.view.View;

import app.system.util.SizeFormatter;

import com.dornelor.cleaner.ui.AllFileActivity;

/**
 * First scan step (UI thread): stops the RAM spinner, shows the running apps' memory and lists
 * them.
 */
public class ProgressUpdater implements Runnable {
    public final AllFileActivity activity;

    public ProgressUpdater(AllFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.ram_pro.clearAnimation();
        activity.ram_pro.setVisibility(View.GONE);
        activity.ram_size.setText(SizeFormatter.formatSize(AllFileActivity.getCleanApp(activity).getRunningMemory()));
        // An empty group moves to the end of ll_all, as the other groups do.
        if (AllFileActivity.getCleanApp(activity).getRunningMemory() == 0) {
            activity.ll_all.removeView(activity.ll_ram);
            activity.ll_all.addView(activity.ll_ram);
        }
        // The running-app list is handed to ramAdapter even when it is empty. notifyDataSetChanged
        // then redraws the rows.
        activity.ramAdapter.addItems(AllFileActivity.getCleanApp(activity).getRunningApps());
        activity.ramAdapter.notifyDataSetChanged();
    }
}
