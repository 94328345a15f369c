package app.clean.listener2;

import com.dornelor.cleaner.ui.ClearFileActivity;

public class ClearFileCounter implements Runnable{
	public final long totalSize;
	public final ClearFileActivity clearFileActivity;

	/**
	 * totalSize is the value the counter counts up to.
	 */
	public ClearFileCounter(ClearFileActivity clearFileActivity, long totalSize) {
		this.clearFileActivity = clearFileActivity;
		this.totalSize = totalSize;
	}

	@Override
	public void run() {
		// Counts up to the total in about 15 steps; the step is at least 1 so small totals still end
		for (long i = 0; i <= totalSize; i += Math.max(1L, totalSize / 15)) {
			try {
				// At 100 ms per step, about 16 posts take roughly 1.6 s. For example, a total of
				// 45 steps by 3 and ends exactly at 45.
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			clearFileActivity.runOnUiThread(new ClearFileSizeTextUpdater(this,i));
		}
	}



}
