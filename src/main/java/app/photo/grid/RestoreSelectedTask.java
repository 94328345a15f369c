package app.photo.grid;

import java.util.ArrayList;

/**
 * Same pass as DeleteSelectedTask, except that each item goes through the manager's restore
 * instead of deleteItem.
 */
public class RestoreSelectedTask implements Runnable {
    public final DateGroupAdapter groups;

    public RestoreSelectedTask(DateGroupAdapter bGroups) {
        groups = bGroups;
    }

    @Override
    public void run() {
        ArrayList<ArrayList<ImageInfo>> keptGroups = new ArrayList<>();
        for (ArrayList<ImageInfo> items : groups.groups) {
            ArrayList<ImageInfo> kept = new ArrayList<>();
            for (ImageInfo item : items) {
                if (!item.isNormal) {
                    PhotoRepository.getManager(DateGroupAdapter.getActivity(groups)).restore(item);
                    DateGroupAdapter.getCallback(groups).onProgress(item.fileSize);
                } else
                    kept.add(item);
            }
            // Only groups left empty are dropped, so a single remaining item keeps its group.
            if (kept.size() > 0)
                keptGroups.add(kept);
        }
        // Called on this worker thread with new lists; the adapter's own lists change only on the
        // main thread, where the refresh runnable puts these in their place.
        DateGroupAdapter.getCallback(groups).onGroupsReady(keptGroups);
    }
}
