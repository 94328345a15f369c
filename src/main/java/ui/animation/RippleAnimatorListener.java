/*
 * Runs when a ripple animation ends. A ripple that is not persistent is reset to radius 0 and the
 * default alpha. The optional end action runs only in delay-click mode. The child view is then
 * unpressed in every case.
 */
package ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dornelor.cleaner.view.MaterialRippleLayout;

public class RippleAnimatorListener extends AnimatorListenerAdapter {
    public final Runnable endAction;
    public final MaterialRippleLayout rippleLayout;

    @Override
    public void onAnimationEnd(Animator animator) {
        // A persistent ripple keeps its final radius and alpha.
        if (!MaterialRippleLayout.isRipplePersistent(this.rippleLayout)) {
            this.rippleLayout.setRadius(0.0f);
            this.rippleLayout.setRippleAlpha(MaterialRippleLayout.getDefaultAlpha(this.rippleLayout));
        }
        // The end action runs only when one was supplied and delayed clicks are enabled.
        if (this.endAction != null && MaterialRippleLayout.isDelayClick(this.rippleLayout)) {
            this.endAction.run();
        }
        // This runs last, on every path, so the pressed state never outlasts the animation.
        MaterialRippleLayout.getChildView(this.rippleLayout).setPressed(false);
    }

    public RippleAnimatorListener(MaterialRippleLayout materialRippleLayout, Runnable runnable) {
        this.rippleLayout = materialRippleLayout;
        this.endAction = runnable;
    }
}
