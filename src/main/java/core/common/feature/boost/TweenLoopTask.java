/*
 * Measures the real time between iterations instead of assuming 16 ms, so tweens keep their
 * durations when sleeps run long. Example: a 25 ms gap advances them by 0.025 s. Each step is
 * posted to the UI thread, where TweenStepTask calls update.
 */
package core.common.feature.boost;

import aurelienribon.tweenengine.TweenManager;

import com.dornelor.cleaner.HuojianActivity;

/**
 * Frame loop of the rocket screen: about every 16 ms it hands the elapsed seconds to the tween
 * manager on the UI thread, until the activity stops (isReady false).
 */
public class TweenLoopTask implements Runnable {

    public final HuojianActivity activity;
    // The manager current at start: each loop drives its own manager only once.
    public final TweenManager manager;

    public TweenLoopTask(HuojianActivity activity) {
        this.activity = activity;
        this.manager = activity.tweenManager;
    }

    @Override
    public void run() {
        // Taken before the loop so the first dt covers only the first sleep.
        long last = System.currentTimeMillis();
        while (HuojianActivity.isReady(activity)) {
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
            }
            long now = System.currentTimeMillis();
            activity.runOnUiThread(new TweenStepTask(manager, (now - last) / 1000f));
            last = now;
        }
    }
}
