/*
 * Applies a finished scan on the activity's handler thread. It stores the total size, swaps the
 * list into the adapter, refreshes it and turns the clean click back on.
 */
package app.cybenia;

import com.dornelor.cleaner.cybenia.FloatActivity;

import java.util.ArrayList;

/**
 * 切回主线程：把扫描结果推进适配器并刷新列表。
 */
public class FileScanUpdater implements Runnable {

    public final FileScanCallback owner;
    public final long totalSize;
    public final ArrayList items;

    public FileScanUpdater(FileScanCallback owner, long totalSize, ArrayList items) {
        this.owner = owner;
        this.totalSize = totalSize;
        this.items = items;
    }

    @Override
    public void run() {
        this.owner.activity.totalSize = this.totalSize;
        // The adapter holds this same list object, so any later change to the scan's list is seen
        // by the adapter.
        FloatActivity.getAdapter(this.owner.activity).items = this.items;
        FloatActivity.getAdapter(this.owner.activity).notifyDataSetChanged();
        // The clean button is usable again only after a scan has delivered its results.
        this.owner.activity.waterView.setOnClickListener(this.owner.activity.cleanClickListener);
    }
}
