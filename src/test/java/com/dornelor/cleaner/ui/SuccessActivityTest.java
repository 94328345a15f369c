/*
 * Checks the result page shown after a clean. It covers how the page prints the freed size, when
 * its success view and ad cards appear as the main looper's clock moves on, how the page scrolls
 * to its end, and what the rate and back controls do. The first test drives SuccessActivity from
 * an intent with size, code and from extras. The second opens SuccessActivity1 with no extras,
 * after marking the rating prompt as already shown.
 */
package com.dornelor.cleaner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dornelor.cleaner.R;

import app.system.util.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SuccessActivityTest {
    Context context = RuntimeEnvironment.getApplication();

    @Test
    @Config(qualifiers = "h240dp")
    public void showsWhatWasFreedAndRatesAndReturns() {
        // 5,000,000 bytes / 1,048,576 = 4.77 MiB, which the page shows rounded to one decimal as
        // "4.8", with the unit "MB " in its own view.
        Intent intent = new Intent(context, SuccessActivity.class)
                .putExtra("size", 5000000L).putExtra("code", 1).putExtra("from", "clearfile");
        SuccessActivity activity = Robolectric.buildActivity(SuccessActivity.class, intent).setup().get();
        assertEquals("4.8", activity.tv_clear_all.getText().toString());
        assertEquals("MB ", activity.clear_all_danwei.getText().toString());
        // With code 1 the statistics panel stays hidden.
        assertEquals(View.GONE, activity.clean_tongji.getVisibility());
        // Idling 2 s of simulated time runs the delayed posts that reveal the success view; the ad
        // card needs a further 5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, activity.success.getVisibility());
        // The rocket's end shows the ad card and scrolls the page to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, activity.ad_native_2.getVisibility());
        // A drawn frame moves the page along its scroller.
        View decor = activity.getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        // On a short screen the content runs on past the scroll view's own bottom edge.
        int end = activity.scrollView.getChildAt(0).getHeight() - activity.scrollView.getHeight();
        assertTrue(end > activity.scrollView.getBottom());
        assertEquals(end, activity.scrollView.getScrollY());

        // The rate button opens an ACTION_VIEW intent, hides the first ad card and records that
        // the rating prompt was shown.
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
        // Marking the prompt as shown before the page opens is what keeps ad_native_1 hidden.
        SettingsStore.setRatingPrompted(context, true);
        SuccessActivity1 activity = Robolectric.buildActivity(SuccessActivity1.class).setup().get();
        // Without a size extra, the unit view shows the nor_laji text and the number view is gone.
        assertEquals(context.getString(R.string.nor_laji), activity.clear_all_danwei.getText().toString());
        assertEquals(View.GONE, activity.tv_clear_all.getVisibility());
        assertEquals(View.GONE, activity.ad_native_1.getVisibility());
        // With no code SuccessActivity1 shows the statistics panel (its default is 0).
        assertEquals(View.VISIBLE, activity.clean_tongji.getVisibility());
        // The rocket's end, 2 s in, lets the page show its ad card.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, activity.ad_native_2.getVisibility());

        // The system back button also ends with RESULT_FIRST_USER, the same code the ll_ll control
        // gives in the first test.
        activity.onBackPressed();
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(activity).getResultCode());
    }
}
