/*
 * Restores every item not marked normal through PhotoRepository on a worker thread and reports
 * each file size to the DateGroupAdapter's callback. It then hands over the groups that still hold
 * items.
 */
package app.photo.grid;

import java.util.ArrayList;

/**
 * Same pass as DeleteSelectedTask, except that each item goes through the repository's restore
 * instead of deleteItem.
 */
public class RestoreSelectedTask implements Runnable {
    public final DateGroupAdapter adapter;

    public RestoreSelectedTask(DateGroupAdapter bAdapter) {
        adapter = bAdapter;
    }

    @Override
    public void run() {
        ArrayList<ArrayList<ImageInfo>> keptGroups = new ArrayList<>();
        // Reads the adapter's live groups; the main thread must leave them unchanged until the
        // refresh runnable swaps them, or ArrayList iteration can throw
        // ConcurrentModificationException.
        for (ArrayList<ImageInfo> items : adapter.groups) {
            ArrayList<ImageInfo> kept = new ArrayList<>();
            for (ImageInfo item : items) {
                if (!item.isNormal) {
                    PhotoRepository.getInstance(DateGroupAdapter.getActivity(adapter)).restore(item);
                    // One call per restored item with its fileSize; a group of 4 with 3 marked
                    // gives 3 calls, and the 1 item left still keeps the group.
                    DateGroupAdapter.getCallback(adapter).onProgress(item.fileSize);
                } else
                    kept.add(item);
            }
            // Only groups left empty are dropped, so a single remaining item keeps its group.
            if (kept.size() > 0)
                keptGroups.add(kept);
        }
        // Called on this worker thread with new lists; the adapter's own lists change only on the
        // main thread, where the refresh runnable puts these in their place.
        DateGroupAdapter.getCallback(adapter).onGroupsReady(keptGroups);
    }
}
