package com.dornelor.cleaner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dornelor.cleaner.R;

import app.system.util.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SuccessActivityTest {
    Context context = RuntimeEnvironment.getApplication();

    @Test
    public void showsWhatWasFreedAndRatesAndReturns() {
        Intent intent = new Intent(context, SuccessActivity.class)
                .putExtra("size", 5000000L).putExtra("code", 1).putExtra("from", "clearfile");
        SuccessActivity activity = Robolectric.buildActivity(SuccessActivity.class, intent).setup().get();
        assertEquals("4.8", activity.tv_clear_all.getText().toString());
        assertEquals("MB ", activity.clear_all_danwei.getText().toString());
        assertEquals(View.GONE, activity.clean_tongji.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, activity.success.getVisibility());

        activity.good.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(View.GONE, activity.ad_native_1.getVisibility());
        assertTrue(SettingsStore.isRatingPrompted(context));

        activity.ll_ll.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(activity).getResultCode());
    }

    @Test
    public void nothingFreedAndTheRatedCardStaysAway() {
        SettingsStore.setRatingPrompted(context, true);
        SuccessActivity1 activity = Robolectric.buildActivity(SuccessActivity1.class).setup().get();
        assertEquals(context.getString(R.string.nor_laji), activity.clear_all_danwei.getText().toString());
        assertEquals(View.GONE, activity.tv_clear_all.getVisibility());
        assertEquals(View.GONE, activity.ad_native_1.getVisibility());
        // With no code SuccessActivity1 shows the statistics panel (its default is 0).
        assertEquals(View.VISIBLE, activity.clean_tongji.getVisibility());

        activity.onBackPressed();
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(activity).getResultCode());
    }
}
