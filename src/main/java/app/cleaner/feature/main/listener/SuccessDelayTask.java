/*
 * Begins SuccessActivity's result card animation. The animating flag is raised first, so it
 * already reads true while callAnimateSuccess runs.
 */
package app.cleaner.feature.main.listener;

import com.dornelor.cleaner.ui.SuccessActivity;

/** 2 s after the screen opens the result card slides in. */
public class SuccessDelayTask implements Runnable {
    public final SuccessActivity activity;

    public SuccessDelayTask(SuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SuccessActivity.setAnimating(activity, true);
        SuccessActivity.callAnimateSuccess(activity);
    }
}
