/*
 * A ListView whose rows can be tapped but which cannot be scrolled by dragging. Move events are
 * swallowed before ListView sees them. A tap only completes if the finger is lifted over the same
 * row it went down on.
 */
package com.dornelor.cleaner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class ScrollDisabledListView extends ListView {
    public int pressedPosition;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                // pointToPosition returns INVALID_POSITION off any row. If both down and up miss
                // every row, the positions match and the up event passes through.
                pressedPosition = pointToPosition(x, y);
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                // Consuming moves here keeps ListView from scrolling.
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                int x2 = (int) ev.getX();
                int y2 = (int) ev.getY();
                // The finger ended on a different row, so the pressed highlight is dropped and the
                // event is swallowed, and no click is delivered.
                if (pointToPosition(x2, y2) != pressedPosition) {
                    setPressed(false);
                    invalidate();
                    return true;
                } else {
                    return super.dispatchTouchEvent(ev);
                }
            default:
                return super.dispatchTouchEvent(ev);
        }
    }

    public ScrollDisabledListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollDisabledListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
