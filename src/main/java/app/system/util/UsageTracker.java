/*
 * Asks the usage stats service for the apps used in the minute up to now, orders that list with
 * UsageComparator and returns the package of its first entry. The query needs usage access granted
 * by the user; without it no stats come back and the answer is null.
 */
package app.system.util;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * Tells which app was used last, from the usage stats of the last minute.
 */
public class UsageTracker {
    public final Context context;

    public UsageTracker(Context context) {
        this.context = context;
    }

    /**
     * The package of the app in front, or null without usage access or recent use.
     */
    public String getTopPackageName() {
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        List<UsageStats> stats = manager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, now - 60 * 1000, now);
        if (stats == null || stats.isEmpty()) {
            return null;
        }
        // Sorting changes the list the service returned in place; whatever the comparator puts
        // first is the answer.
        Collections.sort(stats, new UsageComparator(this));
        return stats.get(0).getPackageName();
    }
}
