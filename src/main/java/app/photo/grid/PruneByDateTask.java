package app.photo.grid;

import java.util.ArrayList;

/**
 * Worker-thread prune for the date adapter. It removes every item not marked normal through
 * deleteItem and reports each file size.
 */
public class PruneByDateTask implements Runnable {
    public final DateGroupAdapter groups;

    public PruneByDateTask(DateGroupAdapter bGroups) {
        groups = bGroups;
    }

    @Override
    public void run() {
        ArrayList<ArrayList<ImageInfo>> emptyGroups = new ArrayList<>();
        for (ArrayList<ImageInfo> items : groups.groups) {
            ArrayList<ImageInfo> toRemove = new ArrayList<>();
            for (ImageInfo item : items) {
                if (!item.isNormal) {
                    toRemove.add(item);
                    PhotoRepository.getManager(DateGroupAdapter.getActivity(groups)).deleteItem(item);
                    DateGroupAdapter.getCallback(groups).onProgress(item.fileSize);
                }
            }
            items.removeAll(toRemove);
            // Only groups left empty are dropped, so a single remaining item keeps its group.
            if (items.size() == 0)
                emptyGroups.add(items);
        }
        groups.groups.removeAll(emptyGroups);
        // Called on this worker thread, with the same list object the adapter holds.
        DateGroupAdapter.getCallback(groups).onGroupsReady(groups.groups);
    }
}
