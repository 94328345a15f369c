/*
 * Tests MyFloatService's floating ball. Setup makes a launcher package both the resolved home
 * activity and the most recently used app, and leaves 1 GB of 4 GB free. The test waits for the
 * ball to appear in the window manager, checks its text and touch flags, drags it, taps it, waits
 * for it to return and then destroys the service.
 */
package com.dornelor.cleaner.cybenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;


import app.cybenia.FloatWindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FreeingActivityManager.class)
public class MyFloatServiceTest {
    static final String LAUNCHER = "com.example.launcher";
    Application app;

    @Before
    public void setUp() {
        // FloatWindowManager keeps a static instance; clearing it makes the service build a new
        // ball here instead of reusing one from an earlier test.
        FloatWindowManager.instance = null;
        app = RuntimeEnvironment.getApplication();
        FreeingActivityManager.reset((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE), 1L << 30);
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = LAUNCHER;
        home.activityInfo.processName = LAUNCHER;
        home.activityInfo.name = LAUNCHER + ".Home";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
        long now = System.currentTimeMillis();
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        // All time stamps are now, so the launcher is the most recently used package when the
        // service checks.
        shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_BEST, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName(LAUNCHER).setFirstTimeStamp(now).setLastTimeStamp(now).setLastTimeUsed(now).build());
    }

    /**
     * Polls up to 200 rounds of 50 ms looper time and 10 ms real sleep for the ball to be among
     * the window's views, then asserts that it is.
     */
    static void awaitBall(ShadowWindowManagerImpl wm, FloatCircleView ball) throws Exception {
        for (int i = 0; i < 200 && !wm.getViews().contains(ball); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(wm.getViews().contains(ball));
    }

    /** A touch at screen height y; the ball's window follows the finger, so it lands on the ball. */
    static void touch(FloatCircleView ball, int action, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(t, t, action, 10, y, 0);
        // setLocation moves the view-relative point to (5,5), inside the ball, while the raw
        // screen position stays at (10, y); the drag follows that raw position.
        event.setLocation(5, 5);
        ball.dispatchTouchEvent(event);
    }

    /**
     * The float setting starts the service: over the home screen the ball shows memory use and
     * takes touches, a tap opens the panel; switched off, the ball goes.
     */
    @Test
    public void ballShowsMemoryOverHomeAndOpensPanel() throws Exception {
        // The instance is read right after create and startCommand, so by then the service must
        // have built the ball's window manager.
        ServiceController<MyFloatService> service = Robolectric.buildService(MyFloatService.class).create().startCommand(0, 1);
        FloatCircleView ball = FloatWindowManager.instance.circleView;
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        awaitBall(wm, ball);
        // 1 GB free of 4 gives (4 − 1) / 4 = 75% in use.
        assertEquals("75%", ball.text); // 3 of 4 GB in use
        // A zero result means FLAG_NOT_TOUCHABLE is clear, so the ball window takes touches.
        assertEquals(0, FloatWindowManager.instance.layoutParams.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        // Dragged up the screen and let go, it stays where it is; a tap opens the panel.
        touch(ball, MotionEvent.ACTION_DOWN, 300);
        // Moving from y 300 to 100 makes this a drag rather than a tap, so lifting the finger must
        // start no activity.
        touch(ball, MotionEvent.ACTION_MOVE, 100);
        touch(ball, MotionEvent.ACTION_UP, 100);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(wm.getViews().contains(ball));

        ball.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(FloatActivity.class.getName(), started.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        // After the click, the ball leaves the window while the panel is open.
        assertFalse(wm.getViews().contains(ball));

        // Still over the home screen it comes back, until the ball is switched off.
        awaitBall(wm, ball);
        service.destroy();
        // Three seconds of looper time would let any pending re-show run; the ball must still be
        // gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(wm.getViews().contains(ball));
    }
}
