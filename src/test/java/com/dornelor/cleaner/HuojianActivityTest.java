/*
 * Starts HuojianActivity under Robolectric, with FreeingActivityManager shadowing the
 * ActivityManager so that each background kill frees 1 GB. It then waits for the result dialog and
 * checks the amount it reports. One installed package other than the app gives the activity
 * something to kill.
 */
package com.dornelor.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;


import app.system.util.SizeFormatter;

import com.dornelor.cleaner.cybenia.FreeingActivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FreeingActivityManager.class)
public class HuojianActivityTest {

    /** The shortcut start frees the other apps' memory while the rocket flies, then shows the amount. */
    @Test
    public void rocketRunReportsFreedMemory() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Starts with 1 GB of the 4 GB total free. The one other package yields one kill of
        // FREED_PER_KILL (1 GB), which is the amount expected in the dialog.
        FreeingActivityManager.reset((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE), 1L << 30);
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.game";
        shadowOf(app.getPackageManager()).installPackage(other);

        HuojianActivity activity = Robolectric.buildActivity(HuojianActivity.class).setup().get();
        // Polls up to 300 rounds. Each round sleeps 10 ms of real time so work on other threads
        // can advance, and idles 50 ms of looper time for main-thread animation and callbacks. The
        // loop stops as soon as the dialog shows.
        for (int i = 0; i < 300 && (activity.resultDialog == null || !activity.resultDialog.isShowing()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(activity.resultDialog.isShowing());
        TextView amount = activity.resultDialog.getWindow().findViewById(R.id.text_description);
        assertEquals(SizeFormatter.formatSize(1L << 30), amount.getText().toString());
    }
}
