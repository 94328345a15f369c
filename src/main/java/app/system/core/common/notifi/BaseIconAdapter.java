package app.system.core.common.notifi;

import app.system.common.IconItem;

import java.util.ArrayList;

/**
 * Told by NotifyRegistry whenever the list of caught notifications changes.
 */
public abstract class BaseIconAdapter {
    public abstract void updateIcons(ArrayList<IconItem> items);
}
