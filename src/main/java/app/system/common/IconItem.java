package app.system.common;

import android.app.PendingIntent;
import android.graphics.drawable.Drawable;

/**
 * One notification caught by NotificationMonitorService.
 */
public class IconItem {
    public String packageName;
    public Drawable icon;
    public String title;
    public String text;
    public long time;
    public PendingIntent intent;
}
