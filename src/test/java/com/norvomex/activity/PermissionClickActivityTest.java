/*
 * Opens the permission prompt with title and des extras that carry string resource ids rather than
 * text. It checks the title and app name the prompt shows, then checks that its OK button finishes
 * it. View ids are looked up through Ids rather than R.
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
public class PermissionClickActivityTest {

    @Test
    public void showsThePermissionAndFinishesOnOk() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionClickActivity.class)
                .putExtra("title", R.string.ivy_permission_usage_access_settings_title)
                .putExtra("des", R.string.ivy_permission_usage_access_settings_des);
        PermissionClickActivity activity = Robolectric.buildActivity(PermissionClickActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.ivy_permission_usage_access_settings_title),
                ((TextView) activity.findViewById(Ids.permission_title)).getText().toString());
        assertEquals(activity.getString(R.string.app_name),
                ((TextView) activity.findViewById(Ids.permission_app_name)).getText().toString());
        // Tapping OK is enough to finish the prompt; nothing is asserted about what is started
        // afterwards.
        activity.findViewById(Ids.permission_ok).performClick();
        assertTrue(activity.isFinishing());
    }
}
