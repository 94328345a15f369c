/*
 * A Runnable whose only action is requestLayout on the list view it holds, so a relayout can be
 * scheduled anywhere a Runnable is accepted.
 */
package ui.animation;

import com.dornelor.cleaner.view.HorizontalListView;

public class RequestLayoutTask implements Runnable {
    public final HorizontalListView listView;

    @Override
    public void run() {
        this.listView.requestLayout();
    }

    public RequestLayoutTask(HorizontalListView horizontalListView) {
        this.listView = horizontalListView;
    }
}
