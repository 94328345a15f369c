/*
 * Fills in the cache section of ClearFileActivity once its scan result is ready. It resets the
 * scroll, hides the cache spinner, shows the formatted cache size, moves an empty section down and
 * loads the cache files into cacheAdapter. It touches views, so it must run on the UI thread.
 */
package app.clean.listener2;

import android.view.View;

import app.system.util.SizeFormatter;
import com.dornelor.cleaner.ui.ClearFileActivity;

public class ClearFileCacheUpdater implements Runnable {
    public final ClearFileActivity clearFileActivity;

    public ClearFileCacheUpdater(ClearFileActivity clearFileActivity) {
        this.clearFileActivity = clearFileActivity;
    }


    @Override
    public void run() {

        clearFileActivity.clear_scroll.scrollTo(0, 0);
        clearFileActivity.listView1.setFocusable(false);
        clearFileActivity.cache_pro.clearAnimation();
        clearFileActivity.cache_pro.setVisibility(View.GONE);
        clearFileActivity.cache_size.setText(SizeFormatter.formatSize(ClearFileActivity.getCleanApp(clearFileActivity).getCacheSize()));

        if (ClearFileActivity.getCleanApp(clearFileActivity).getCacheSize() == 0) {
            // Removing and re-adding the section appends it as the last child of ll_all, so an
            // empty category sinks below those with results.
            clearFileActivity.ll_all.removeView(clearFileActivity.ll_cache);
            clearFileActivity.ll_all.addView(clearFileActivity.ll_cache);
        }
        clearFileActivity.cacheAdapter.addItems(ClearFileActivity.getCleanApp(clearFileActivity).getCacheFiles());
        // The list redraws with the added rows only after notifyDataSetChanged.
        clearFileActivity.cacheAdapter.notifyDataSetChanged();

    }

}
