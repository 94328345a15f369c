/*
 * Drives CoolingActivity from creation to its hand-off. A sticky battery broadcast sets the
 * temperature before onCreate, and a second one lowers it before the run plays out on the main
 * looper. The test then reads the intent the activity started and checks that the activity
 * finished itself.
 */
package com.dornelor.cleaner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CoolingActivityTest {

    @Test
    public void coolingRunReportsTheDegreesItCooled() {
        // EXTRA_TEMPERATURE is in tenths of a degree, so 412 is 41.2 degrees; it is sent before
        // create() so it is the reading in place when the run starts in onCreate.
        setTemperature(412);
        ActivityController<CoolingActivity> controller = Robolectric.buildActivity(CoolingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CoolingActivity.class).putExtra("title", "Cooler"));
        CoolingActivity activity = controller.create().get();
        assertEquals("Cooler", activity.tv_title.getText().toString());
        // The device cools while the run plays (the run starts in onCreate).
        setTemperature(385);
        controller.start().postCreate(null).resume().visible();
        // Five seconds of main-looper time play the whole run out; from 41.2 to 38.5 degrees the
        // drop is 2.7, and the run is expected to report 2 in the "cpu" extra.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.dornelor.cleaner.ui.SuccessActivity", result.getComponent().getClassName());
        assertEquals("cooling", result.getStringExtra("from"));
        assertEquals(2, result.getIntExtra("cpu", 0));
        assertTrue(activity.isFinishing());
    }

    /**
     * Sent sticky, so the latest value stays the answer to any later registration for
     * ACTION_BATTERY_CHANGED, and each call replaces the one before.
     */
    private static void setTemperature(int tenths) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, tenths));
    }
}
