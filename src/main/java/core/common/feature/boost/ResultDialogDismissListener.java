/*
 * Any dismissal, whether by button, back key or outside touch, finishes the activity. That makes
 * the dialog the last thing this screen shows.
 */
package core.common.feature.boost;

import android.content.DialogInterface;

import com.dornelor.cleaner.HuojianActivity;

/**
 * Closing the result dialog ends the rocket screen.
 */
public class ResultDialogDismissListener implements DialogInterface.OnDismissListener {

    public final HuojianActivity activity;

    public ResultDialogDismissListener(HuojianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
