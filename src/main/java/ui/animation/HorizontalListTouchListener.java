/*
 * Hands every touch event to the list view's gesture detector and returns the detector's result,
 * so a touch is consumed only when the detector handles it.
 */
package ui.animation;

import android.view.MotionEvent;
import android.view.View;

import com.dornelor.cleaner.view.HorizontalListView;

public class HorizontalListTouchListener implements View.OnTouchListener {
    public final HorizontalListView listView;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return HorizontalListView.getGestureDetector(this.listView).onTouchEvent(motionEvent);
    }

    public HorizontalListTouchListener(HorizontalListView horizontalListView) {
        this.listView = horizontalListView;
    }
}
