/*
 * UI-thread step that removes the top row of the clear-file list. It reaches the adapter through
 * ClearFileProgressTask's activity and refreshes the list after the removal.
 */
package app.clean.listener2;

public class ClearFileRowRemover implements Runnable {
    public final ClearFileProgressTask owner;

    public ClearFileRowRemover(ClearFileProgressTask task) {
        owner = task;
    }

    @Override
    public void run() {
        // Each run removes only the first item. An empty list is left untouched, so getItemAt(0)
        // is never called on it.
        if (owner.clearFileActivity.fileListAdapter.getItems().size() != 0) {
            owner.clearFileActivity.fileListAdapter.removeItem(owner.clearFileActivity.fileListAdapter.getItemAt(0));
            owner.clearFileActivity.fileListAdapter.notifyDataSetChanged();
        }
    }
}
