/*
 * Shows the cache scan result in AllFileActivity. It resets the scroll to the top, stops the cache
 * spinner, prints the formatted size and loads the cache files into their adapter.
 */
package app.clean.listener2;

import android.view.View;

import com.dornelor.cleaner.ui.AllFileActivity;

import app.system.util.SizeFormatter;

public class CacheSizeUpdater implements Runnable
{
	public final AllFileActivity activity;

	public CacheSizeUpdater(AllFileActivity activity)
	{
		this.activity = activity;
	}

	public void run()
	{
		activity.clear_scroll.scrollTo(0, 0);
		activity.listView1.setFocusable(false);
		activity.cache_pro.clearAnimation();
		activity.cache_pro.setVisibility(View.GONE);
		activity.cache_size.setText(SizeFormatter.formatSize(AllFileActivity.getCleanApp(activity).getCacheSize()));
		// A zero cache size sends ll_cache to the end of ll_all, below the sections that have
		// files.
		if (AllFileActivity.getCleanApp(activity).getCacheSize() == 0)
		{
			activity.ll_all.removeView(activity.ll_cache);
			activity.ll_all.addView(activity.ll_cache);
		}
		activity.cacheAdapter.addItems(AllFileActivity.getCleanApp(activity).getCacheFiles());
		activity.cacheAdapter.notifyDataSetChanged();
	}
}
