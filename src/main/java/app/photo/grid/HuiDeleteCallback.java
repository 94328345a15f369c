/*
 * Relays a BinTaskCallback's events for a BinConfirmClickListener task onto the activity's
 * handler: each progress event posts one DeleteProgressRunnable, and the final group list
 * dismisses the activity's dialog and posts a DeleteRefreshRunnable.
 */
package app.photo.grid;

import com.dornelor.cleaner.photo.PhotoHuiActivity;

import java.util.ArrayList;

public class HuiDeleteCallback implements DateGroupAdapter.BinTaskCallback {
    public final BinConfirmClickListener task;
    /**
     * Count of progress events applied so far; only DeleteProgressRunnable increments it, inside
     * runnables posted to the handler.
     */
    public int progress;

    public HuiDeleteCallback(BinConfirmClickListener task) {
        this.task = task;
        this.progress = 0;
    }

    @Override
    public void onProgress(long fileSize) {
        // fileSize is not used; each call advances the bar one step.
        PhotoHuiActivity.getHandler(task.activity).post(new DeleteProgressRunnable(this));
    }

    @Override
    public void onGroupsReady(ArrayList<ArrayList<ImageInfo>> allList) {
        PhotoHuiActivity.getDialog(task.activity).dismiss();
        PhotoHuiActivity.getHandler(task.activity).post(new DeleteRefreshRunnable(this, allList));
    }
}
