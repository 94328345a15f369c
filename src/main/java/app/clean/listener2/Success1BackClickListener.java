/*
 * Click handler for SuccessActivity1's top-left back view: it sends a tracking event under the
 * activity's track name, then closes the screen with a result code for the caller.
 */
package app.clean.listener2;

import android.view.View;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.ui.SuccessActivity1;

/**
 * Back button at the top left: logs the event and finishes with result code 1 for the caller's
 * onActivityResult.
 */
public class Success1BackClickListener implements View.OnClickListener {
    public final SuccessActivity1 activity;

    public Success1BackClickListener(SuccessActivity1 activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        AndroidSdk.track(SuccessActivity1.getTrackName(this.activity), "左上角返回", "", 1);
        // setResult has to come before finish; set afterwards, the caller would receive the
        // default RESULT_CANCELED instead.
        this.activity.setResult(SuccessActivity1.RESULT_FIRST_USER);
        this.activity.finish();
    }
}
