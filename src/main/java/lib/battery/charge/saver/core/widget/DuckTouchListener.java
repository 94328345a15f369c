/*
 * Passes each event to the view's gestureDetector first, so the view has already moved before the
 * lift is judged. The drag distance is read from translationX. CANCEL always springs the view
 * back. Returning true keeps every event of the gesture coming here.
 */
package lib.battery.charge.saver.core.widget;

import android.view.MotionEvent;
import android.view.View;

import com.norvomex.module.charge.saver.view.DuckView;

/**
 * Feeds the duck view's gestures; a finger lifted after dragging deltaX pixels or more to the
 * right unlocks, a shorter drag springs back.
 */
public class DuckTouchListener implements View.OnTouchListener {

    public final DuckView view;
    public final int deltaX;

    public DuckTouchListener(DuckView view, int deltaX) {
        this.view = view;
        this.deltaX = deltaX;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        view.gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Example with deltaX 200: lifting at a translation of 250 unlocks, while lifting at
            // 150 resets the view to 0.
            if (action == MotionEvent.ACTION_UP && view.getTranslationX() >= deltaX && view.unlockListener != null) {
                view.unlockListener.onUnlock();
            } else {
                view.setTranslationX(0);
            }
        }
        return true;
    }
}
