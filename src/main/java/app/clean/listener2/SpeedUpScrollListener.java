/*
 * Toggles SpeedUpActivity's iv_touying image by list position: it is visible while rows remain
 * below and hidden once the last row is on screen.
 */
package app.clean.listener2;

import android.view.View;
import android.widget.AbsListView;

import com.dornelor.cleaner.ui.SpeedUpActivity;

public class SpeedUpScrollListener implements AbsListView.OnScrollListener {
    public final SpeedUpActivity speedUpActivity;

    public SpeedUpScrollListener(SpeedUpActivity speedUpActivity) {
        this.speedUpActivity = speedUpActivity;
    }

    /**
     * Only scroll positions matter here, so changes of scroll state are ignored.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The check runs on every onScroll call, e.g. with 12 rows the image hides when position
        // 11 is the last visible one.
        if (speedUpActivity.listView.getLastVisiblePosition() == speedUpActivity.listView.getCount()
                - 1) {
            speedUpActivity.iv_touying.setVisibility(View.INVISIBLE);
        } else {
            speedUpActivity.iv_touying.setVisibility(View.VISIBLE);

        }
    }
}
