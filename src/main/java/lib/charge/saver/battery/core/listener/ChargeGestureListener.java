/*
 * Works with SwipeTouchListener, which feeds it events and judges the lift. The drag distance is
 * kept in the view's dragOffset field. The touch listener's unlock test reads that field rather
 * than the view's translation.
 */
package lib.charge.saver.battery.core.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.norvomex.module.charge.saver.view.BatteryView;

/**
 * Moves the charge view with a rightward drag and unlocks on a fling that has gone deltaX pixels.
 */
public class ChargeGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final BatteryView view;
    public final int deltaX;

    public ChargeGestureListener(BatteryView view, int deltaX) {
        this.view = view;
        this.deltaX = deltaX;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true on down is needed for GestureDetector to report the scroll and fling that
        // follow.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Measured from the down point and clamped at 0, so a leftward drag never moves the view;
        // a 150 px drag right sets dragOffset and the translation to 150.
        view.dragOffset = Math.max(0, e2.getX() - e1.getX());
        view.setTranslationX(view.dragOffset);
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e2.getX() - e1.getX() >= deltaX && view.unlockListener != null) {
            // Cleared so the lift that ends this fling does not unlock a second time.
            view.dragOffset = 0;
            view.unlockListener.onUnlock();
        }
        return true;
    }
}
