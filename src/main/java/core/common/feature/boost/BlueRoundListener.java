/*
 * One link in HuojianActivity's animation chain. The end of one animator starts the next step
 * through a static call, and the isReady guard stops the chain once the activity has stopped.
 */
package core.common.feature.boost;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dornelor.cleaner.HuojianActivity;

/**
 * The blue round is shown: the rocket pops up next.
 */
public class BlueRoundListener extends AnimatorListenerAdapter {

    public final HuojianActivity activity;

    public BlueRoundListener(HuojianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Not after onStop: cancelling the set there also calls this.
        if (HuojianActivity.isReady(activity)) {
            HuojianActivity.playHuojianPopup(activity);
        }
    }
}
