/*
 * Checks the overlay-permission guide. start builds it with the title and description given as
 * string resource ids, and each test taps one control. The description view must show the resolved
 * des string, and both the OK button and the root view finish the screen.
 */
package com.norvomex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dornelor.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.res.Ids;

@RunWith(RobolectricTestRunner.class)
public class PermissionSwitchActivityTest {

    /**
     * Both tests share this setup, so they see the same extras.
     */
    PermissionSwitchActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionSwitchActivity.class)
                .putExtra("title", R.string.ivy_permission_system_alert_window_title)
                .putExtra("des", R.string.ivy_permission_system_alert_window_des);
        return Robolectric.buildActivity(PermissionSwitchActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePermissionAndFinishesOnOk() {
        PermissionSwitchActivity activity = start();
        assertEquals(activity.getString(R.string.ivy_permission_system_alert_window_des),
                ((TextView) activity.findViewById(Ids.permission_des)).getText().toString());
        activity.findViewById(Ids.permission_ok).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapOutsideTheCardFinishes() {
        PermissionSwitchActivity activity = start();
        // A click on the root view, outside the card, finishes the screen just as OK does.
        activity.findViewById(Ids.rootview).performClick();
        assertTrue(activity.isFinishing());
    }
}
