package com.dornelor.cleaner.ui;

import static com.dornelor.cleaner.ui.ClearFileActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.dornelor.cleaner.entity.FileInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SpeedUpActivityTest {

    @Test
    public void boostStopsTheRunningAppAndLeavesTheWhitelistedOne() throws Exception {
        CleanApplication app = (CleanApplication) RuntimeEnvironment.getApplication();
        CleanApplicationTest.awaitScan(app);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        BitmapDrawable icon = new BitmapDrawable(app.getResources(), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        FileInfo busy = new FileInfo(false, icon, "Busy", "com.busy.app", 0, 300L << 20, false, 1);
        FileInfo kept = new FileInfo(false, icon, "Kept", "com.kept.app", 0, 200L << 20, true, 2);
        // The scan's result: both apps were used lately, one is on the whitelist.
        app.installedApps = new ArrayList<>();
        app.installedApps.add(busy);
        app.installedApps.add(kept);
        CleanApplication.saveScanResult(app);

        SpeedUpActivity activity = Robolectric.buildActivity(SpeedUpActivity.class).setup().get();
        idleUntil(() -> activity.bt_clear.hasOnClickListeners());
        assertEquals(1, activity.adapter.getCount());
        assertEquals(busy, activity.adapter.getItem(0));
        assertNull(shadowOf(am).getBackgroundPackage());

        // Nothing ticked: the tap only says so, and the button still works after a tick.
        activity.bt_clear.performClick();
        assertNull(shadowOf(am).getBackgroundPackage());
        assertEquals(app.getString(com.dornelor.cleaner.R.string.toast_null), ShadowToast.getTextOfLatestToast());

        busy.isChecked = true;
        activity.bt_clear.performClick();
        assertEquals("com.busy.app", shadowOf(am).getBackgroundPackage());
        idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent result = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SuccessActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(300L << 20, result.getLongExtra("size", -1));
        assertEquals("speedup", result.getStringExtra("from"));
        assertEquals(0, app.getRunningApps().size());
    }
}
