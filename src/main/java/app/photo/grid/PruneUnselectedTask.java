package app.photo.grid;

import java.util.ArrayList;

/**
 * Runs on a worker thread. It deletes every item not marked normal, reports each file size, and
 * then drops groups left with one item or none.
 */
public class PruneUnselectedTask implements Runnable {
    public final PhotoGroupAdapter adapter;

    public PruneUnselectedTask(PhotoGroupAdapter bAdapter) {
        adapter = bAdapter;
    }

    @Override
    public void run() {
        ArrayList<ArrayList<ImageInfo>> emptyGroups = new ArrayList<>();
        for (ArrayList<ImageInfo> items : adapter.groups) {
            ArrayList<ImageInfo> toRemove = new ArrayList<>();
            for (ImageInfo item : items) {
                if (!item.isNormal) {
                    toRemove.add(item);
                    PhotoRepository.getManager(PhotoGroupAdapter.getActivity(adapter)).delete(item);
                    PhotoGroupAdapter.getCallback(adapter).onProgress(item.fileSize);
                }
            }
            // Items are collected first and removed after the loop, because removing during a
            // for-each throws ConcurrentModificationException.
            items.removeAll(toRemove);
            if (items.size() <= 1)
                emptyGroups.add(items);
        }
        adapter.groups.removeAll(emptyGroups);
        // Both callbacks are invoked on this worker thread, not on the handler's thread.
        PhotoGroupAdapter.getCallback(adapter).onGroupsReady(adapter.groups);
    }
}
