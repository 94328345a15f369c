/*
 * Gesture callbacks for MaterialRippleLayout. onDown clears the long-click flag at the start of
 * each gesture. A long press performs the child's long click, records whether it was handled, and
 * starts a ripple when ripples are enabled. Any pending click is dropped first.
 */
package ui.animation;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dornelor.cleaner.view.MaterialRippleLayout;

public class RippleGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final MaterialRippleLayout layout;

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        // Stores the result of the child's long-click handler.
        MaterialRippleLayout.setLongClickPerformed(this.layout, MaterialRippleLayout.getChildView(this.layout).performLongClick());
        if (MaterialRippleLayout.isRippleEnabled(this.layout)) {
            if (MaterialRippleLayout.hasPendingClick(this.layout)) {
                // A queued click is dropped so that it does not fire after the long press.
                MaterialRippleLayout.setPendingClick(this.layout, null);
            }
            MaterialRippleLayout.startRipple(this.layout);
        }
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        MaterialRippleLayout.setLongClickPerformed(this.layout, false);
        return super.onDown(motionEvent);
    }

    public RippleGestureListener(MaterialRippleLayout materialRippleLayout) {
        this.layout = materialRippleLayout;
    }
}
