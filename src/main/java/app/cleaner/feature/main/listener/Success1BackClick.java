package app.cleaner.feature.main.listener;

import android.view.View;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.ui.SuccessActivity1;

/** Back arrow at the top left: returns to the caller with RESULT_FIRST_USER, like the back key. */
public class Success1BackClick implements View.OnClickListener {
    public final SuccessActivity1 activity;

    public Success1BackClick(SuccessActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AndroidSdk.track(SuccessActivity1.getTrackName(activity), "左上角返回", "", 1);
        activity.setResult(SuccessActivity1.RESULT_FIRST_USER);
        activity.finish();
    }
}
