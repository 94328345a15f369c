/*
 * Serves two listener roles in one object. As a view Animation listener, the end of the popup
 * starts the launch animator set and registers itself on that set. As an Animator listener, the
 * end of that set starts the overlay shrink. isAnimationAllowed gates the launch and isReady gates
 * the shrink.
 */
package core.common.feature.boost;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.Animation;

import com.dornelor.cleaner.HuojianActivity;

/**
 * The rocket has popped up: it launches (once), and when the launch ends the overlay shrinks.
 */
public class HuojianPopListener extends AnimatorListenerAdapter implements Animation.AnimationListener {

    public final HuojianActivity activity;

    public HuojianPopListener(HuojianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (HuojianActivity.isAnimationAllowed(activity)) {
            HuojianActivity.playLaunchRocket(activity);
            // Adding this same object to the set returned after playLaunchRocket is what makes the
            // Animator onAnimationEnd below fire when the launch ends.
            HuojianActivity.getAnimatorSet(activity).addListener(this);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * End of the launch animator set.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        // Not after onStop: cancelling the set there also calls this.
        if (HuojianActivity.isReady(activity)) {
            HuojianActivity.playShrinkOverlay(activity);
        }
    }
}
