package app.clean.listener2;

import com.dornelor.cleaner.ui.ClearFileActivity;

/**
 * Posts one ClearFileRowRemover per list item, then a single SuccessLaunchRunnable. It sleeps, so it
 * must run off the UI thread.
 */
public class ClearFileProgressTask implements Runnable{
	public final ClearFileActivity clearFileActivity;

	public ClearFileProgressTask(ClearFileActivity clearFileActivity) {
		this.clearFileActivity = clearFileActivity;
	}

	@Override
	public void run() {
		int size=clearFileActivity.fileListAdapter.getCount();
		int time=100;
		for (int i = 0; i < size; i++) {
			// The first eleven waits run 100, 99 … 90 ms. From the twelfth item on, each wait is
			// reset to 30 ms.
			if (i>10) {
				time=30;
			}
			try {
				Thread.sleep(time);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			time--;
			clearFileActivity.runOnUiThread(
					new ClearFileRowRemover(this));
		}
		clearFileActivity.runOnUiThread(new SuccessLaunchRunnable(this));

	}




}
