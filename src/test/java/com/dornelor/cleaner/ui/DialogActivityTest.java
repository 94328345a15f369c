package com.dornelor.cleaner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;

import app.system.util.SettingsStore;
import app.system.util.SizeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {

    @Test
    public void packageRemovedOpensDialogThatCleansLeftovers() throws Exception {
        CleanApplication app = (CleanApplication) RuntimeEnvironment.getApplication();
        CleanApplicationTest.awaitScan(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File residue = new File(Environment.getExternalStorageDirectory(), "Android/data/com.gone.app");
        CleanApplicationTest.write(new File(residue, "files/left.bin"), 300);
        app.onUsagePermissionGranted();
        CleanApplicationTest.awaitScan(app);
        SettingsStore.setBoolean(app, "KEY_UNLOAD", true);

        // The package broadcast goes to the receiver the manifest names for it (Robolectric's own
        // delivery ignores the filter's package: scheme, so it is delivered as the system does).
        Intent removed = new Intent(Intent.ACTION_PACKAGE_FULLY_REMOVED, Uri.parse("package:com.gone.app"));
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(removed, 0);
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance()).onReceive(app, removed);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), started.getComponent().getClassName());
        DialogActivity activity = Robolectric.buildActivity(DialogActivity.class, started).setup().get();
        assertEquals(SizeFormatter.formatSize(300), activity.tv_size.getText().toString());
        assertFalse(activity.isFinishing());

        activity.bt_queren.performClick();

        assertFalse(residue.exists());
        assertTrue(app.getUnloadFiles().isEmpty());
        assertEquals(0, app.getUnloadSize());
        assertTrue(activity.isFinishing());
    }
}
