/*
 * Runs ScrollAfterAnimation for SuccessActivity1 once an animation finishes, by posting it to the
 * activity's handler. The runnable is given this listener, and reaches the activity through it.
 */
package app.clean.listener2;

import android.view.animation.Animation;

import com.dornelor.cleaner.ui.SuccessActivity1;

/**
 * Waits 1 s after the animation ends, on the activity's handler, before ScrollAfterAnimation runs.
 */
public class Success1AnimationListener implements Animation.AnimationListener {
    public final SuccessActivity1 activity;

    public Success1AnimationListener(SuccessActivity1 activity) {
        this.activity = activity;
    }

    /**
     * Only the end of the animation matters here; start and repeat do nothing.
     */
    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        this.activity.handler.postDelayed(new ScrollAfterAnimation(this), 1000);
    }
}
