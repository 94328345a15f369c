/*
 * startScan resets the counters and launches one task per kind of junk, each with a listener that
 * writes its list and size back through the static setters. Completion is counted in finishedScans
 * under the application's lock, and scanFinished turns true once SCAN_COUNT results are in. The
 * remove methods keep each total in step with its list and delete the file too. onCreate starts
 * the first scan and posts PeriodicCacheCheckTask on the main handler.
 */
package com.dornelor.cleaner.ui;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;

import app.clean.listener2.CacheClearObserver;
import app.clean.listener2.ApkLogScanListener;
import app.clean.listener2.DataScanListener;
import app.clean.listener2.FileScanCallback;
import app.clean.listener2.CacheScanListener;
import app.clean.listener2.PeriodicCacheCheckTask;
import app.clean.task.CleanScanListener;
import app.scan.task.AppCacheTask;
import app.scan.task.AppSizeTask;
import app.scan.task.FileScanThread;
import app.scan.task.JunkFolderScanTask;
import app.scan.task.ResidueScanTask;
import app.system.util.UsageTracker;

import com.dornelor.cleaner.entity.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's state: the junk found per category with its size, the installed and running apps,
 * and whether the scan has finished. The scans run on their own threads; their listeners store
 * the results here.
 */
public class CleanApplication extends Application {

    // Results that count towards a finished scan: cache, APKs, logs, the app list, uninstall
    // residue and junk folders.
    public static final int SCAN_COUNT = 6;

