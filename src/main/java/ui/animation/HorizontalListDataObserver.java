/*
 * Passes adapter data events to the HorizontalListView. On a change it marks the data as changed,
 * clears the dirty-layout flag, resets the view, then redraws and relayouts it. On invalidation it
 * does the same but clears the views instead of setting the data-changed flag.
 */
package ui.animation;

import android.database.DataSetObserver;

import com.dornelor.cleaner.view.HorizontalListView;

public class HorizontalListDataObserver extends DataSetObserver {
    public final HorizontalListView listView;

    @Override
    public void onChanged() {
        // The flag is set before requestLayout, so it is already in place when the layout pass
        // that follows runs.
        HorizontalListView.setDataChanged(this.listView, true);
        HorizontalListView.setLayoutDirty(this.listView, false);
        HorizontalListView.reset(this.listView);
        this.listView.invalidate();
        this.listView.requestLayout();
    }

    @Override
    public void onInvalidated() {
        HorizontalListView.setLayoutDirty(this.listView, false);
        HorizontalListView.reset(this.listView);
        HorizontalListView.clearViews(this.listView);
        this.listView.invalidate();
        this.listView.requestLayout();
    }

    public HorizontalListDataObserver(HorizontalListView horizontalListView) {
        this.listView = horizontalListView;
    }
}
