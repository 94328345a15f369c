/*
 * Fills in the unload section of ClearFileActivity after its scan. It stops and hides the
 * section's spinner, shows the formatted unload size, moves the section to the end of ll_all when
 * that size is 0 and loads the unload files into unloadAdapter. It must run on the UI thread.
 */
package app.clean.listener2;

import android.view.View;

import app.system.util.SizeFormatter;
import com.dornelor.cleaner.ui.ClearFileActivity;

public class ClearFileUnloadUpdater implements Runnable {
    public final ClearFileActivity clearFileActivity;

    public ClearFileUnloadUpdater(ClearFileActivity clearFileActivity) {
        this.clearFileActivity = clearFileActivity;
    }


    @Override
    public void run() {
        clearFileActivity.unload_pro.clearAnimation();
        clearFileActivity.unload_pro.setVisibility(View.GONE);
        clearFileActivity.unload_size.setText(SizeFormatter.formatSize(ClearFileActivity.getCleanApp(clearFileActivity).getUnloadSize()));
        if (ClearFileActivity.getCleanApp(clearFileActivity).getUnloadSize() == 0) {
            clearFileActivity.ll_all.removeView(clearFileActivity.ll_unload_c);
            clearFileActivity.ll_all.addView(clearFileActivity.ll_unload_c);
        }
        clearFileActivity.unloadAdapter.addItems(ClearFileActivity.getCleanApp(clearFileActivity).getUnloadFiles());
        clearFileActivity.unloadAdapter.notifyDataSetChanged();

    }

}
