/*
 * Hides the iv_touying view once AllFileActivity's clear_scroll reaches its bottom and shows it
 * otherwise. It reads the scroll view directly rather than the callback arguments.
 */
package app.clean.listener2;

import android.view.View;

import com.dornelor.cleaner.ui.AllFileActivity;
import com.dornelor.cleaner.view.MyScrollView;

public class ScrollVisibilityListener implements MyScrollView.OnScrollListener {
    public final AllFileActivity activity;

    public ScrollVisibilityListener(AllFileActivity allFileActivity) {
        this.activity = allFileActivity;
    }

    @Override
    public void onScroll(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Example: content 1500 px tall in an 800 px viewport is at the bottom at scrollY 700
        // (1500 ≤ 1500), so the view hides; at 600 it shows.
        if (this.activity.clear_scroll.getChildAt(0).getMeasuredHeight() <= this.activity.clear_scroll.getScrollY() + this.activity.clear_scroll.getHeight()) {
            this.activity.iv_touying.setVisibility(View.INVISIBLE);
        } else {
            this.activity.iv_touying.setVisibility(View.VISIBLE);
        }
    }
}
