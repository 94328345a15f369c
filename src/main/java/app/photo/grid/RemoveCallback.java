/*
 * Receives the worker thread's removal reports and posts each one to the activity's handler as a
 * Runnable, so view changes happen on the handler's thread; the posted runnables later read
 * removedBytes and holder from here.
 */
package app.photo.grid;

import java.util.ArrayList;

/**
 * 扫描回调
 */
public class RemoveCallback implements PhotoGroupAdapter.GroupRemoveCallback {
    public final RemoveStartListener holder;
    /**
     * Starts at 0; onProgress itself never changes it.
     */
    public int progress;
    // The bytes of the photos moved so far.
    public long removedBytes;

    public RemoveCallback(RemoveStartListener holder) {
        this.holder = holder;
        this.progress = 0;
    }

    /**
     * Each call is one file moved: its bytes are added up, progress advances by one, and the UI
     * change is posted to the handler.
     */
    @Override
    public void onProgress(long processedBytes) {
        // Summed on the worker thread; RemoveResultUpdater reads the total later on the handler's
        // thread.
        removedBytes += processedBytes;
        holder.activity.mHandler.post(new ProgressUpdater(this));
    }

    @Override
    public void onGroupsReady(ArrayList<ArrayList<ImageInfo>> result) {
        // The dialog is closed before the final result is posted.
        holder.activity.deleteDialog.dismiss();
        // 最终，工作线程回调，返回所有分组下文件扫描结束
        holder.activity.mHandler.post(new RemoveResultUpdater(this, result));
    }
}
