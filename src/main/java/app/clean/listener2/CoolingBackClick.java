/*
 * Back-tap listener for CoolingActivity that simply finishes it, with no tracking event, unlike
 * the clean and speed-up back listeners.
 */
package app.clean.listener2;

import android.view.View;

import com.dornelor.cleaner.ui.CoolingActivity;

public class CoolingBackClick implements View.OnClickListener {
    public final CoolingActivity coolingActivity;

    public CoolingBackClick(CoolingActivity coolingActivity) {
        this.coolingActivity = coolingActivity;
    }

    @Override
    public void onClick(View v) {
        coolingActivity.finish();
    }
}
