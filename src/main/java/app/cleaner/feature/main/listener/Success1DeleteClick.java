/*
 * Only hides ad_native_1 with GONE. Unlike the rating handlers, it sends no tracking event and
 * stores no rating flag.
 */
package app.cleaner.feature.main.listener;

import android.view.View;

import com.dornelor.cleaner.ui.SuccessActivity1;

/** The card's close icon removes the rating card from this screen only. */
public class Success1DeleteClick implements View.OnClickListener {
    public final SuccessActivity1 activity;

    public Success1DeleteClick(SuccessActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.ad_native_1.setVisibility(View.GONE);
    }
}
