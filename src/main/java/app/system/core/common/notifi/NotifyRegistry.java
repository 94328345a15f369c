package app.system.core.common.notifi;

import android.content.Context;

import app.system.common.IconItem;

import java.util.ArrayList;

/**
 * Holds the notifications caught from blocked apps and tells its listeners about each change.
 */
public class NotifyRegistry {
    public static NotifyRegistry instance;
    public final ArrayList<IconItem> items = new ArrayList<>();
    public final ArrayList<BaseIconAdapter> listeners = new ArrayList<>();

    public static synchronized NotifyRegistry getInstance(Context context) {
        if (instance == null)
            instance = new NotifyRegistry();
        return instance;
    }

    public ArrayList<IconItem> getItems() {
        return items;
    }

    /**
     * A new listener is told the current list at once.
     */
    public void register(BaseIconAdapter listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
        listener.updateIcons(items);
    }

    public void unregister(BaseIconAdapter listener) {
        listeners.remove(listener);
    }

    public void add(IconItem item) {
        items.add(0, item);
        notifyListeners();
    }

    public void remove(IconItem item) {
        items.remove(item);
        notifyListeners();
    }

    public void clear() {
        items.clear();
        notifyListeners();
    }

    public final void notifyListeners() {
        for (BaseIconAdapter listener : new ArrayList<>(listeners))
            listener.updateIcons(items);
    }
}
