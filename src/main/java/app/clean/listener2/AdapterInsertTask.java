package app.clean.listener2;

import com.dornelor.cleaner.ui.AppMngActivity;

/**
 * Inserts an app at the top of the list during animated list population.
 * Items are posted one at a time by ListPostTask, building the list streaming-style.
 */
public class AdapterInsertTask implements Runnable {

    public final ListPostTask owner;
    public final int position;

    public AdapterInsertTask(ListPostTask owner, int pos) {
        this.owner = owner;
        this.position = pos;
    }

    /**
     * Runs on the handler's thread, one instance per posted position.
     */
    @Override
    public void run() {
        // Any exception is swallowed, so a failed insert leaves the adapter unchanged and the next
        // posted task still runs.
        try {
            // Insert at front — items from end of list get prepended
            int index = AppMngActivity.getAllApps(owner.activity).size() - 1 - position;
            AppMngActivity.getAdapter(owner.activity).insertItem(0,
                AppMngActivity.getAllApps(owner.activity).get(index));
            AppMngActivity.getAdapter(owner.activity).notifyDataSetChanged();
        } catch (Exception ignored) {}
    }
}
