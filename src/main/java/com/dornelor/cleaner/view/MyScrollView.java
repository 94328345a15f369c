/*
 * A ScrollView that forwards each scroll position change to one optional listener and never
 * scrolls by itself to bring a child rectangle into view.
 */
package com.dornelor.cleaner.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    public OnScrollListener scrollListener = null;

    /**
     * Returning 0 means requests such as a focused child asking to be shown never move the scroll
     * position.
     */
    @Override
    public int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
            return 0;
    }

    public MyScrollView(Context context) {
        super(context);
    }

    /**
     * The listener is called after super, so it sees the updated scroll. l and t are the new
     * horizontal and vertical offsets, and oldl and oldt are the previous ones.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScroll(this, l, t, oldl, oldt);
        }
    }

    /**
     * 设置滚动接口
     *
     * @param scrollViewListener
     */
    public void setScrollViewListener(OnScrollListener scrollViewListener) {
        this.scrollListener = scrollViewListener;
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface OnScrollListener {
        void onScroll(MyScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