    /**
     * Each list goes with the size field of the same name below; the remove methods lower a size
     * only for an entry actually removed.
     */
    public ArrayList<FileInfo> cacheFiles = new ArrayList<>();
    public ArrayList<FileInfo> apkFiles = new ArrayList<>();
    public ArrayList<FileInfo> unloadFiles = new ArrayList<>();
    public ArrayList<FileInfo> logFiles = new ArrayList<>();
    public ArrayList<FileInfo> dataFiles = new ArrayList<>();
    public ArrayList<FileInfo> installedApps = new ArrayList<>();
    public ArrayList<FileInfo> runningApps = new ArrayList<>();
    public long cacheSize;
    public long apkSize;
    public long unloadSize;
    public long logSize;
    public long dataSize;
    public long junkSize;
    public long runningMemory;
    /**
     * Counted up by the listeners and held against SCAN_COUNT; every increment here runs under
     * this object's lock.
     */
    public int finishedScans;
    public boolean scanning;
    /**
     * Volatile, so a screen polling isScanFinished sees a change made on a scan thread.
     */
    public volatile boolean scanFinished;
    /**
     * Made in onCreate on the main thread, so the tasks it runs run there.
     */
    public Handler handler;
    public Runnable checkTask;
    public UsageTracker topAppMonitor;
    /**
     * Read once in onCreate; a launcher installed later is not in it.
     */
    public List<String> launcherPackages;

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler();
        checkTask = new PeriodicCacheCheckTask(this);
        topAppMonitor = new UsageTracker(this);
        launcherPackages = getHomePackages();
        startScan(this);
        // 120000 ms is two minutes after start.
        handler.postDelayed(checkTask, 120000);
    }

    /**
     * Empties the lists the scans add to and starts all scans again.
     */
    public static void startScan(CleanApplication app) {
        app.scanning = true;
        app.scanFinished = false;
        // Back to 0, so scanFinished turns true only after SCAN_COUNT new results.
        app.finishedScans = 0;
        // New lists instead of clear(), so a screen still holding the old list keeps its contents.
        app.cacheFiles = new ArrayList<>();
        app.cacheSize = 0;
        app.logFiles = new ArrayList<>();
        // Each task runs on its own thread, so the results come back in any order.
        new AppCacheTask(app, new CacheScanListener(app)).start();
        new FileScanThread(app, new ApkLogScanListener(app)).start();
        new AppSizeTask(app, new FileScanCallback(app)).start();
        new ResidueScanTask(app, new CleanScanListener(null, app)).start();
        new JunkFolderScanTask(app, new DataScanListener(app)).start();
    }

    /**
     * Usage stats give the apps' recent use, so the apps are scanned again.
     */
    public void onUsagePermissionGranted() {
        startScan(this);
    }

    public List<String> getHomePackages() {
        List<String> names = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // MATCH_DEFAULT_ONLY keeps home screens that can be chosen as default; several launchers
        // give several names.
        for (ResolveInfo ri : getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            names.add(ri.activityInfo.packageName);
        }
        return names;
    }

    public synchronized void checkScanFinished() {
        // >= rather than ==, so extra counts still mark the scan finished.
        if (finishedScans >= SCAN_COUNT) {
            scanFinished = true;
        }
    }

    public boolean isScanFinished() {
        return scanFinished;
    }

    /**
     * The app list is in: it counts as one finished scan.
     */
    public synchronized void onAppListScanned() {
        // Synchronized like incrementFinishedScans, which locks the same object, so concurrent
        // increments are not lost.
        finishedScans++;
        checkScanFinished();
    }

    /**
     * Running apps are the installed ones used lately (they have a usage rank) that are not on
     * the ignore list; their sizes add up to the running memory.
     */
    public static void collectRunningApps(CleanApplication app) {
        ArrayList<FileInfo> running = new ArrayList<>();
        long memory = 0;
        for (FileInfo info : app.installedApps) {
            // A weight below 1000 marks an app with a place in the recent use, and whitelisted
            // apps never count: with weights 3 and 1000, only the first app is kept.
            if (info.weight < 1000 && !info.isWhiteList) {
                running.add(info);
                memory += info.size;
            }
        }
        // The new list replaces the old one in a single assignment, once it is complete.
        app.runningApps = running;
        app.runningMemory = memory;
    }

    public ArrayList<FileInfo> getCacheFiles() {
        return cacheFiles;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public ArrayList<FileInfo> getApkFiles() {
        return apkFiles;
    }

    public long getApkSize() {
        return apkSize;
    }

    public ArrayList<FileInfo> getUnloadFiles() {
        return unloadFiles;
    }

    public long getUnloadSize() {
        return unloadSize;
    }

    public void setUnloadFiles(ArrayList<FileInfo> files) {
        long size = 0;
        for (FileInfo info : files) {
            // Example: entries of 2 MB and 3 MB give an unloadSize of 5 MB.
            size += info.size;
        }
        unloadFiles = files;
        unloadSize = size;
    }

    public ArrayList<FileInfo> getLogFiles() {
        return logFiles;
    }

    public long getLogSize() {
        return logSize;
    }

    public ArrayList<FileInfo> getDataFiles() {
        return dataFiles;
    }

    public long getDataSize() {
        return dataSize;
    }

    public ArrayList<FileInfo> getInstalledApps() {
        return installedApps;
    }

    public void removeInstalledApp(FileInfo info) {
        installedApps.remove(info);
    }

    public ArrayList<FileInfo> getRunningApps() {
        return runningApps;
    }

    public long getRunningMemory() {
        return runningMemory;
    }

    public void removeRunningApp(FileInfo info) {
        // remove finds the same FileInfo instance only, and the size drops only when it was there,
        // so a second call for one entry changes nothing.
        if (runningApps.remove(info)) {
            runningMemory -= info.size;
        }
    }

    /**
     * A whitelist change counts at once: a whitelisted app leaves the running apps, and one taken
     * off the list comes back when it was used lately.
     */
    public void updateRunningApp(FileInfo info) {
        if (info.isWhiteList) {
            removeRunningApp(info);
        } else if (info.weight < 1000 && !runningApps.contains(info)) {
            runningApps.add(info);
            runningMemory += info.size;
        }
    }

    public void killProcess(FileInfo info) {
        ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).killBackgroundProcesses(info.packageName);
        removeRunningApp(info);
    }

    /**
     * Deletes the listed cache folders and asks the system to free the apps' caches.
     */
    public void clearCacheFiles() {
        for (FileInfo info : cacheFiles) {
            delete(new File(info.path));
        }
        cacheFiles = new ArrayList<>();
        cacheSize = 0;
        try {
            PackageManager pm = getPackageManager();
            // freeStorageAndNotify is not in the public PackageManager API, so it is looked up by
            // reflection; Long.MAX_VALUE asks for as much space as possible, and
            // CacheClearObserver is told the outcome. If the call fails, the error is printed and
            // the deleted folders stay deleted.
            pm.getClass().getMethod("freeStorageAndNotify", long.class, IPackageDataObserver.class)
                    .invoke(pm, Long.MAX_VALUE, new CacheClearObserver(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeApkFile(FileInfo info) {
        // The size drops only when the entry was in the list, but the file is deleted either way.
        if (apkFiles.remove(info)) {
            apkSize -= info.size;
        }
        delete(new File(info.path));
    }

    public void removeUnloadFile(FileInfo info) {
        if (unloadFiles.remove(info)) {
            unloadSize -= info.size;
        }
        delete(new File(info.path));
    }

    public void removeLogFile(FileInfo info) {
        if (logFiles.remove(info)) {
            logSize -= info.size;
        }
        delete(new File(info.path));
    }

    public void removeDataFile(FileInfo info) {
        if (dataFiles.remove(info)) {
            dataSize -= info.size;
        }
        delete(new File(info.path));
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static void delete(File file) {
        // listFiles returns null for a plain file, so only folders recurse; children go first
        // because File.delete can't remove a folder that still has contents. A failed delete is
        // ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    public static void incrementFinishedScans(CleanApplication app) {
        // Locks the application object, the same lock its synchronized methods use.
        synchronized (app) {
            app.finishedScans++;
        }
    }

    public static int getFinishedScans(CleanApplication app) {
        return app.finishedScans;
    }

    public static void setFinishedScans(CleanApplication app, int count) {
        app.finishedScans = count;
    }

    /**
     * Static accessors for the listener and task classes; the setters replace one field and leave
     * the list or size that goes with it as it was.
     */
    public static ArrayList<FileInfo> getCacheFiles(CleanApplication app) {
        return app.cacheFiles;
    }

    public static long getCacheSize(CleanApplication app) {
        return app.cacheSize;
    }

    public static void setCacheSize(CleanApplication app, long size) {
        app.cacheSize = size;
    }

    public static void setApkSize(CleanApplication app, long size) {
        app.apkSize = size;
    }

    public static void setApkFiles(CleanApplication app, ArrayList<FileInfo> files) {
        app.apkFiles = files;
    }

    public static void setLogSize(CleanApplication app, long size) {
        app.logSize = size;
    }

    public static void setLogFiles(CleanApplication app, ArrayList<FileInfo> files) {
        app.logFiles = files;
    }

    public static void setDataSize(CleanApplication app, long size) {
        app.dataSize = size;
    }

    public static void setDataFiles(CleanApplication app, ArrayList<FileInfo> files) {
        app.dataFiles = files;
    }

    public static void setJunkSize(CleanApplication app, long size) {
        app.junkSize = size;
    }

    public static void setInstalledApps(CleanApplication app, ArrayList<FileInfo> apps) {
        app.installedApps = apps;
    }

    public static void setScanning(CleanApplication app, boolean scanning) {
        app.scanning = scanning;
    }

    public static Handler getHandler(CleanApplication app) {
        return app.handler;
    }

    public static Runnable getCheckTask(CleanApplication app) {
        return app.checkTask;
    }

    public static UsageTracker getTopAppMonitor(CleanApplication app) {
        return app.topAppMonitor;
    }

    public static List<String> getLauncherPackages(CleanApplication app) {
        return app.launcherPackages;
    }
}
