package app.photo.grid;

import com.dornelor.cleaner.photo.PhotoHuiActivity;

public class ScanRefreshRunnable implements Runnable {
    public final HuiScanCallback callback;

    public ScanRefreshRunnable(HuiScanCallback callback) {
        this.callback = callback;
    }

    /**
     * Runs on the activity handler once groups are ready: the list refreshes first, then the
     * state.
     */
    @Override
    public void run() {
        PhotoHuiActivity.getHuiAdapter(callback.task.activity).notifyDataSetChanged();
        PhotoHuiActivity.refreshState(callback.task.activity);
    }
}
