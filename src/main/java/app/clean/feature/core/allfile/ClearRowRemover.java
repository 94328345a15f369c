/*
 * UI-thread step posted by ClearListLoader once per row. It reaches the adapter through the
 * loader's activity and refreshes the list after each removal.
 */
package app.clean.feature.core.allfile;

/**
 * Removes the top row of the clear list; on an empty list it does nothing.
 */
public class ClearRowRemover implements Runnable {
    public final ClearListLoader owner;

    public ClearRowRemover(ClearListLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.activity.clearAdapter.getCount() != 0) {
            owner.activity.clearAdapter.removeItem(owner.activity.clearAdapter.getItemAt(0));
            owner.activity.clearAdapter.notifyDataSetChanged();
        }
    }
}
