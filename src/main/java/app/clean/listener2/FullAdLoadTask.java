/*
 * Delayed runnable that leaves the splash without checking the ad's state. It opens MainActivity
 * and finishes LodingActivity.
 */
package app.clean.listener2;

import com.dornelor.cleaner.ui.LodingActivity;
import com.dornelor.cleaner.ui.MainActivity;

/**
 * Runs 2 s after the splash asked for the full-screen ad: MainActivity shows that ad when it is
 * ready, so the splash hands over and closes.
 */
public class FullAdLoadTask implements Runnable {
    public final LodingActivity activity;

    public FullAdLoadTask(LodingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.openActivity(MainActivity.class);
        activity.finish();
    }
}
