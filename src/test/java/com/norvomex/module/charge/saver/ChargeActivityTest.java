/*
 * Exercises the charging screen the way a phone would. A sticky battery broadcast and a
 * power-connected broadcast reach the app's receiver, which starts BatteryService; that service
 * starts KeepService and, when the saver is on, ChargeActivity. plugInAt40 walks this chain step
 * by step and returns a controller for the opened screen, or null when no screen was started. The
 * tests then check the bar or duck variant chosen by charge_saver_type: level and time texts while
 * charging and discharging, the minute-clock receiver tied to window focus, swipe-to-close, the
 * saver switch in the more menu, and the ad page opened on unlock.
 */
package com.norvomex.module.charge.saver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.charge.listener.ViewIds;
import app.system.util.PrefsCache;

import com.norvomex.module.charge.saver.service.BatteryService;
import com.norvomex.module.charge.saver.view.ADLabel;
import com.norvomex.module.charge.saver.service.KeepService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ChargeActivityTest {

    /**
     * Set afresh in setUp, since each test runs with a new application.
     */
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // PrefsCache keeps the first SharedPreferences it opened; each test has a new application.
        PrefsCache.prefs = null;
    }

    static Intent battery(int level, int plugged) {
        // EXTRA_SCALE is 100, so the level reads directly as a percent. The status is charging
        // exactly when a plug type is given, so battery(50, 0) reads as discharging.
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_STATUS, plugged != 0
                        ? BatteryManager.BATTERY_STATUS_CHARGING : BatteryManager.BATTERY_STATUS_DISCHARGING);
    }

    /** The charger goes in at 40 %: the app's receiver, service and activity run as on a phone. */
    ActivityController<ChargeActivity> plugInAt40() {
        // Sent as sticky, so anything that registers for battery changes later still receives this
        // level.
        app.sendStickyBroadcast(battery(40, BatteryManager.BATTERY_PLUGGED_AC));
        // setPackage limits delivery to this app's receivers.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED).setPackage(app.getPackageName()));
        // Idling the main looper delivers the broadcast.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(BatteryService.class.getName(), service.getComponent().getClassName());
        // Robolectric records started services without running them, so BatteryService is built
        // and given the recorded intent by hand.
        Robolectric.buildService(BatteryService.class, service).create().startCommand(0, 1);
        assertEquals(KeepService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Intent started = shadowOf(app).getNextStartedActivity();
        // No activity is started when the saver is switched off; saverOffDoesNotOpen relies on
        // this null.
        if (started == null) {
            return null;
        }
        assertEquals(ChargeActivity.class.getName(), started.getComponent().getClassName());
        // Building from the started intent keeps any extras the service put on it.
        return Robolectric.buildActivity(ChargeActivity.class, started).setup();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void plugInOpensBarScreenWithLevelAndTimeToFull() {
        ChargeActivity activity = plugInAt40().get();
        // With no stored charge_saver_type the bar view is used and the duck view is never
        // created.
        assertNull(activity.duckView);
        assertEquals("40%", text(activity.batteryView, ViewIds.ivy_battery_charge_saver_charging_level));
        // 60 % to go on a mains charger at 1.2 min each.
        assertEquals("Full in 1h 12min", text(activity.batteryView, ViewIds.ivy_battery_charge_saver_charging_left));
        // The talk-time text puts spaces around its units, unlike the full-in text.
        assertEquals("12 h 0 min", text(activity.batteryView, ViewIds.ivy_battery_charge_saver_talk));
        assertEquals(40, activity.batteryView.chargeView.level);
        // Bubbles are on while charging; unpluggingShowsTimeOfUseLeft sees them off after
        // unplugging.
        assertTrue(activity.batteryView.chargeView.bubblesEnabled);
        // The fill sits 2 dp inside the battery's outline, 4 px at this density.
        activity.batteryView.chargeView.draw(new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)));
        // The view was drawn into a scratch bitmap just before this, so levelRect holds the values
        // from a real frame.
        assertEquals(4f, activity.batteryView.chargeView.levelRect.left, 0f);
        assertClockFollowsTimeTick(activity.batteryView.timeText);
    }

    /**
     * The screen's minute-tick receiver goes with the window's focus, once however often it is
     * lost or gained, and the minute tick writes the clock again.
     */
    void assertClockFollowsTimeTick(TextView clock) {
        View window = clock.getRootView();
        // The count is taken before any focus change, so the test does not depend on how many
        // other receivers the app has registered.
        int receivers = timeTickReceivers();
        window.dispatchWindowFocusChanged(false);
        // The second loss must not unregister again, so the count drops by exactly one.
        window.dispatchWindowFocusChanged(false);
        assertEquals(receivers - 1, timeTickReceivers());
        window.dispatchWindowFocusChanged(true);
        // Likewise, a second gain must not register the receiver twice.
        window.dispatchWindowFocusChanged(true);
        assertEquals(receivers, timeTickReceivers());
        // The text is cleared so that only the tick broadcast can put a time back.
        clock.setText("");
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Two digits, a colon, two digits.
        assertTrue(clock.getText().toString().matches("\\d\\d:\\d\\d"));
    }

    int timeTickReceivers() {
        // Counts the receivers whose filters match ACTION_TIME_TICK.
        return shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_TIME_TICK)).size();
    }

    @Test
    public void plugInOpensDuckScreenWithLevelAndTimeToFull() {
        // Stored before the plug-in, so ChargeActivity builds the duck screen and leaves
        // batteryView null.
        PrefsCache.putValue(app, "charge_saver_type", "duck");
        ChargeActivity activity = plugInAt40().get();
        assertNull(activity.batteryView);
        assertEquals("40%", text(activity.duckView, ViewIds.ivy_battery_battery_level));
        // The duck screen shows the same 1h 12min estimate in its state text.
        assertEquals("Full in 1h 12min", text(activity.duckView, ViewIds.ivy_battery_battery_state));
        assertEquals(40, activity.duckView.beerDrawable.level);
        assertEquals(View.VISIBLE, activity.duckView.dataLine.getVisibility());
        assertClockFollowsTimeTick(activity.duckView.timeText);
    }

    @Test
    public void adLabelWithoutTextDrawsItsCornerAlone() {
        ADLabel label = new ADLabel(app, null);
        // UNSPECIFIED is 0, so both specs let the label choose its own size.
        label.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        label.layout(0, 0, label.getMeasuredWidth(), label.getMeasuredHeight());
        Canvas canvas = new Canvas(Bitmap.createBitmap(label.getWidth(), label.getHeight(), Bitmap.Config.ARGB_8888));
        // No assertion: the test passes if drawing with the default fill and then with
        // setFillTriangle(false) completes without throwing.
        label.draw(canvas);
        label.setFillTriangle(false);
        label.draw(canvas);
    }

    @Test
    public void unpluggingShowsTimeOfUseLeft() {
        ChargeActivity activity = plugInAt40().get();
        // Plug type 0 marks the battery as discharging at 50%, and the sticky broadcast updates
        // the open screen.
        app.sendStickyBroadcast(battery(50, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("50%", text(activity.batteryView, ViewIds.ivy_battery_charge_saver_charging_level));
        // 5 h for 50% is 300 min / 50 = 6 min per percent.
        assertEquals("5h 0min left", text(activity.batteryView, ViewIds.ivy_battery_charge_saver_charging_left));
        assertFalse(activity.batteryView.chargeView.bubblesEnabled);
    }

    @Test
    public void saverOffDoesNotOpen() {
        // With _ChargeSaver_ off the chain still runs as far as KeepService, which plugInAt40
        // asserts, but no screen opens.
        PrefsCache.putValue(app, "_ChargeSaver_", false);
        assertNull(plugInAt40());
    }

    static void swipeRight(View view, float distance) {
        // All four events share one down time; the moves come 100 ms apart along y = 100, starting
        // 4 px from the left edge.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 4, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 4 + distance / 2, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, 4 + distance, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 4 + distance, 100, 0));
    }

    @Test
    public void swipeClosesEachScreenAndShortDragDoesNot() {
        ChargeActivity bar = plugInAt40().get();
        // Drag distances are fractions of the display width.
        int width = bar.getWindowManager().getDefaultDisplay().getWidth();
        // A quarter-width drag is too short: the view returns to translation 0 and the screen
        // stays open.
        swipeRight(bar.batteryView, width / 4f);
        assertFalse(bar.isFinishing());
        assertEquals(0f, bar.batteryView.getTranslationX(), 0f);
        // A drag of 80% of the width closes the screen.
        swipeRight(bar.batteryView, width * 0.8f);
        assertTrue(bar.isFinishing());

        PrefsCache.putValue(app, "charge_saver_type", "duck");
        // Built directly without an intent, after the duck type has been chosen.
        ChargeActivity duck = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        swipeRight(duck.duckView, width / 4f);
        assertFalse(duck.isFinishing());
        swipeRight(duck.duckView, width * 0.8f);
        assertTrue(duck.isFinishing());
    }

    @Test
    public void unlockOpensAdPageWhenConfigAsksAndItClosesWithoutAd() {
        // The extra-data property carries a JSON config that asks for the charging ad page. It is
        // set only around the unlock and cleared in finally, so other tests never see it.
        System.setProperty("androidsdk.extraData", "{\"charging\":1}");
        try {
            ActivityController<ChargeActivity> controller = plugInAt40();
            swipeRight(controller.get().batteryView, controller.get().getWindowManager().getDefaultDisplay().getWidth() * 0.8f);
            // The screen is closed by the swipe and taken through destroy before the started
            // activities are read below.
            controller.pause().stop().destroy();
        } finally {
            System.clearProperty("androidsdk.extraData");
        }
        Intent ad = shadowOf(app).getNextStartedActivity();
        assertEquals(ADActivity.class.getName(), ad.getComponent().getClassName());
        // No ad is loaded in the test, so ADActivity is already finishing once setup returns.
        assertTrue(Robolectric.buildActivity(ADActivity.class, ad).setup().get().isFinishing());
    }

    @Test
    public void switchInMoreMenuTurnsSaverOff() {
        ChargeActivity bar = plugInAt40().get();
        // The more button reveals the switch row.
        bar.batteryView.moreLayout.performClick();
        assertEquals(View.VISIBLE, bar.batteryView.switchLayout.getVisibility());
        bar.batteryView.switchCheckBox.performClick();
        // The default true is passed so that a false result shows the switch really wrote false.
        assertFalse(PrefsCache.getValue(app, "_ChargeSaver_", true));
        assertEquals(View.GONE, bar.batteryView.switchLayout.getVisibility());

        // The saver is switched back on so the duck screen, built directly, can be checked the
        // same way.
        PrefsCache.putValue(app, "_ChargeSaver_", true);
        PrefsCache.putValue(app, "charge_saver_type", "duck");
        ChargeActivity duck = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        duck.duckView.duckMore.performClick();
        assertEquals(View.VISIBLE, duck.duckView.duckSwitchLayout.getVisibility());
        duck.duckView.duckSwitch.performClick();
        assertFalse(PrefsCache.getValue(app, "_ChargeSaver_", true));
        assertEquals(View.GONE, duck.duckView.duckSwitchLayout.getVisibility());
    }
}
