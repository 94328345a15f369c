/*
 * Lets a panel be dragged up and down with the finger, and reports a long upward swipe. The layout
 * claims every touch for itself. dispatchTouchEvent stops the parent from intercepting, and
 * onInterceptTouchEvent keeps the gesture from reaching children, so onTouchEvent sees the whole
 * sequence. A down event stores the start point and the original bounds. Each move shifts the view
 * by the vertical delta, and the up event may call the swipe listener before restoring the saved
 * bounds.
 */
package com.dornelor.cleaner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.LinearLayout;

public class MyLinearLayout extends LinearLayout {
    public int lastX = 0;
    public int lastY = 0;
    /**
     * Called from the up branch of onTouchEvent; when null, swipes are not reported.
     */
    public OnSwipeListener swipeListener;
    /**
     * Bounds captured on down so the up branch can snap the view back to where it started.
     */
    public int savedTop = 0;
    public int savedBottom = 0;
    public int downY = 0;
    public int downX = 0;
    /**
     * Direction lock flags, both set on down. A mostly vertical move clears interceptEnabled and a
     * mostly horizontal one clears dragEnabled. Each check needs the other flag still set, so the
     * first direction to pass the threshold wins.
     */
    public boolean interceptEnabled = false;
    public boolean dragEnabled = false;

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        parent.requestDisallowInterceptTouchEvent(true); //父布局不用拦截事件
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Intercepting from the down event on means child views never receive these touches.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragEnabled = true;
                interceptEnabled = true;
                savedTop = getTop();
                savedBottom = getBottom();
                downY = (int) event.getRawY();
                downX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Delta since the previous event, not since down, so successive moves add up. The
                // view follows the finger whether or not dragEnabled is set.
                int offsetY = (int) event.getRawY() - lastY;
                int top = getTop() + offsetY;
                int bottom = getBottom() + offsetY;

                float distY = event.getRawY() - downY;
                float distX = event.getRawX() - downX;
                // 10 px threshold on raw screen coordinates: 30 px down and 4 px across counts as
                // vertical.
                if (Math.abs(distY) > 10 && Math.abs(distX) < 10 && dragEnabled) {
                    interceptEnabled = false;
                }
                if (Math.abs(distY) < 10 && Math.abs(distX) > 10 && interceptEnabled) {
                    dragEnabled = false;
                }
                layout(getLeft(), top, getRight(), bottom);
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                // Returning dragEnabled here skips super.onTouchEvent for moves.
                return dragEnabled;
            case MotionEvent.ACTION_UP:
                // Only vertical travel counts. The second test implies the first, so the callback
                // fires when the finger ended more than half the view's height above where it went
                // down. Example: height 400, down at 900, last move at 650 gives 250 > 200. lastY
                // is updated only on down and move, so the up event's own position is not used.
                if (Math.abs(downY - lastY) < 5) {
                    // 移动距离很短时不回调
                } else if (downY - lastY >= -(getHeight() / 2) && (downY - lastY) > (getHeight() / 2)) {
                    if (null != swipeListener) {
                        swipeListener.onSwipe();
                    }
                }
                // Snaps back to the bounds saved on down, whether or not a swipe was reported.
                layout(getLeft(), savedTop, getRight(), savedBottom);
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.swipeListener = listener;
    }

    public interface OnSwipeListener {
        void onSwipe();
    }
}
