/*
 * Checks the leftover-cleaning dialog that follows an uninstall. Apps are installed through
 * InstalledApps, and files are written under their external Android/data and Android/obb folders.
 * The application scan is rerun, and the package-removed broadcast is handed straight to the one
 * manifest receiver that takes it. The dialog the receiver starts is built with Robolectric. Its
 * size text and the application's unload list and size are checked, and its confirm button is
 * expected to delete the folders.
 */
package com.dornelor.cleaner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.text.SpannableString;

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
    public void uninstallOpensDialogThatCleansDataAndObbLeftovers() throws Exception {
        CleanApplication app = (CleanApplication) RuntimeEnvironment.getApplication();
        // External storage is marked mounted so the scan and the dialog look at the folders under
        // getExternalStorageDirectory().
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Installed at the scan, so its folders were no residue then.
        InstalledApps.install("com.p1", "P1", 1000, 1 << 20, 0);
        File data = new File(Environment.getExternalStorageDirectory(), "Android/data/com.p1");
        File obb = new File(Environment.getExternalStorageDirectory(), "Android/obb/com.p1");
        CleanApplicationTest.write(new File(data, "files/left.bin"), 300 * 1024);
        CleanApplicationTest.write(new File(obb, "main.obb"), 700 * 1024);
        // Rescanned while com.p1 is still installed, so its folders are not counted as leftovers
        // and the unload list stays empty.
        InstalledApps.rescan();
        assertTrue(app.getUnloadFiles().isEmpty());
        // The reminder setting has to be on for the receiver to open the dialog; the check at the
        // end turns it off and expects no start at all.
        SettingsStore.setBoolean(app, "KEY_UNLOAD", true);

        // The package is removed before the broadcast, so its folders are now orphaned: 300 KB
        // plus 700 KB gives the 1000 KB the size text shows, and there are two unload entries, one
        // per folder.
        shadowOf(app.getPackageManager()).removePackage("com.p1");
        DialogActivity activity = uninstalled(app, "com.p1");
        assertEquals(SizeFormatter.formatSize(1000 * 1024), activity.tv_size.getText().toString());
        assertEquals(2, app.getUnloadFiles().size());
        assertFalse(activity.isFinishing());

        // Confirming deletes both folders, empties the unload list, zeroes the unload size and
        // closes the dialog.
        activity.bt_queren.performClick();

        assertFalse(data.exists());
        assertFalse(obb.exists());
        assertTrue(app.getUnloadFiles().isEmpty());
        assertEquals(0, app.getUnloadSize());
        assertTrue(activity.isFinishing());

        // No leftovers: the dialog closes at once. With the reminder off nothing opens.
        assertTrue(uninstalled(app, "com.p3").isFinishing());
        SettingsStore.setBoolean(app, "KEY_UNLOAD", false);
        // With the setting off the receiver starts nothing, so receive returns null.
        assertNull(receive(app, "com.p3"));
    }

    @Test
    public void installedAppWithNoLeftoverEntryShowsItsDataFolderSize() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Its label is styled text, as some apps' labels are; the scan still lists it.
        InstalledApps.install("com.p2", new SpannableString("P2"), 1000, 1 << 20, 0);
        CleanApplicationTest.write(new File(Environment.getExternalStorageDirectory(), "Android/data/com.p2/files/a.bin"), 300 * 1024);
        CleanApplication app = InstalledApps.rescan();
        assertTrue(app.getUnloadFiles().isEmpty());
        // The name is compared as a String, so the scan must have turned the styled label into the
        // plain text P2.
        assertEquals("P2", app.getInstalledApps().get(0).name);

        // Opened directly with a packageName extra for an app that is still installed; the size
        // shown is the 300 KB of its data folder, not its 1 MB of code bytes.
        DialogActivity activity = Robolectric.buildActivity(DialogActivity.class,
                new Intent(app, DialogActivity.class).putExtra("packageName", "com.p2")).setup().get();
        assertEquals(SizeFormatter.formatSize(300 * 1024), activity.tv_size.getText().toString());
    }

    /** The removal broadcast handed to the receiver the manifest names for it, and the dialog it opens. */
    static DialogActivity uninstalled(CleanApplication app, String pkg) throws Exception {
        Intent started = receive(app, pkg);
        assertEquals(DialogActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(DialogActivity.class, started).setup().get();
    }

    /**
     * Returns the activity intent the receiver started, or null if it started none.
     */
    static Intent receive(CleanApplication app, String pkg) throws Exception {
        // Robolectric's own delivery leaves out manifest receivers whose filter has a data scheme,
        // so the broadcast is delivered as the system does.
        Intent removed = new Intent(Intent.ACTION_PACKAGE_FULLY_REMOVED, Uri.parse("package:" + pkg));
        // Resolves the manifest receivers for the removal action and package URI. Exactly one must
        // match, and it is instantiated by class name and called directly with the same intent.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(removed, 0);
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance()).onReceive(app, removed);
        return shadowOf(app).getNextStartedActivity();
    }
}
