/*
 * Works with DuckTouchListener, which feeds it every event and judges the lift. This listener
 * makes the view follow the finger and unlocks on quick flings.
 */
package lib.battery.charge.saver.core.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.norvomex.module.charge.saver.view.DuckView;

/**
 * Moves the duck view with a rightward drag and unlocks on a fling that has gone deltaX pixels.
 */
public class DuckGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final DuckView view;
    public final int deltaX;

    public DuckGestureListener(DuckView view, int deltaX) {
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
        // Measured from the down point and clamped at 0, so a leftward drag leaves the view in
        // place; 80 px to the right moves it 80 px.
        view.setTranslationX(Math.max(0, e2.getX() - e1.getX()));
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e2.getX() - e1.getX() >= deltaX && view.unlockListener != null) {
            // Reset so the lift that ends this fling does not unlock a second time.
            view.setTranslationX(0);
            view.unlockListener.onUnlock();
        }
        return true;
    }
}
