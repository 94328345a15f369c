/*
 * Counts from 0 up to level inclusive in the background and publishes each value to
 * onProgressUpdate, which runs on the UI thread and sets the glass. A level of 50 takes 51 steps,
 * about one second. The loop checks isCancelled, so cancelling stops it early.
 */
package lib.battery.charge.saver.core.util;

import android.os.AsyncTask;
import android.os.SystemClock;

import com.norvomex.module.charge.saver.view.BeerProgressView;

/** Fills the duck's glass from empty up to the battery level, one percent every 20 ms. */
public class ProgressTask extends AsyncTask<Boolean, Integer, Boolean> {

    public final BeerProgressView view;
    public final int level;

    public ProgressTask(BeerProgressView view, int level) {
        this.view = view;
        this.level = level;
    }

    @Override
    protected Boolean doInBackground(Boolean... params) {
        for (int p = 0; p <= level && !isCancelled(); p++) {
            publishProgress(p);
            SystemClock.sleep(20);
        }
        // True only when the loop ran to the end without being cancelled.
        return !isCancelled();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        view.setBeerProgress(values[0]);
    }
}
