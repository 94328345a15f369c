package app.cleaner.feature.main.listener;

import android.view.View;
import android.view.animation.Animation;

import com.dornelor.cleaner.ui.SuccessActivity;

/**
 * SuccessActivity's end-of-animation step: 1 s after the animation ends, while the screen still
 * animates, the ad area shows and the page scrolls down to it.
 */
public class SuccessAnimationListener implements Animation.AnimationListener, Runnable {
    public final SuccessActivity activity;

    public SuccessAnimationListener(SuccessActivity activity) {
        this.activity = activity;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        activity.handler.postDelayed(this, 1000);
    }

    public void run() {
        if (activity.animating) {
            activity.ad_native_2.setVisibility(View.VISIBLE);
            activity.scrollView.scrollLocked = false;
            activity.scrollView.scrollToBottom(2000);
        }
    }
}
