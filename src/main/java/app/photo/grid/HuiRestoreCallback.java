/*
 * Receives the progress and finish events of the HuiAdapter restore started by
 * BinConfirmClickListener, and moves them onto the activity's handler. It posts one
 * RestoreProgressRunnable per restored photo and one RestoreRefreshRunnable with the resulting
 * groups. Both runnables get this callback and reach the listener through task.
 */
package app.photo.grid;

import com.dornelor.cleaner.photo.PhotoHuiActivity;

import java.util.ArrayList;

/**
 * 扫描分组回调实现
 * 用于处理分组扫描进度与结果
 */
public class HuiRestoreCallback implements DateGroupAdapter.BinTaskCallback {
    public final BinConfirmClickListener task;
    /**
     * Counts progress events; only RestoreProgressRunnable increments it, on the handler.
     */
    public int progress;

    public HuiRestoreCallback(BinConfirmClickListener task) {
        this.task = task;
        this.progress = 0;
    }

    @Override
    public void onProgress(long fileSize) {
        // fileSize is not used; each call advances the bar one step.
        PhotoHuiActivity.getHandler(task.activity).post(new RestoreProgressRunnable(this));
    }

    @Override
    public void onGroupsReady(ArrayList<ArrayList<ImageInfo>> groupedImages) {
        // The dialog is dismissed from this callback before the refresh is posted.
        PhotoHuiActivity.getDialog(task.activity).dismiss();
        // The new groups travel to the handler with the runnable instead of being applied on this
        // call.
        PhotoHuiActivity.getHandler(task.activity).post(new RestoreRefreshRunnable(this, groupedImages));
    }
}
