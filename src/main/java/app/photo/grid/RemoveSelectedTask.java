/*
 * Walks the adapter's groups off the main thread, deleting through PhotoRepository and feeding the
 * adapter's callback; nothing here touches views.
 */
package app.photo.grid;

import java.util.ArrayList;

/**
 * Runs on a worker thread. It deletes every item not marked normal, reports each file size, and
 * hands on the groups that keep more than one item. The adapter's lists are left alone here:
 * RemoveResultUpdater puts the kept groups in their place on the main thread.
 */
public class RemoveSelectedTask implements Runnable {
    public final PhotoGroupAdapter adapter;

    public RemoveSelectedTask(PhotoGroupAdapter bAdapter) {
        adapter = bAdapter;
    }

    @Override
    public void run() {
        ArrayList<ArrayList<ImageInfo>> keptGroups = new ArrayList<>();
        // Iterates the adapter's live lists, which must not change elsewhere while this loop runs,
        // or the ArrayList iterator can throw ConcurrentModificationException.
        for (ArrayList<ImageInfo> items : adapter.groups) {
            ArrayList<ImageInfo> kept = new ArrayList<>();
            for (ImageInfo item : items) {
                if (!item.isNormal) {
                    PhotoRepository.getInstance(PhotoGroupAdapter.getActivity(adapter)).delete(item);
                    // One call per non-normal item, so a group with three marked items makes three
                    // calls.
                    PhotoGroupAdapter.getCallback(adapter).onProgress(item.fileSize);
                } else
                    kept.add(item);
            }
            // A group left with one item or none is dropped. With 3 items and 2 removed, 1 is kept
            // and the group vanishes; with 2 kept it stays.
            if (kept.size() > 1)
                keptGroups.add(kept);
        }
        // Both callbacks are invoked on this worker thread, not on the handler's thread.
        PhotoGroupAdapter.getCallback(adapter).onGroupsReady(keptGroups);
    }
}
