/*
 * Plain data holder: the constructor sets only icon, and the other fields start as null or 0 until
 * whoever creates the item fills them in.
 */
package app.system.common;

import android.app.PendingIntent;
import android.graphics.drawable.Drawable;

/** One app icon shown in the notification bar's row of caught notifications. */
public class IconItem {
    public Drawable icon;

    public IconItem(Drawable icon) {
        this.icon = icon;
    }

    // The caught notification itself, as NotifiActivity lists it.
    public String packageName;
    public String title;
    public String text;
    public long time;
    /**
     * When null, ItemClickListener launches the app by packageName instead.
     */
    public PendingIntent intent;
}
