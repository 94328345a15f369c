/*
 * Hides ad_native_1 and does nothing else: no tracking event and no stored flag, in contrast to
 * the good and bad rating handlers.
 */
package app.cleaner.feature.main.listener;

import android.view.View;

import com.dornelor.cleaner.ui.SuccessActivity;

/** The card's close icon removes the rating card from this screen only. */
public class SuccessDeleteClick implements View.OnClickListener {
    public final SuccessActivity activity;

    public SuccessDeleteClick(SuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.ad_native_1.setVisibility(View.GONE);
    }
}
