/*
 * Starts SuccessActivity1's result card animation. The animating flag is raised before
 * callAnimateSuccess, so it already reads true while the animation is being set up.
 */
package app.cleaner.feature.main.listener;

import com.dornelor.cleaner.ui.SuccessActivity1;

/** 2 s after the screen opens the result card slides in. */
public class Success1DelayTask implements Runnable {
    public final SuccessActivity1 activity;

    public Success1DelayTask(SuccessActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SuccessActivity1.setAnimating(activity, true);
        SuccessActivity1.callAnimateSuccess(activity);
    }
}
