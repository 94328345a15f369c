/*
 * Orders UsageStats by last-used time with the newest first, for use in sorting.
 */
package app.system.util;

import android.annotation.TargetApi;
import android.app.usage.UsageStats;
import android.os.Build;

import java.util.Comparator;

public class UsageComparator implements Comparator<UsageStats> {
    public final UsageTracker holder;

    public UsageComparator(UsageTracker holder) {
        this.holder = holder;
    }

    // Most recently used first
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public int compare(UsageStats us1, UsageStats us2) {

        // Comparing instead of subtracting keeps large long timestamps from overflowing the int
        // result; 200 against 100 returns -1, so the first sorts ahead.
        return (us1.getLastTimeUsed() > us2.getLastTimeUsed()) ? -1
                : ((us1.getLastTimeUsed() == us2.getLastTimeUsed()) ? 0 : 1);

    }

}
