/*
 * Shows AllFileActivity's unload scan result. It stops and hides the unload spinner, prints the
 * formatted size, moves an empty section down, and loads the files into unloadAdapter before
 * notifying it.
 */
package app.clean.listener2;

import android.view.View;

import com.dornelor.cleaner.ui.AllFileActivity;

import app.system.util.SizeFormatter;

public class UnloadSizeUpdater implements Runnable {

    public final AllFileActivity activity;

    public UnloadSizeUpdater(AllFileActivity allFileActivity) {
        this.activity = allFileActivity;
    }

    public void run() {
        this.activity.unload_pro.clearAnimation();
        this.activity.unload_pro.setVisibility(View.GONE);
        this.activity.unload_size.setText(SizeFormatter.formatSize(AllFileActivity.getCleanApp(this.activity).getUnloadSize()));
        // At 0 bytes ll_unload_c is removed and appended again, which puts it last in ll_all.
        if (AllFileActivity.getCleanApp(this.activity).getUnloadSize() == 0) {
            this.activity.ll_all.removeView(this.activity.ll_unload_c);
            this.activity.ll_all.addView(this.activity.ll_unload_c);
        }
        this.activity.unloadAdapter.addItems(AllFileActivity.getCleanApp(this.activity).getUnloadFiles());
        this.activity.unloadAdapter.notifyDataSetChanged();
    }
}
