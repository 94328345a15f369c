/*
 * Turns byte counts into short text with 1024 steps and timestamps into date text, and reads the
 * device's memory use, the total size under a folder and the icon inside an APK archive.
 * formatSize joins formatSizeValue and formatUnit, which pick the unit by the same thresholds, so
 * the number and its unit always match. Every method is static and no state is kept between calls.
 */
package app.system.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Sizes as text with binary steps (1024), dates as text, memory use and APK icons.
 */
public class SizeFormatter {
    /**
     * Binary units: MB is 1048576 and GB is 1073741824 bytes, and the formatters test against them
     * from the smallest up.
     */
    public static final long KB = 1024L;
    public static final long MB = KB * 1024L;
    public static final long GB = MB * 1024L;

    /**
     * The number part of a size, in the unit formatUnit gives: 1023 gives "1023", 1536 gives "1.5".
     */
    public static String formatSizeValue(long size) {
        // Sizes below 1024, negative ones included, come back as whole bytes with no decimal.
        if (size < KB) {
            return String.valueOf(size);
        }
        // The divisor is the largest unit not above the size: 5767168 bytes is at least MB but
        // below GB, so it is divided by MB and gives 5.5.
        double value = size < MB ? (double) size / KB : size < GB ? (double) size / MB : (double) size / GB;
        // Locale.US keeps the decimal point a dot whatever the device language.
        return String.format(Locale.US, "%.1f", value);
    }

    public static String formatUnit(long size) {
        return size < KB ? "B" : size < MB ? "KB" : size < GB ? "MB" : "GB";
    }

    public static String formatSize(long size) {
        return formatSizeValue(size) + " " + formatUnit(size);
    }

    public static String formatTime(long time) {
        // A new SimpleDateFormat is made on every call, so no formatter is shared between threads;
        // the time zone is the device's default.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time));
    }

    public static String formatHour(long time) {
        return new SimpleDateFormat("HH", Locale.US).format(new Date(time));
    }

    public static String formatDay(long time) {
        return new SimpleDateFormat("dd", Locale.US).format(new Date(time));
    }

    /**
     * The share of the device's memory in use, 0 to 100.
     */
    public static int getMemoryPercent(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        // Guards the division below against a zero total.
        if (info.totalMem <= 0) {
            return 0;
        }
        // Multiplying before dividing keeps whole-number precision: 4 GB total with 1 GB free
        // gives 3 GB * 100 / 4 GB = 75, and a fraction is cut, not rounded.
        return (int) ((info.totalMem - info.availMem) * 100 / info.totalMem);
    }

    public static long getDirSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for a folder that can't be read, which then counts as 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getDirSize(child);
            }
        }
        return size;
    }

    /**
     * The icon of an APK file that is not installed, or null when the archive can't be read.
     */
    public static Drawable getApkIcon(Context context, String apkPath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (info == null || info.applicationInfo == null) {
            return null;
        }
        ApplicationInfo appInfo = info.applicationInfo;
        // loadIcon reads the icon through the app's source path, which an archive that is not
        // installed doesn't carry, so the APK path is put in both fields first.
        appInfo.sourceDir = apkPath;
        appInfo.publicSourceDir = apkPath;
        try {
            return appInfo.loadIcon(pm);
        } catch (Exception e) {
            return null;
        }
    }
}
