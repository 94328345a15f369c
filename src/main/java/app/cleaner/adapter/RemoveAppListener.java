/*
 * Delete-button handler from HorizontalAppAdapter: it removes the item at the captured position
 * from the adapter's list, asks ActivityManager to kill that package's background processes, then
 * refreshes the list through notifyDataSetChanged.
 */
package app.cleaner.adapter;

import android.view.View;

import app.system.util.LogUtil;

import com.dornelor.cleaner.entity.FileInfo;

public class RemoveAppListener implements View.OnClickListener {
    public final HorizontalAppAdapter adapter;
    public final int position;
    public final FileInfo info;

    public RemoveAppListener(HorizontalAppAdapter adapter, int position, FileInfo info) {
        this.adapter = adapter;
        this.position = position;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        adapter.items.remove(position);
        adapter.activityManager.killBackgroundProcesses(info.packageName);
        adapter.notifyDataSetChanged();
        LogUtil.debug("aaa", "delete_app======");
    }
}
