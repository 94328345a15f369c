package app.system.common;

import android.graphics.drawable.Drawable;

/** One app icon shown in the notification bar's row of caught notifications. */
public class IconItem {
    public Drawable icon;

    public IconItem(Drawable icon) {
        this.icon = icon;
    }
}
