/*
 * Tests the junk-file cleaning screen. After the application's scan, real files are written under
 * a made-up folder and placed in CleanApplication's category lists with matching sizes; the
 * activity is then built, and the main looper is run until it has loaded. One test ticks some
 * entries, confirms, and checks which files were deleted and what size reached SuccessActivity.
 * The other gives only empty lists and expects the activity to go straight to the result. junk,
 * list and idleUntil are also used by AllFileActivityTest.
 */
package com.dornelor.cleaner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.dornelor.cleaner.entity.FileInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ClearFileActivityTest {
    CleanApplication app;
    File root;

    @Before
    public void setUp() throws Exception {
        app = (CleanApplication) RuntimeEnvironment.getApplication();
        // The scan must be over before the category fields are overwritten below.
        CleanApplicationTest.awaitScan(app);
        root = new File(Environment.getExternalStorageDirectory(), "made-up-junk");
    }

    /** A file of `bytes` bytes under the made-up tree, listed as a FileInfo of that size. */
    FileInfo junk(String path, int bytes, boolean checked) throws Exception {
        File file = new File(root, path);
        CleanApplicationTest.write(file, bytes);
        // `checked` sets the entry's first tick state, and the listed size equals the bytes
        // written.
        return new FileInfo(file.getAbsolutePath(), file.getName(), 0, checked, null, bytes);
    }

    /**
     * Builds the mutable ArrayList type the application's category fields hold; with no arguments
     * it returns an empty list.
     */
    static ArrayList<FileInfo> list(FileInfo... infos) {
        ArrayList<FileInfo> list = new ArrayList<>();
        for (FileInfo info : infos) {
            list.add(info);
        }
        return list;
    }

    /** Runs the main looper (and lets the screen's threads sleep) until done is true. */
    static void idleUntil(Callable<Boolean> done) throws Exception {
        // Each round advances the looper clock by 50 ms, so delayed posts fire too, then sleeps so
        // worker threads can run; the cap is 400 rounds.
        for (int i = 0; i < 400 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(done.call());
    }

    @Test
    public void cleanDeletesTheChosenFilesAndReportsTheirSize() throws Exception {
        FileInfo cache = junk("cache/c.tmp", 1000, false);
        FileInfo keptApk = junk("kept.apk", 2000, false);
        FileInfo goneApk = junk("gone.apk", 3000, false);
        FileInfo keptLog = junk("kept.log", 4000, false);
        FileInfo goneData = junk("ads/gone.bin", 5000, false);
        app.cacheFiles = list(cache);
        app.cacheSize = 1000;
        app.apkFiles = list(keptApk, goneApk);
        // apkSize = 2000 + 3000, the two apk files together.
        app.apkSize = 5000;
        app.logFiles = list(keptLog);
        app.logSize = 4000;
        app.dataFiles = list(goneData);
        app.dataSize = 5000;
        app.unloadFiles = new ArrayList<>();
        app.unloadSize = 0;

        ClearFileActivity activity = Robolectric.buildActivity(ClearFileActivity.class).setup().get();
        // A hidden progress bar is taken as the sign that loading has ended.
        idleUntil(() -> activity.data_pro.getVisibility() == View.GONE);
        assertEquals(1, activity.cacheAdapter.getCount());
        assertEquals(2, activity.apkAdapter.getCount());
        assertEquals(1, activity.logAdapter.getCount());
        assertEquals(1, activity.dataAdapter.getCount());
        // 5000 bytes / 1024 ≈ 4.88, shown rounded as "4.9 KB".
        assertEquals("4.9 KB", activity.apk_size.getText().toString());

        // The user ticks one APK and the ad file; the cache always goes.
        goneApk.isChecked = true;
        goneData.isChecked = true;
        activity.bt_queren.performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);

        Intent result = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SuccessActivity.class.getName(), result.getComponent().getClassName());
        // 9000 = cache 1000 + gone.apk 3000 + ads/gone.bin 5000; the unticked kept.apk and
        // kept.log are not counted.
        assertEquals(1000 + 3000 + 5000, result.getLongExtra("size", -1));
        assertFalse(new File(cache.path).exists());
        assertFalse(new File(goneApk.path).exists());
        assertFalse(new File(goneData.path).exists());
        assertTrue(new File(keptApk.path).exists());
        assertTrue(new File(keptLog.path).exists());
        // The application's apk total drops from 5000 to the 2000 bytes of kept.apk.
        assertEquals(2000, app.getApkSize());
        // The combined file list is empty after cleaning.
        assertEquals(0, activity.fileListAdapter.getCount());
    }

    @Test
    public void nothingFoundGoesStraightToTheResult() throws Exception {
        app.cacheFiles = new ArrayList<>();
        app.apkFiles = new ArrayList<>();
        app.logFiles = new ArrayList<>();
        app.dataFiles = new ArrayList<>();
        app.unloadFiles = new ArrayList<>();
        // The chained assignment sets all five sizes to 0.
        app.cacheSize = app.apkSize = app.logSize = app.dataSize = app.unloadSize = 0;

        ClearFileActivity activity = Robolectric.buildActivity(ClearFileActivity.class).setup().get();
        // With nothing found, the confirm button is hidden from the start.
        assertEquals(View.GONE, activity.bt_queren.getVisibility());
        idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent result = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SuccessActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(0, result.getLongExtra("size", -1));
        // The "from" extra names the screen the result came from.
        assertEquals("clearfile", result.getStringExtra("from"));
    }
}
