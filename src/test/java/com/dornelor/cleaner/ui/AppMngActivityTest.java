/*
 * Tests the app-manager screen against three apps installed through InstalledApps with chosen
 * install times, sizes and last-use times. The setup method waits until a worker thread has filled
 * the adapter. The tests then read the names back in order through shown() to check the three sort
 * orders, search, uninstall through ACTION_DELETE followed by a package-removed broadcast, and a
 * shadow image that depends on the laid-out height.
 */
package com.dornelor.cleaner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.entity.FileInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppMngActivityTest {
    private CleanApplication app;
    private AppMngActivity activity;

    @Before
    public void openWithThreeApps() {
        long now = System.currentTimeMillis();
        // Alpha is the newest install and never ran, Beta the biggest, Gamma the last used.
        InstalledApps.install("com.example.alpha", "Alpha", 3000, 5_000_000, 0);
        InstalledApps.install("com.example.beta", "Beta", 1000, 9_000_000, now - 3_600_000);
        InstalledApps.install("com.example.gamma", "Gamma", 2000, 1_000_000, now - 60_000);
        // The application returned by rescan is kept for the broadcast and installed-list checks
        // in the uninstall test.
        app = InstalledApps.rescan();
        activity = Robolectric.buildActivity(AppMngActivity.class,
                new Intent(app, AppMngActivity.class).putExtra("title", "Apps")).setup().get();
        // The rows come in one by one from a worker thread.
        long end = System.currentTimeMillis() + 10000;
        // The loop ends at three rows or after 10 s; it asserts nothing, so a slow load shows up
        // as a wrong list in the test itself.
        while (activity.adapter.getCount() < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            InstalledApps.sleep(20);
        }
    }

    @Test
    public void listsInstalledAppsNewestFirstAndSortsBySizeAndUse() {
        // Install order, newest first: Alpha (3000), Gamma (2000), Beta (1000).
        assertEquals(List.of("Alpha", "Gamma", "Beta"), shown());
        View row = activity.adapter.getView(0, null, activity.listview);
        assertEquals("Alpha", ((TextView) row.findViewById(R.id.tv_app_lable)).getText().toString());
        // assertSame: the row shows the very Drawable object stored on the item.
        assertSame(activity.adapter.getItem(0).icon, ((ImageView) row.findViewById(R.id.titl_iv)).getDrawable());

        activity.rl_app_size.performClick();
        // By size, largest first: Beta 9_000_000, Alpha 5_000_000, Gamma 1_000_000.
        assertEquals(List.of("Beta", "Alpha", "Gamma"), shown());
        // Only the active sort's arrow is visible; the install-date arrow becomes invisible.
        assertEquals(View.VISIBLE, activity.iv_app_size.getVisibility());
        assertEquals(View.INVISIBLE, activity.iv_install_data.getVisibility());

        activity.rl_runing_time.performClick();
        // By last use: Gamma (a minute ago), Beta (an hour ago), Alpha (0, never run).
        assertEquals(List.of("Gamma", "Beta", "Alpha"), shown());
        activity.rl_install_data.performClick();
        // Choosing install date again brings back the first order.
        assertEquals(List.of("Alpha", "Gamma", "Beta"), shown());
    }

    @Test
    public void searchShowsMatchingNamesUntilClosed() {
        activity.iv_setting.performClick();
        // Advancing the looper clock a second lets the switch to the search bar finish before its
        // visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_container).getVisibility());

        activity.search_edit_text.setText("mm");
        // Of the three labels, only Gamma contains "mm".
        assertEquals(List.of("Gamma"), shown());

        // Closing the search restores the normal bar and all three rows.
        activity.clear.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.normal_bar).getVisibility());
        assertEquals(3, shown().size());
    }

    @Test
    public void uninstallAsksTheSystemAndDropsTheRemovedApp() {
        // In the default order position 2 is Beta; clicking its row makes it the target of the
        // confirm button.
        activity.adapter.getView(2, null, activity.listview).performClick();
        activity.bt_queren.performClick();
        Intent delete = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.example.beta", delete.getDataString());

        // The package is removed from the package manager before the broadcast, so the screen and
        // the application's installed list both see it gone.
        shadowOf(app.getPackageManager()).deletePackage("com.example.beta");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.beta")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Alpha", "Gamma"), shown());
        for (FileInfo info : app.getInstalledApps()) {
            assertFalse(info.packageName.equals("com.example.beta"));
        }
    }

    @Test
    public void shadowShowsOnlyWhileRowsAreBelowTheList() {
        // In a 300-pixel window the rows reach below the list and the shadow shows; at 2000 pixels
        // they all fit and it is hidden.
        layOut(300);
        assertEquals(View.VISIBLE, activity.iv_touying.getVisibility());
        layOut(2000);
        assertEquals(View.INVISIBLE, activity.iv_touying.getVisibility());
    }

    private void layOut(int height) {
        // Measures and lays out the whole decor view at 480 pixels wide and the given height with
        // EXACTLY specs, standing in for a window layout pass.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, height);
    }

    /**
     * Collects item names in adapter order, so sort and filter results can be compared as one
     * list.
     */
    private List<String> shown() {
        List<String> names = new ArrayList<>();
        for (FileInfo info : activity.adapter.getItems()) {
            names.add(info.name);
        }
        return names;
    }
}
