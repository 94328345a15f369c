/*
 * Tests the combined cleaning screen. After the application's scan, every category list and size
 * on CleanApplication is replaced by one real file per category plus one running app. The activity
 * is opened with a title extra, and the test checks each adapter, the size labels, the extras sent
 * to SuccessActivity, which files were deleted and which package was stopped. It borrows idleUntil
 * and list from ClearFileActivityTest and write and awaitScan from CleanApplicationTest.
 */
package com.dornelor.cleaner.ui;

import static com.dornelor.cleaner.ui.ClearFileActivityTest.idleUntil;
import static com.dornelor.cleaner.ui.ClearFileActivityTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.dornelor.cleaner.entity.FileInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AllFileActivityTest {

    /**
     * Writes a file of `bytes` zero bytes under external storage "all/" and lists it with that
     * path and the same size, so reported totals match the disk.
     */
    FileInfo junk(String name, int bytes) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "all/" + name);
        CleanApplicationTest.write(file, bytes);
        return new FileInfo(file.getAbsolutePath(), name, 0, true, null, bytes);
    }

    @Test
    public void listsEachCategoryAndCleansThemAll() throws Exception {
        CleanApplication app = (CleanApplication) RuntimeEnvironment.getApplication();
        // The fields are set only after the scan has finished, so the lists the activity reads are
        // the ones given here.
        CleanApplicationTest.awaitScan(app);
        FileInfo cache = junk("c", 1024);
        FileInfo apk = junk("a.apk", 2048);
        FileInfo unload = junk("u", 3072);
        FileInfo log = junk("l.log", 4096);
        FileInfo data = junk("d", 5120);
        // Running-app entry for com.busy.app; the memory total set for it below is 1 << 20 =
        // 1048576 bytes.
        FileInfo running = new FileInfo(true, null, "Busy", "com.busy.app", 0, 1 << 20, false, 1);
        // Each size field is set to the byte count of its one file, so the totals agree with the
        // lists.
        app.cacheFiles = list(cache);
        app.cacheSize = 1024;
        app.apkFiles = list(apk);
        app.apkSize = 2048;
        app.unloadFiles = list(unload);
        app.unloadSize = 3072;
        app.logFiles = list(log);
        app.logSize = 4096;
        app.dataFiles = list(data);
        app.dataSize = 5120;
        app.runningApps = list(running);
        app.runningMemory = 1 << 20;

        Intent intent = new Intent(app, AllFileActivity.class).putExtra("title", "Storage");
        AllFileActivity activity = Robolectric.buildActivity(AllFileActivity.class, intent).setup().get();
        // A hidden progress bar is taken as the sign that loading has ended.
        idleUntil(() -> activity.data_pro.getVisibility() == View.GONE);
        assertEquals("Storage", activity.tv_title.getText().toString());
        assertEquals(cache, activity.cacheAdapter.getItem(0));
        assertEquals(apk, activity.apkAdapter.getItem(0));
        assertEquals(unload, activity.unloadAdapter.getItem(0));
        assertEquals(log, activity.logAdapter.getItem(0));
        assertEquals(data, activity.dataAdapter.getItem(0));
        assertEquals(running, activity.ramAdapter.getItem(0));
        // 3072 bytes shows as "3.0 KB" and 1048576 as "1.0 MB", so sizes are divided by 1024 per
        // unit.
        assertEquals("3.0 KB", activity.unload_size.getText().toString());
        assertEquals("1.0 MB", activity.ram_size.getText().toString());

        activity.bt_queren.performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent result = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SuccessActivity.class.getName(), result.getComponent().getClassName());
        // size_1 = 1024 + 2048 + 3072 + 4096 + 5120 = 15360 file bytes, size_2 is the running
        // memory, and size_3 = 6 counts five files plus one app.
        assertEquals(15360, result.getLongExtra("size_1", -1));
        assertEquals(1 << 20, result.getLongExtra("size_2", -1));
        assertEquals(6, result.getIntExtra("size_3", -1));
        for (FileInfo info : new FileInfo[]{cache, apk, unload, log, data}) {
            assertFalse(info.path, new File(info.path).exists());
        }
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // Robolectric's activity-manager shadow records the package last passed to
        // killBackgroundProcesses, so this shows the running app was stopped.
        assertEquals("com.busy.app", shadowOf(am).getBackgroundPackage());
    }
}
