/*
 * Runnable that only calls LodingActivity.showAdView for its activity. That method chooses between
 * the ad and MainActivity.
 */
package app.clean.listener2;

import com.dornelor.cleaner.ui.LodingActivity;

/** Shows the splash's native ad, or goes on to MainActivity when there is none. */
public class NativeAdLoadTask implements Runnable {
    public final LodingActivity activity;

    public NativeAdLoadTask(LodingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LodingActivity.showAdView(activity);
    }
}
