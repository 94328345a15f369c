/*
 * Picks the duck theme on the theme screen and checks that it is stored and marked when the screen
 * is reopened. The choice is written through PrefsCache under charge_saver_type, with hor_bar as
 * the default, and it also switches _ChargeSaver_ on. The first screen is destroyed before a
 * second one is built, so the second can only show stored values.
 */
package com.dornelor.cleaner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.system.util.PrefsCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

    @Test
    public void chosenThemeIsStoredAndMarkedWhenReopened() {
        // Drops PrefsCache's cached preferences so this test's application is the one read.
        PrefsCache.prefs = null;
        ActivityController<ThemeActivity> controller = Robolectric.buildActivity(ThemeActivity.class).setup();
        ThemeActivity activity = controller.get();
        // With nothing stored, the bar theme is marked and the duck mark is hidden.
        assertEquals(View.VISIBLE, activity.iv_hor_bar.getVisibility());
        assertEquals(View.INVISIBLE, activity.iv_duck.getVisibility());

        activity.rl_duck.performClick();
        assertEquals("duck", PrefsCache.getString(activity, "charge_saver_type", "hor_bar"));
        assertTrue(PrefsCache.getValue(activity, "_ChargeSaver_", false));
        controller.pause().stop().destroy();

        activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.iv_duck.getVisibility());
        assertEquals(View.INVISIBLE, activity.iv_hor_bar.getVisibility());
    }
}
