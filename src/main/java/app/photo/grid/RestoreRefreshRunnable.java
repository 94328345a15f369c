/*
 * Applies a finished restore pass to PhotoHuiActivity: the groups the worker kept become the
 * adapter's contents, and the screen state is then recomputed.
 */
package app.photo.grid;

import com.dornelor.cleaner.photo.PhotoHuiActivity;

import java.util.ArrayList;

public class RestoreRefreshRunnable implements Runnable {
    public final HuiRestoreCallback callback;
    /**
     * Built by the worker; after clear and addAll the adapter holds these same inner lists, not
     * copies.
     */
    public final ArrayList<ArrayList<ImageInfo>> groups;

    public RestoreRefreshRunnable(HuiRestoreCallback callback, ArrayList<ArrayList<ImageInfo>> groups) {
        this.callback = callback;
        this.groups = groups;
    }

    /**
     * Runs on the activity handler once groups are ready: the list refreshes first, then the
     * state.
     */
    @Override
    public void run() {
        // The kept groups replace the adapter's on this thread, just before it is told.
        PhotoHuiActivity.getHuiAdapter(callback.task.activity).groups.clear();
        PhotoHuiActivity.getHuiAdapter(callback.task.activity).groups.addAll(groups);
        PhotoHuiActivity.getHuiAdapter(callback.task.activity).notifyDataSetChanged();
        // Runs after notifyDataSetChanged, so the state is worked out from the new groups.
        PhotoHuiActivity.refreshState(callback.task.activity);
    }
}
