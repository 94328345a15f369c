/*
 * Estimates an app's cache by summing file sizes under its internal cache directory for user 0
 * and, when external storage is mounted, under its external cache directory as well.
 */
package app.scan.task;

import android.os.Environment;

import java.io.File;

/**
 * 缓存计算的辅助方法
 *
 */
public class CacheSizeCalculator {

    public static long getAppCacheSize(String packageName) throws Exception {
        File cacheFile;
        long cacheSize;

        cacheFile = new File("/data/user/0/" + packageName + "/cache");
        cacheSize = getDirSize(cacheFile);

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheFile = new File("/storage/emulated/0/Android/data/" + packageName + "/cache");
            cacheSize += getDirSize(cacheFile);
        }
        return cacheSize;
    }

    public static long getDirSize(File dir) throws Exception {

        long dirSize = 0;
        try {
            // An unreadable directory makes listFiles return null; the loop then throws and the
            // catch returns what was summed so far, so exceptions are not passed on to the caller.
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                dirSize += files[i].isDirectory() ? getDirSize(files[i]) : files[i]
                        .length();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return dirSize;
    }
}
