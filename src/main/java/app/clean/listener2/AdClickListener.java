/*
 * Click handler for the splash countdown. It leaves the splash at once instead of waiting for the
 * timer.
 */
package app.clean.listener2;

import android.view.View;

import com.dornelor.cleaner.ui.LodingActivity;
import com.dornelor.cleaner.ui.MainActivity;

/** The countdown on the splash ad skips it: straight on to MainActivity. */
public class AdClickListener implements View.OnClickListener {
    public final LodingActivity activity;

    public AdClickListener(LodingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The round listener is cleared first, so AdRoundListener cannot open MainActivity a
        // second time when the timer ends.
        activity.load_time.setCustomRoundListener(null);
        activity.openActivity(MainActivity.class);
        activity.finish();
    }
}
