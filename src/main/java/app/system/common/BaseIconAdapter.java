/*
 * A single abstract hook; each subclass decides how to redraw when it is handed the current list
 * of caught notifications.
 */
package app.system.common;

import java.util.ArrayList;

/** Told the icons of the apps whose notifications were caught, each time that list changes. */
public abstract class BaseIconAdapter {
    public abstract void updateIcons(ArrayList<IconItem> apps);
}
