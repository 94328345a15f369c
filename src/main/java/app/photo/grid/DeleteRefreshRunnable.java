package app.photo.grid;

import com.dornelor.cleaner.photo.PhotoHuiActivity;

public class DeleteRefreshRunnable implements Runnable {
    public final HuiDeleteCallback callback;

    public DeleteRefreshRunnable(HuiDeleteCallback callback) {
        this.callback = callback;
    }

    /**
     * Runs on the activity handler after deletion ends: the list refreshes, then the state.
     */
    @Override
    public void run() {
        PhotoHuiActivity.getHuiAdapter(callback.task.activity).notifyDataSetChanged();
        PhotoHuiActivity.refreshState(callback.task.activity);
    }
}
