/*
 * Round listener set on load_time. It opens MainActivity and finishes the splash, unless
 * AdClickListener cleared it first.
 */
package app.clean.listener2;

import com.dornelor.cleaner.ui.LodingActivity;
import com.dornelor.cleaner.ui.MainActivity;
import com.dornelor.cleaner.view.LoadTime;

/** The splash ad's countdown ran out: on to MainActivity. */
public class AdRoundListener implements LoadTime.CustomRoundListener {
    public final LodingActivity activity;

    public AdRoundListener(LodingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.openActivity(MainActivity.class);
        activity.finish();
    }
}
