/*
 * Tests CleanApplication's storage scan. Before each test a small tree is written to mounted
 * external storage and one package is installed through Robolectric's package manager;
 * onUsagePermissionGranted then starts a new scan, which is awaited. The tests check how each file
 * was sorted into the apk, log, unload, cache and data categories, that the remove methods delete
 * exactly those paths and zero the totals, and that a timed check rescans. awaitScan, install and
 * write are static and shared with other tests in this package.
 */
package com.dornelor.cleaner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;

import com.dornelor.cleaner.entity.FileInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CleanApplicationTest {

    CleanApplication app;
    File root;

    @Before
    public void scanTree() throws Exception {
        app = (CleanApplication) RuntimeEnvironment.getApplication();
        // The startup scan is awaited first, so the rescan below starts from an idle application.
        awaitScan(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        root = Environment.getExternalStorageDirectory();
        // com.kept.app is installed and com.gone.app is not, so com.gone.app's Android/data folder
        // is expected under unload and com.kept.app's under cache.
        install(app, "com.kept.app");
        write(new File(root, "Download/game.apk"), 100);
        write(new File(root, "logs/run.log"), 200);
        write(new File(root, "Android/data/com.gone.app/files/left.bin"), 300);
        write(new File(root, "Android/data/com.kept.app/files/data.bin"), 400);
        write(new File(root, "miren_browser/imagecaches/a.jpg"), 500);
        // notes.txt and the zero-byte log are expected in no category: the first by its extension,
        // the second even though it ends in .log.
        write(new File(root, "notes.txt"), 50);
        write(new File(root, "logs/empty.log"), 0);
        // Granting usage access scans again, now with the tree on a mounted storage.
        app.onUsagePermissionGranted();
        awaitScan(app);
    }

    @Test
    public void scanReportsEachCategory() {
        // File categories report the file itself; unload, cache and data report the enclosing
        // folder, with the size of its contents (300, 400, 500).
        assertOnly(app.getApkFiles(), new File(root, "Download/game.apk"), 100);
        assertEquals(100, app.getApkSize());
        assertOnly(app.getLogFiles(), new File(root, "logs/run.log"), 200);
        assertEquals(200, app.getLogSize());
        assertOnly(app.getUnloadFiles(), new File(root, "Android/data/com.gone.app"), 300);
        assertEquals("com.gone.app", app.getUnloadFiles().get(0).packageName);
        assertEquals(300, app.getUnloadSize());
        assertOnly(app.getCacheFiles(), new File(root, "Android/data/com.kept.app"), 400);
        assertEquals(400, app.getCacheSize());
        assertOnly(app.getDataFiles(), new File(root, "miren_browser/imagecaches"), 500);
        assertEquals(500, app.getDataSize());
        assertEquals("com.kept.app", app.getInstalledApps().get(0).packageName);
    }

    @Test
    public void removingCategoriesDeletesExactlyTheirFiles() {
        app.removeApkFile(app.getApkFiles().get(0));
        app.removeLogFile(app.getLogFiles().get(0));
        app.removeUnloadFile(app.getUnloadFiles().get(0));
        app.removeDataFile(app.getDataFiles().get(0));
        // Cache is cleared as a whole, not entry by entry.
        app.clearCacheFiles();

        assertFalse(new File(root, "Download/game.apk").exists());
        assertFalse(new File(root, "logs/run.log").exists());
        // The package's whole folder is deleted, not only the file inside it.
        assertFalse(new File(root, "Android/data/com.gone.app").exists());
        assertFalse(new File(root, "Android/data/com.kept.app").exists());
        assertFalse(new File(root, "miren_browser/imagecaches").exists());
        assertTrue(new File(root, "notes.txt").exists());
        assertTrue(new File(root, "logs/empty.log").exists());
        // Deleting also zeroes every size and empties every list.
        assertEquals(0, app.getApkSize() + app.getLogSize() + app.getUnloadSize() + app.getDataSize() + app.getCacheSize());
        assertEquals(0, app.getApkFiles().size() + app.getLogFiles().size() + app.getUnloadFiles().size()
                + app.getDataFiles().size() + app.getCacheFiles().size());
    }

    @Test
    public void periodicCheckScansAgainWhileMainActivityIsClosed() throws Exception {
        // Clearing MainActivity.instance stands for the main screen being closed, the case in
        // which the timed check is expected to scan.
        MainActivity.instance = null;
        write(new File(root, "Download/new.apk"), 70);
        // Advancing the looper clock 120 s lets the delayed check fire; the new 70-byte apk lifts
        // the apk total from 100 to 170.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        awaitScan(app);
        assertEquals(170, app.getApkSize());
    }

    /**
     * Asserts exactly one entry, with that absolute path and size.
     */
    static void assertOnly(ArrayList<FileInfo> list, File file, long size) {
        assertEquals(1, list.size());
        assertEquals(file.getAbsolutePath(), list.get(0).path);
        assertEquals(size, list.get(0).size);
    }

    static void awaitScan(CleanApplication app) throws InterruptedException {
        // No looper idling here: the scan is waited on with plain sleeps, up to 1000 × 10 ms,
        // about 10 s.
        for (int i = 0; i < 1000 && !app.isScanFinished(); i++) {
            Thread.sleep(10);
        }
        assertTrue("scan finished", app.isScanFinished());
    }

    /**
     * Registers a minimal PackageInfo carrying only the package name.
     */
    static void install(CleanApplication app, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Creates the parent folders, then writes `bytes` zero bytes; 0 gives an empty file, as used
     * for empty.log.
     */
    static void write(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }
}
