/*
 * Top-left back click for SuccessActivity: tracks the event under the activity's track name and
 * finishes with a result code for the caller.
 */
package app.cleaner.feature.main.listener;

import android.view.View;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.ui.SuccessActivity;

/** Back arrow at the top left: returns to the caller with RESULT_FIRST_USER, like the back key. */
public class SuccessBackClick implements View.OnClickListener {
    public final SuccessActivity activity;

    public SuccessBackClick(SuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AndroidSdk.track(SuccessActivity.getTrackName(activity), "左上角返回", "", 1);
        // The result is set before finish; set afterwards, the caller would get RESULT_CANCELED.
        activity.setResult(SuccessActivity.RESULT_FIRST_USER);
        activity.finish();
    }
}
