/*
 * Runs once a scan has produced groups of ImageInfo lists. It totals fileSize over every entry not
 * marked normal and hides the activity's progress bar. It then shows that total as a value and a
 * unit, stores the groups on the activity, and creates and attaches the adapter on the first run
 * or hands it the new groups and refreshes it after that.
 */
package app.photo.grid;

import android.view.View;

import com.dornelor.cleaner.photo.PhotoActivity;

import java.util.ArrayList;

import app.system.util.SizeFormatter;

/**
 * 获取数据列表完毕回调
 */
public class ListUpdater implements Runnable {
    public final ScanCallback owner;
    public final ArrayList groups;

    public ListUpdater(ScanCallback owner, ArrayList groups) {
        this.owner = owner;
        this.groups = groups;
    }

    @Override
    public void run() {
        long sum = 0;
        for (int i = 0; i < groups.size(); i++) {
            // Each element of groups is cast to ArrayList<ImageInfo>, so an element of any other
            // type throws ClassCastException.
            for (ImageInfo info : ((ArrayList<ImageInfo>) groups.get(i))) {
                if (!info.isNormal)
                    sum += info.fileSize;
            }
        }
        // These calls change views, so Android requires this runnable to run on the UI thread.
        owner.activity.progressBar.setVisibility(View.GONE);
        owner.activity.sizeView.setText(SizeFormatter.formatSizeValue(sum));
        owner.activity.sizeUnitView.setText(SizeFormatter.formatUnit(sum));

        owner.activity.photoGroups = groups;
        if (PhotoActivity.getAdapter(owner.activity) == null) {
            PhotoActivity.setAdapter(owner.activity, new PhotoGroupAdapter(owner.activity,
                    groups, PhotoActivity.getPhotoManager(owner.activity), owner.activity.mHandler));
            owner.activity.photoRecycler.setAdapter(PhotoActivity.getAdapter(owner.activity));
        } else {
            PhotoActivity.getAdapter(owner.activity).setGroups(groups);
            PhotoActivity.getAdapter(owner.activity).notifyDataSetChanged();
        }
    }
}
