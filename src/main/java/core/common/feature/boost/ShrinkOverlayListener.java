/*
 * Runs ResultStepTask directly instead of posting it, since the animator's end callback already
 * arrives on the thread that drives the animation. This is the animation step that pairs with the
 * memory step.
 */
package core.common.feature.boost;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dornelor.cleaner.HuojianActivity;

/**
 * The overlay has shrunk away: the animation step is done.
 */
public class ShrinkOverlayListener extends AnimatorListenerAdapter {

    public final HuojianActivity activity;

    public ShrinkOverlayListener(HuojianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Not after onStop: cancelling the set there also calls this.
        if (HuojianActivity.isReady(activity)) {
            new ResultStepTask(activity).run();
        }
    }
}
