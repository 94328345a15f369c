/*
 * Shows the iv_touying image while more content lies below the visible part of clear_scroll and
 * hides it once the bottom is reached, checked on each scroll event.
 */
package app.clean.listener2;

import android.view.View;

import com.dornelor.cleaner.ui.ClearFileActivity;
import com.dornelor.cleaner.view.MyScrollView;

public class ClearFileScrollListener implements MyScrollView.OnScrollListener {
    public final ClearFileActivity clearFileActivity;

    public ClearFileScrollListener(ClearFileActivity clearFileActivity) {
        this.clearFileActivity = clearFileActivity;
    }

    @Override
    public void onScroll(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Bottom test: content height <= scrollY + viewport height, e.g. 2000 <= 1200 + 800 hides
        // the image, while scrollY 1000 keeps it visible.
        if (clearFileActivity.clear_scroll.getChildAt(0).getMeasuredHeight() <= clearFileActivity.clear_scroll.getScrollY()
                + clearFileActivity.clear_scroll.getHeight()) {
            clearFileActivity.iv_touying.setVisibility(View.INVISIBLE);
        } else {
            clearFileActivity.iv_touying.setVisibility(View.VISIBLE);
        }
    }
}
