/*
 * Runs the gestureDetector first so ChargeGestureListener has updated dragOffset before the lift
 * is judged. A fling that has already unlocked has cleared dragOffset by then. CANCEL always
 * resets both the offset and the translation.
 */
package lib.charge.saver.battery.core.listener;

import android.view.MotionEvent;
import android.view.View;

import com.norvomex.module.charge.saver.view.BatteryView;

/**
 * Feeds the charge view's gestures; a finger lifted after dragging deltaX pixels or more to the
 * right unlocks, a shorter drag springs back.
 */
public class SwipeTouchListener implements View.OnTouchListener {

    public final BatteryView view;
    public final int deltaX;

    public SwipeTouchListener(BatteryView view, int deltaX) {
        this.view = view;
        this.deltaX = deltaX;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        view.gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Example with deltaX 200: a lift at dragOffset 220 unlocks, while a lift at 120
            // clears the offset and moves the view back.
            if (action == MotionEvent.ACTION_UP && view.dragOffset >= deltaX && view.unlockListener != null) {
                view.unlockListener.onUnlock();
            } else {
                view.dragOffset = 0;
                view.setTranslationX(0);
            }
        }
        return true;
    }
}
