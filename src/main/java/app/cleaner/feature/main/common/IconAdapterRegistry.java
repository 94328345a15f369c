/*
 * Keeps a list of icon items and a list of BaseIconAdapter observers, and pushes every change to
 * the items to all adapters through updateIcons. A newly registered adapter gets the current items
 * at once. Adapters receive the live items list, not a copy. Only getInstance is synchronized, so
 * the other methods need their callers on one thread.
 */
package app.cleaner.feature.main.common;

import android.content.Context;

import app.system.common.BaseIconAdapter;
import app.system.common.IconItem;

import java.util.ArrayList;

/** The adapters that show the caught notifications' app icons; one registry per process. */
public class IconAdapterRegistry {
    public static IconAdapterRegistry instance;
    public final ArrayList<BaseIconAdapter> adapters = new ArrayList<>();

    /**
     * The instance is created lazily under the class lock and then shared by every caller.
     */
    public static synchronized IconAdapterRegistry getInstance(Context context) {
        if (instance == null) {
            instance = new IconAdapterRegistry();
        }
        return instance;
    }

    /**
     * Registering twice keeps one entry but still pushes the current items again.
     */
    public void register(BaseIconAdapter adapter) {
        if (!adapters.contains(adapter)) {
            adapters.add(adapter);
        }
        // A new adapter is told the current list at once.
        adapter.updateIcons(items);
    }

    public void unregister(BaseIconAdapter adapter) {
        adapters.remove(adapter);
    }

    public void dispatch(ArrayList<IconItem> apps) {
        // The loop runs over a copy, so an adapter may register or unregister from inside
        // updateIcons without breaking the iteration.
        for (BaseIconAdapter adapter : new ArrayList<>(adapters)) {
            adapter.updateIcons(apps);
        }
    }

    // The notifications NotificationMonitorService caught, newest first.
    public final ArrayList<IconItem> items = new ArrayList<>();

    public ArrayList<IconItem> getItems() {
        return items;
    }

    public void add(IconItem item) {
        // Inserting at index 0 keeps the newest item first: with items [B, A], adding C gives [C,
        // B, A].
        items.add(0, item);
        dispatch(items);
    }

    public void remove(IconItem item) {
        items.remove(item);
        dispatch(items);
    }

    public void clear() {
        items.clear();
        dispatch(items);
    }
}
