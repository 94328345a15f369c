package app.clean.listener2;

import com.dornelor.cleaner.ui.SpeedUpActivity;

/**
 * Counts up on a background thread, posting each value to the UI.
 */
public class SpeedUpCounter implements Runnable {
    public final long totalMemory;
    public final SpeedUpActivity speedUpActivity;

    public SpeedUpCounter(SpeedUpActivity speedUpActivity, long size) {
        this.speedUpActivity = speedUpActivity;
        this.totalMemory = size;

    }


    @Override
    public void run() {
        // Counts up to the total in about 15 steps; the step is at least 1 so small totals still end
        for (long i = 0; i <= totalMemory; i += Math.max(1L, totalMemory / 15)) {
            try {
                // At 100 ms per step, about 16 posts take roughly 1.6 s. The last value can fall
                // short of the total; for example, 100 steps by 6 and ends at 96.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            speedUpActivity.runOnUiThread(new SpeedUpSizeTextUpdater(this, i));
        }
    }
}
