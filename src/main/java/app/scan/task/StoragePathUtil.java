/*
 * Static helpers that read storage capacity through StatFs, RAM from ActivityManager and
 * /proc/meminfo, and the shared storage root from Environment; every size is in bytes. Only
 * getStoragePath checks the mount state.
 */
package app.scan.task;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Paths and sizes of the device's shared storage and memory.
 */
public class StoragePathUtil {

    /**
     * The root of the primary shared storage, or null while it is not mounted.
     */
    public static String getStoragePath() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static long getTotalStorage() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Block count times block size gives bytes, and the Long variants keep large volumes from
        // overflowing an int.
        return stat.getBlockCountLong() * stat.getBlockSizeLong();
    }

    public static long getAvailableStorage() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Counts only the blocks available to apps, so it can be less than the free space that the
        // file system itself reports.
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    public static long getAvailableRam(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        // availMem is the system's current figure for available memory, in bytes.
        return info.availMem;
    }

    /**
     * MemTotal from /proc/meminfo, in bytes; 0 when it cannot be read.
     */
    public static long getTotalRam() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("MemTotal:")) {
                    // A line such as MemTotal: 3891024 kB is stripped of non-digits to 3891024,
                    // and multiplying by 1024 gives 3984408576 bytes.
                    return Long.parseLong(line.replaceAll("\\D+", "")) * 1024;
                }
            }
        } catch (Exception e) {
            // Falls through to return 0, so a caller cannot tell a read failure from a missing
            // MemTotal line.
            e.printStackTrace();
        }
        return 0;
    }
}
