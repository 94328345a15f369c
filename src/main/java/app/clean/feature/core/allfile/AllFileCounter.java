/*
 * Background runnable that animates the shown total. Each step sleeps, then posts a RunSizeUpdater
 * carrying the current count to the UI thread.
 */
package app.clean.feature.core.allfile;

import com.dornelor.cleaner.ui.AllFileActivity;

/**
 * Counts the shown total up to the found size in about 15 steps of 100 ms, off the UI thread.
 */
public class AllFileCounter implements Runnable {
    public final AllFileActivity activity;
    public final long saveSize;

    public AllFileCounter(AllFileActivity activity, long saveSize) {
        this.activity = activity;
        this.saveSize = saveSize;
    }

    @Override
    public void run() {
        // The step is saveSize / 15, but at least 1. For 3000 it shows 0, 200, …, 3000 in 16
        // steps. For 1000 the step is 66 and the last value is 990.
        for (long i = 0; i <= saveSize; i += Math.max(1L, saveSize / 15)) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            activity.runOnUiThread(new RunSizeUpdater(this, i));
        }
    }
}
