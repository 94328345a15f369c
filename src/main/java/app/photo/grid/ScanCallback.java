/*
 * Receives scan events from PhotoManager and relays them to the photo activity. isLoaded is true
 * while a scan runs, path updates and the final flagged count go out as mHandler messages with
 * what 0 and 1, matching the codes PhotoHandler handles, and the grouped result is posted to
 * mHandler as a ListUpdater.
 */
package app.photo.grid;

import android.os.Message;

import com.dornelor.cleaner.photo.PhotoActivity;

import java.util.ArrayList;

/**
 * 扫描回调
 * 用于处理扫描过程中的事件回调
 */
public class ScanCallback implements PhotoManager.ScanListener {
    public final PhotoActivity activity;

    public ScanCallback(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanStart() {
        activity.isLoaded = true;
    }

    @Override
    public void showItemPath(int progress, ArrayList<ImageInfo> imageInfos) {
        Message msg = activity.mHandler.obtainMessage();
        msg.what = 0;
        // progress indexes imageInfos, so the path sent is that of the image at progress; arg1 and
        // arg2 carry that position and the total.
        msg.arg1 = progress;
        msg.arg2 = imageInfos.size();
        msg.obj = imageInfos.get(progress).path;
        activity.mHandler.sendMessage(msg);
    }

    @Override
    public void onItemUpdate(int index, ArrayList<ImageInfo> newItems) {
    }

    @Override
    public void onScanFinished(ArrayList<ImageInfo> allItems, ArrayList<ArrayList<ImageInfo>> allGroups, long startTime, long endTime) {
        // count totals the images with isNormal false over all groups; it is sent in arg1,
        // narrowed to int.
        long count = 0;
        for (int i = 0; i < allGroups.size(); i++) {
            ArrayList<ImageInfo> group = allGroups.get(i);
            for (ImageInfo imageInfo : group) {
                if (!imageInfo.isNormal) {
                    // Adds the fileSize of every image whose isNormal is false, across all groups,
                    // onto activity.flaggedBytes.
                    activity.flaggedBytes += imageInfo.fileSize;
                    count++;
                }
            }
        }
        activity.isLoaded = false;
        Message msg = activity.mHandler.obtainMessage();
        msg.what = 1;
        msg.arg1 = (int) count;
        activity.mHandler.sendMessage(msg);
    }

    @Override
    public void postResult(int groupCount, ArrayList<ImageInfo> allItems, ArrayList<ArrayList<ImageInfo>> allGroups, long flaggedSize) {
        activity.mHandler.post(new ListUpdater(this, allGroups));
    }
}
