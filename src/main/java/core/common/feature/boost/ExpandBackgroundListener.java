/*
 * The listener keeps only the activity and calls its static step method. The order of the sequence
 * depends on which listener each animator is given, and the isReady check halts it when the
 * activity is no longer running.
 */
package core.common.feature.boost;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dornelor.cleaner.HuojianActivity;

/**
 * The background has grown from the launcher icon: the blue round comes next.
 */
public class ExpandBackgroundListener extends AnimatorListenerAdapter {

    public final HuojianActivity activity;

    public ExpandBackgroundListener(HuojianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Not after onStop: cancelling the set there also calls this.
        if (HuojianActivity.isReady(activity)) {
            HuojianActivity.playBlueRound(activity);
        }
    }
}
