/*
 * Finishes a removal run on the handler's thread. It swaps the surviving groups into the
 * activity's adapter, refreshes the summary and the list, and shows the empty layout when nothing
 * remains. It then opens SuccessActivity with the bytes removed and the file count.
 */
package app.photo.grid;

import android.os.Bundle;
import android.view.View;

import com.dornelor.cleaner.photo.PhotoActivity;
import com.dornelor.cleaner.ui.SuccessActivity;

import java.util.ArrayList;

/**
 * 工作线程回调，返回所有文件列表
 * Runs on the main thread with the groups the prune kept.
 */
public class RemoveResultUpdater implements Runnable {
    public final RemoveCallback owner;
    /**
     * The list handed over by onGroupsReady; its elements are copied into the adapter's list, and
     * the list object itself is not kept.
     */
    public final ArrayList results;

    public RemoveResultUpdater(RemoveCallback owner, ArrayList results) {
        this.owner = owner;
        this.results = results;
    }
    @Override
    public void run() {
        // The kept groups replace the adapter's here, on the main thread, in the same step that
        // tells the adapter; the list stays the one photoGroups holds.
        ArrayList groups = PhotoActivity.getAdapter(owner.holder.activity).groups;
        groups.clear();
        groups.addAll(results);
        // Called after the groups are replaced, so the summary is computed from the kept groups.
        owner.holder.activity.updateSummary();
        PhotoActivity.getAdapter(owner.holder.activity).notifyDataSetChanged();

        // With nothing left to show, the progress bar gives way to the other layout.
        if (PhotoActivity.getAdapter(owner.holder.activity).getItemCount() == 0) {
            owner.holder.activity.progressBar.setVisibility(View.GONE);
            owner.holder.activity.otherLayout.setVisibility(View.VISIBLE);
        }
        // The bundle carries removedBytes as size, a code of -1, the count fixed when removal
        // started as sizePic, and picture as its origin; the success screen opens with request
        // code 1.
        Bundle bundle = new Bundle();
        bundle.putLong("size", owner.removedBytes);
        bundle.putInt("code", -1);
        bundle.putInt("sizePic", owner.holder.count); //表示图片被清理的个数
        bundle.putString("from", "picture");
        owner.holder.activity.openActivityWithBundleForResult(SuccessActivity.class, bundle, 1);
    }
}
