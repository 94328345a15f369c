/*
 * Drives the whitelist screen over two installed, recently used apps. Rows are built through the
 * activity's adapter and clicked to add an app to the ignored list in SettingsStore or take it
 * off. The application's running-app list and running memory are read after each change and after
 * a fresh scan. A second test checks that text typed into the search box narrows the adapter.
 */
package com.dornelor.cleaner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.system.util.PrefsCache;
import app.system.util.SettingsStore;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.entity.FileInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IgnoreActivityTest {

    @Test
    public void whitelistedAppIsStoredListedFirstAndKeptOutOfTheBoost() {
        // PrefsCache.prefs is static, so it is cleared here to keep an earlier test's cached
        // preferences out of this one.
        PrefsCache.prefs = null;
        long now = System.currentTimeMillis();
        // The two apps were used one and two minutes ago, so both count as running; Alpha's size
        // is 5,000,000 bytes and Beta's is 9,000,000.
        InstalledApps.install("com.example.alpha", "Alpha", 2000, 5_000_000, now - 60_000);
        InstalledApps.install("com.example.beta", "Beta", 1000, 9_000_000, now - 120_000);
        CleanApplication app = InstalledApps.rescan();
        assertEquals(2, app.getRunningApps().size());

        IgnoreActivity activity = Robolectric.setupActivity(IgnoreActivity.class);
        // This test does not rely on the adapter's order before any whitelisting, so Beta's
        // position is looked up by name.
        int beta = activity.adapter.getItem(0).name.equals("Beta") ? 0 : 1;
        View row = activity.adapter.getView(beta, null, activity.listview);
        assertSame(activity.adapter.getItem(beta).icon, ((ImageView) row.findViewById(R.id.iv_le)).getDrawable());
        // The first click whitelists Beta: the status text changes and its package goes into the
        // ignored list.
        row.performClick();
        assertEquals(activity.getString(R.string.baimingdan_t),
                ((TextView) row.findViewById(R.id.tv_zhuangtai)).getText().toString());
        assertTrue(SettingsStore.getIgnoredList(app).contains("com.example.beta"));
        // The next boost leaves it out at once, and lists it again once it is taken off the list.
        assertEquals(1, app.getRunningApps().size());
        // Without a rescan, Beta drops out of the running list at once and the running memory is
        // Alpha's 5,000,000 bytes alone.
        assertEquals(5_000_000, app.getRunningMemory());
        row.performClick();
        assertEquals(2, app.getRunningApps().size());
        // The third click puts Beta back on the list, so the next scan starts with it ignored.
        row.performClick();
        activity.finish();

        // The next scan marks it from the store and leaves it out of the apps the boost stops.
        app = InstalledApps.rescan();
        assertEquals(1, app.getRunningApps().size());
        assertEquals("com.example.alpha", app.getRunningApps().get(0).packageName);
        // A new screen lists the whitelisted app first, marked with isWhiteList taken from the
        // store.
        activity = Robolectric.setupActivity(IgnoreActivity.class);
        FileInfo first = activity.adapter.getItem(0);
        assertEquals("Beta", first.name);
        assertTrue(first.isWhiteList);

        activity.adapter.getView(0, null, activity.listview).performClick();
        // Idling runs whatever the click posted to the main looper before the store is read back.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SettingsStore.getIgnoredList(app).contains("com.example.beta"));
    }

    @Test
    public void searchFiltersTheListByName() {
        InstalledApps.install("com.example.alpha", "Alpha", 2000, 5_000_000, 0);
        InstalledApps.install("com.example.beta", "Beta", 1000, 9_000_000, 0);
        InstalledApps.rescan();
        IgnoreActivity activity = Robolectric.setupActivity(IgnoreActivity.class);
        // After the click on iv_setting and a second of idling, search_edit_text takes the query.
        activity.iv_setting.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // "Bet" matches Beta only, so the adapter shrinks to one row; the clear button brings both
        // back.
        activity.search_edit_text.setText("Bet");
        assertEquals(1, activity.adapter.getCount());
        assertEquals("Beta", activity.adapter.getItem(0).name);
        activity.clear.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(2, activity.adapter.getCount());
    }
}
