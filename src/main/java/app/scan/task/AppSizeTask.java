/*
 * Lists the installed non-system apps other than this one, each with a size and a usage rank; it
 * reports each app to the listener and the total at the end. runTask loads usage history first and
 * then picks a size source by API level. From API 26 on it calls StorageStatsManager inline; below
 * that it reaches the hidden getPackageSizeInfo by reflection, which answers later on binder
 * threads through the two observer classes. Those answers land in the synchronized recordSize,
 * which lowers pendingStats and wakes runTask; runTask waits on this object until none are owed
 * before calling onScanDone.
 */
package app.scan.task;

import android.app.ActivityManager;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import app.system.util.SettingsStore;
import app.system.util.UsageComparator;

import com.dornelor.cleaner.entity.FileInfo;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class AppSizeTask extends BaseScanTask {

    /**
     * Filled and summed by recordSize and recordSizeFromStorage; these are what onScanDone
     * delivers.
     */
    public ArrayList<FileInfo> fileInfos;
    public long totalSize = 0;
    /**
     * Package names from SettingsStore's ignored list; each entry's flag records whether its
     * package is in it.
     */
    public List<String> whitelist;
    /**
     * Sorted usage history on API 21 and up, or the recent tasks below it; only the one for the
     * running API level is loaded, and the weight loops read it.
     */
    public List<UsageStats> usageStats;
    public List<ActivityManager.RecentTaskInfo> recentTasks;
    // Size answers still owed by the observers (API 18 to 25); they arrive on binder threads.
    public int pendingStats;

    public AppSizeTask(Context context, ScanListener listener) {
        super(context, listener, "AppManager");
        fileInfos = new ArrayList<>();
        whitelist = SettingsStore.getIgnoredList(context);
    }

    /**
     * When hasStats is true, size is code plus data from stats. When false, stats is not read and may be
     * null; the size comes from the cache directories, or is 0 if that throws. Synchronized, since
     * the observers call it from binder threads while the scan loop runs.
     */
    public synchronized void recordSize(boolean hasStats, PackageStats stats, PackageInfo packageInfo) {

        long lastUpdateTime = packageInfo.lastUpdateTime;
        Drawable icon = packageInfo.applicationInfo.loadIcon(packageManager);
        String name = packageInfo.applicationInfo.loadLabel(packageManager).toString();
        String packageName = packageInfo.packageName;
        long size = 0;
        if (hasStats) {
            // Example: a code size of 5,000,000 bytes and a data size of 2,000,000 give 7,000,000;
            // cache size is not counted on this path.
            size = stats.codeSize + stats.dataSize;
        } else {
            try {
                size = CacheSizeCalculator.getAppCacheSize(packageName);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // The weight is the index of the last matching entry in the sorted usage list or recent
        // tasks, or 1000 when the package never appears; matches at 2 and 5 give 5, since the loop
        // never breaks.
        int weight = 1000;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            for (int k = 0; k < usageStats.size(); k++) {
                if (TextUtils.equals(packageName, usageStats.get(k).getPackageName())) {
                    weight = k;
                }
            }
        } else {
            for (int k = 0; k < recentTasks.size(); k++) {
                ComponentName component = recentTasks.get(k).baseIntent.getComponent();
                if (TextUtils.equals(packageName, component.getPackageName())) {
                    weight = k;
                }
            }
        }

        FileInfo fileInfo = new FileInfo(false, icon, name, packageName, lastUpdateTime, size, whitelist.contains(packageName), weight);
        totalSize += size;
        fileInfos.add(fileInfo);
        if (listener != null) {
            listener.onFileFound(fileInfo, size);
        }
        // Only observer answers were counted by countPendingStats, so only they are taken off;
        // notifyAll wakes the wait loop at the end of runTask.
        if (hasStats) {
            pendingStats--;
            notifyAll();
        }
    }

    @Override
    public void runTask() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            usageStats = queryUsageStats(UsageStatsManager.INTERVAL_DAILY);
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            Collections.sort(usageStats, new UsageComparator(null));
        } else {
            // Below API 21 the rank comes from the 10 most recent tasks instead.
            recentTasks = activityManager.getRecentTasks(10, ActivityManager.RECENT_IGNORE_UNAVAILABLE);
        }

        if (packageManager == null) {
            packageManager = context.getPackageManager();
        }
        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);


        // True on API 18 through 23, where getPackageSizeInfo is looked up with a user id
        // argument; other levels use the two-argument form.
        boolean takesUserId = Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M;
        Method getPackageSizeInfo = null;
        try {
            if (takesUserId) {
                getPackageSizeInfo = packageManager.getClass().getMethod("getPackageSizeInfo", new Class[]{String.class,
                        int.class,
                        IPackageStatsObserver.class});
            } else {
                getPackageSizeInfo = packageManager.getClass().getMethod("getPackageSizeInfo", new Class[]{String.class,
                        IPackageStatsObserver.class});
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        for (PackageInfo pInfo : packageInfoList) {
            String packageName = pInfo.packageName;

            if (packageName.equals(context.getPackageName()))
                continue;
            // System apps are left out by their FLAG_SYSTEM bit.
            if ((pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM)
                continue;

            // A failed lookup matters only below API 26, where the reflected method is the size
            // source; from API 26 on, StorageStatsManager answers without it.
            if (getPackageSizeInfo == null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                recordSize(false, null, pInfo);
                continue;
            }
            try {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Runs inline on this thread; no observers are made from API 26 on, so nothing
                    // else touches the totals at the same time.
                    recordSizeFromStorage(pInfo);
                } else if (takesUserId) {
                    Method getMyUserId = UserHandle.class.getDeclaredMethod("myUserId", new Class<?>[]{});
                    // myUserId is static, so the receiver passed to invoke is ignored.
                    int userId = (Integer) getMyUserId.invoke(packageManager, new Object[]{});

                    // getPackageSizeInfo answers through the observer asynchronously; the total
                    // waits below for every answer owed.
                    getPackageSizeInfo.invoke(packageManager, new Object[]{packageName, userId,
                            new UserStatsObserver(this, pInfo)});
                    // Example: with one answer owed and that answer arriving first, pendingStats
                    // goes from 0 to -1 and back to 0 here, so the wait still ends.
                    countPendingStats();
                } else {
                    getPackageSizeInfo.invoke(packageManager, new Object[]{packageName,
                            new LegacyStatsObserver(this, pInfo)});
                    countPendingStats();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // Any reflection or invoke failure falls back to the cache directory sum for that
                // package, and no answer is counted.
                recordSize(false, null, pInfo);
            }

            if (singleItem) {
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            }
        }
        // wait releases this monitor, which lets the synchronized recordSize calls from binder
        // threads run; an interrupt ends the wait early and reports whatever has arrived.
        synchronized (this) {
            while (pendingStats > 0) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        if (listener != null) {
            listener.onScanDone(totalSize, fileInfos);
        }
    }

    /** Counts one more observer answer owed; an answer that came first has already taken it off. */
    public synchronized void countPendingStats() {
        pendingStats++;
    }

    /**
     * Records one package from StorageStatsManager figures and falls back to the cache directory
     * sum when those come out as 0, including when the query fails.
     */
    public final void recordSizeFromStorage(PackageInfo packageInfo) {

        long lastUpdateTime = packageInfo.lastUpdateTime;
        Drawable icon = packageInfo.applicationInfo.loadIcon(packageManager);
        String name = packageInfo.applicationInfo.loadLabel(packageManager).toString();
        String packageName = packageInfo.packageName;
        long size = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            size = queryStorageBytes(context, packageName);
        }
        if (size == 0) {
            try {
                size = CacheSizeCalculator.getAppCacheSize(packageName);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Same ranking as in recordSize.
        int weight = 1000;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            for (int k = 0; k < usageStats.size(); k++) {
                if (TextUtils.equals(packageName, usageStats.get(k).getPackageName())) {
                    weight = k;
                }
            }
        } else {
            for (int k = 0; k < recentTasks.size(); k++) {
                ComponentName component = recentTasks.get(k).baseIntent.getComponent();
                if (TextUtils.equals(packageName, component.getPackageName())) {
                    weight = k;
                }
            }
        }

        FileInfo fileInfo = new FileInfo(false, icon, name, packageName, lastUpdateTime, size, whitelist.contains(packageName), weight);
        totalSize += size;
        fileInfos.add(fileInfo);
        if (listener != null) {
            listener.onFileFound(fileInfo, size);
        }
    }

    /**
     * Adds app bytes and data bytes for the current user on the default volume; an unknown package
     * or an IOException leaves 0, which recordSizeFromStorage takes as a cue to use the cache
     * directories.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static long queryStorageBytes(Context context, String packageName) {
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        StorageStatsManager storageStatsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
        long appBytes = 0;
        try {
            StorageStats storageStats = storageStatsManager.queryStatsForPackage(StorageManager.UUID_DEFAULT, packageName, android.os.Process.myUserHandle());
            appBytes = storageStats.getDataBytes() + storageStats.getAppBytes();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return appBytes;
    }


    /**
     * Queries usage statistics in the given interval buckets from one year ago up to now; runTask
     * sorts the result with UsageComparator.
     */
    public List<UsageStats> queryUsageStats(int intervalType) {
        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        Calendar calendar = Calendar.getInstance();
        // usage over the last year
        calendar.add(Calendar.YEAR, -1);
        List<UsageStats> list = usageStatsManager.queryUsageStats(intervalType, calendar.getTimeInMillis(),
                System.currentTimeMillis());
        list.size();

        return list;
    }

}
