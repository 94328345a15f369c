/*
 * Round-trips a boolean and a string through PrefsCache under Robolectric. It then reads the
 * string straight from the private "_DB_" shared preferences, which shows that putValue writes
 * through to that file.
 */
package app.system.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsCacheTest {

    @Test
    public void storedValuesComeBackWithTheirTypesAndMissingKeysGiveTheDefault() {
        // The static field is cleared so that PrefsCache opens the preferences for this test's
        // application instead of reusing one kept from an earlier test.
        PrefsCache.prefs = null;
        Context context = RuntimeEnvironment.getApplication();
        // Nothing is stored yet, so the default passed in (true) comes back.
        assertTrue(PrefsCache.getValue(context, "_ChargeSaver_", true));
        PrefsCache.putValue(context, "_ChargeSaver_", false);
        PrefsCache.putValue(context, "charge_saver_type", "duck");
        assertFalse(PrefsCache.getValue(context, "_ChargeSaver_", true));
        assertEquals("duck", PrefsCache.getValue(context, "charge_saver_type", "hor_bar"));
        assertEquals("duck", context.getSharedPreferences("_DB_", Context.MODE_PRIVATE).getString("charge_saver_type", null));
    }
}
