/*
 * Drives the settings screen by clicking rows of its list and checking what each row changes:
 * flags stored in SettingsStore, services stopped or started, and screens opened. The static
 * helpers address rows by SettingAdapter's ITEM_ positions: open builds a resumed screen, click
 * taps a row, and checked reads that row's SettingEntity flag. The first test toggles every switch
 * and then opens a second screen to see the stored state read back. The other two cover the
 * overlay permission guide and the rows that link to other screens.
 */
package com.dornelor.cleaner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;

import com.dornelor.cleaner.cybenia.MyFloatService;
import com.dornelor.cleaner.entity.SettingEntity;
import com.dornelor.cleaner.utils.NotifactionShow;
import com.norvomex.activity.PermissionSwitchActivity;

import app.cleaner.adapter.SettingAdapter;
import app.system.util.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * setup() runs create, start, post-create, resume and visible, so the list and its adapter
     * exist by the time this returns.
     */
    static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    static void click(SettingActivity activity, int position) {
        ListView list = activity.listview;
        // Asks the adapter for a fresh row with no recycled view and clicks it, so the toggle
        // reacts only if getView itself attaches the row's click handling.
        list.getAdapter().getView(position, null, list).performClick();
    }

    static boolean checked(SettingActivity activity, int position) {
        return ((SettingEntity) activity.listview.getAdapter().getItem(position)).check;
    }

    @Test
    public void switchesFlipTheirSettingAndPersist() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Granting overlay drawing up front lets the float ball switch turn off directly instead
        // of opening the permission guide covered by the second test.
        ShadowSettings.setCanDrawOverlays(true);
        SettingActivity activity = open();
        // Both notice switches start on, so each first click below turns its setting off.
        assertTrue(checked(activity, SettingAdapter.ITEM_NOTICE_CLEAN));
        assertTrue(checked(activity, SettingAdapter.ITEM_NOTICE_SHORTCUT));

        click(activity, SettingAdapter.ITEM_NOTICE_CLEAN);
        assertFalse(SettingsStore.isNotifyToggleOn(activity));

        click(activity, SettingAdapter.ITEM_NOTICE_SHORTCUT);
        assertFalse(SettingsStore.isNotifiEnabled(activity));
        assertEquals(NotifactionShow.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        // The second tap turns the shortcut back on and starts NotifactionShow with the
        // "notification" action, so the stored flag ends true and the reopened screen shows it
        // checked.
        click(activity, SettingAdapter.ITEM_NOTICE_SHORTCUT);
        assertTrue(SettingsStore.isNotifiEnabled(activity));
        Intent started = app.getNextStartedService();
        assertEquals(NotifactionShow.class.getName(), started.getComponent().getClassName());
        assertEquals("notification", started.getAction());

        click(activity, SettingAdapter.ITEM_FLOAT_BALL);
        assertFalse(SettingsStore.isFloatEnabled(activity));
        assertEquals(MyFloatService.class.getName(), app.getNextStoppedService().getComponent().getClassName());

        click(activity, SettingAdapter.ITEM_UNLOAD);
        assertTrue(SettingsStore.getBooleanOrFalse(activity, "KEY_UNLOAD"));

        // The charge saver's starting state is not fixed by this test, so it is read first and the
        // reopened screen must show its opposite.
        boolean charge = checked(activity, SettingAdapter.ITEM_CHARGE_SAVER);
        click(activity, SettingAdapter.ITEM_CHARGE_SAVER);

        // A new settings screen shows what was stored.
        SettingActivity again = open();
        assertFalse(checked(again, SettingAdapter.ITEM_NOTICE_CLEAN));
        assertTrue(checked(again, SettingAdapter.ITEM_NOTICE_SHORTCUT));
        assertFalse(checked(again, SettingAdapter.ITEM_FLOAT_BALL));
        assertTrue(checked(again, SettingAdapter.ITEM_UNLOAD));
        assertEquals(!charge, checked(again, SettingAdapter.ITEM_CHARGE_SAVER));
    }

    @Test
    public void floatBallWithoutOverlayPermissionSendsTheUserToGrantIt() {
        SettingActivity activity = open();
        // Without setCanDrawOverlays the permission is missing, so the tap must leave the stored
        // float flag unchanged.
        boolean before = SettingsStore.isFloatEnabled(activity);
        click(activity, SettingAdapter.ITEM_FLOAT_BALL);
        // The guide opens over the settings screen, so it is the latest start.
        assertEquals(PermissionSwitchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity hands out starts from the newest back, so this second call
        // returns the earlier intent, the system overlay permission settings.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(before, SettingsStore.isFloatEnabled(activity));
    }

    @Test
    public void linkRowsOpenTheirScreensAndBackReturns50() {
        SettingActivity activity = open();
        click(activity, SettingAdapter.ITEM_WHITELIST);
        assertEquals(IgnoreActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, SettingAdapter.ITEM_COOLING);
        assertEquals(CoolingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // ll_ll acts as the back control: tapping it finishes the screen with result code 50.
        activity.ll_ll.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(50, shadowOf(activity).getResultCode());
    }
}
