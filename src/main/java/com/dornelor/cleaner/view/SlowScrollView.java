/*
 * A ScrollView with damped flings and a scroll to the bottom that runs for a given duration.
 * scrollToBottom feeds a private Scroller, and computeScroll applies its positions frame by frame
 * until it finishes. That stops once a touch has set scrollLocked.
 */
package com.dornelor.cleaner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;
import android.widget.Scroller;

public class SlowScrollView extends ScrollView {

    public Scroller scroller;
    public boolean scrollLocked;
    public SlowScrollView(Context context) {
        super(context);
        scroller = new Scroller(context);
    }

    @Override
    public void fling(int velocityY) {
        // A quarter of the release velocity: 4000 px/s becomes 1000, so flings travel much less
        // far.
        super.fling(velocityY /4);
    }
    /**
     * Needs at least one child. Example: child bottom 2000, height 800 and scrollY 300 give dy
     * 900, ending at scrollY 1200.
     */
    public void scrollToBottom(int duration) {
        // dx is passed in, but the overload below scrolls vertically only. The end is where the
        // content's bottom meets the view's.
        smoothScrollBy(0 - getScrollX(), getChildAt(0).getBottom() - getHeight() - getScrollY(), duration);
    }

    public void smoothScrollBy(int dx, int dy, int duration) {
        // The Scroller only records the animation; invalidate triggers the draw pass that calls
        // computeScroll.
        scroller.startScroll(getScrollX(), getScrollY(), 0, dy, duration);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // postInvalidate requests the next frame, so this repeats until computeScrollOffset
        // reports the end.
        if (scroller.computeScrollOffset() && !scrollLocked) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
        // super.computeScroll still drives ScrollView's own fling scrolling.
        super.computeScroll();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Set on every touch event and cleared nowhere in this class. After the first touch,
        // computeScroll no longer applies the Scroller's positions.
        scrollLocked = true;
        return super.onTouchEvent(ev);
    }


    public SlowScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    public SlowScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
    }
}
