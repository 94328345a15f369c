/*
 * Unit helpers: dp to pixels with the system display density, milliseconds to whole days, and
 * whether this app is among the enabled notification listeners.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;
import android.text.TextUtils;

public class DimenUtil {
    public static final long DAY = 24L * 60 * 60 * 1000;

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Whole days in a span of milliseconds, rounded down; a negative span gives a negative count.
     */
    public static int millisToDays(long millis) {
        // Integer division cuts toward zero: 36 hours gives 1 and minus 36 hours gives -1.
        return (int) (millis / DAY);
    }

    /**
     * Whether the user has given this app notification access.
     */
    public static boolean hasNotifiAccess(Context context) {
        String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        // A null or empty setting means no listener is enabled and gives false.
        return !TextUtils.isEmpty(listeners) && listeners.contains(context.getPackageName());
    }
}
