/*
 * Shows an UpdateDialog on a Robolectric AppCompatActivity, attaching a listener that records
 * which callback runs. The test then checks that the cancel view calls onCancel alone, opens no
 * screen and closes the dialog.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.res.Ids;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {
    AppCompatActivity activity;
    UpdateDialog dialog;
    /**
     * Callback names in the order they ran; comparing its toString with "[cancel]" proves onUpdate
     * never ran.
     */
    final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(AppCompatActivity.class);
        // As MainActivity.checkUpdate does: show, then set the listener.
        dialog = new UpdateDialog(activity).show().setListener(new UpdateDialog.UpdateListener() {
            public void onUpdate(UpdateDialog d) { calls.add("update"); }
            public void onCancel(UpdateDialog d) { calls.add("cancel"); }
        });
    }

    @Test
    public void cancelOnlyCloses() {
        dialog.cancelView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("[cancel]", calls.toString());
        // The wrapped dialog must no longer be showing after the cancel click.
        assertFalse(dialog.dialog.isShowing());
    }
}
