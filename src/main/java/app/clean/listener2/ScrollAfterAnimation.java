/*
 * Runnable bound to a Success1AnimationListener. It marks SuccessActivity1's ad as loaded and,
 * while the screen is still animating, reveals the second native ad and scrolls down to it.
 */
package app.clean.listener2;

import android.view.View;

import com.dornelor.cleaner.ui.SuccessActivity1;

public class ScrollAfterAnimation implements Runnable {
    public final Success1AnimationListener owner;

    public ScrollAfterAnimation(Success1AnimationListener successAnimationListener) {
        this.owner = successAnimationListener;
    }

    public void run() {
        // The loaded flag is set even when the animation has already stopped and nothing is shown.
        SuccessActivity1.setAdLoaded(this.owner.activity, true);
        if (SuccessActivity1.isAnimating(this.owner.activity)) {
            this.owner.activity.ad_native_2.setVisibility(View.VISIBLE);
            this.owner.activity.scrollView.scrollLocked = false;
            this.owner.activity.scrollView.scrollToBottom(2000);
        }
    }
}
