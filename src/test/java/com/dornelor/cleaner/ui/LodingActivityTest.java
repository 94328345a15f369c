/*
 * Checks that the splash screen starts MainActivity and finishes itself about two seconds in, for
 * both values of KEY_LOADING.
 */
package com.dornelor.cleaner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.system.util.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LodingActivityTest {
    @Test
    public void splashHandsOverToHomeAfterItsDelay() {
        // KEY_LOADING 0 waits for the native ad, 1 for the full-screen ad: with no ad both go on.
        for (int loading = 0; loading <= 1; loading++) {
            SettingsStore.saveInt(RuntimeEnvironment.getApplication(), "KEY_LOADING", loading);
            // The setting is saved before the activity is built, so each pass's splash starts with
            // its own value.
            LodingActivity splash = Robolectric.buildActivity(LodingActivity.class).setup().get();
            // At 1.9 seconds nothing has started yet, and 0.2 seconds more, 2.1 in all, must bring
            // the hand-off, which pins it between those two times.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
            assertEquals(null, shadowOf(splash).getNextStartedActivity());

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(splash.isFinishing());
        }
    }
}
