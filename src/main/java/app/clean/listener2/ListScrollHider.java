/*
 * Shows the iv_touying view while rows remain below the visible area and hides it once the last
 * row is on screen.
 */
package app.clean.listener2;

import android.view.View;
import android.widget.AbsListView;

import com.dornelor.cleaner.ui.AppMngActivity;

public class ListScrollHider implements AbsListView.OnScrollListener {

    public final AppMngActivity activity;

    public ListScrollHider(AppMngActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Reads the list view directly instead of the callback arguments. With an empty list both
        // sides are -1, so the view is hidden.
        if (activity.listview.getLastVisiblePosition() == activity.listview.getCount() - 1) {
            activity.iv_touying.setVisibility(View.INVISIBLE);
        } else {
            activity.iv_touying.setVisibility(View.VISIBLE);
        }
    }
}
