package app.cleaner.feature.main.listener;

import app.clean.listener2.SuccessAdLoadListener;

import com.dornelor.cleaner.ui.SuccessActivity1;

/** Outcome of a reload of SuccessActivity1's native ad: SuccessAdLoadListener. */
public class Success1AdReloadCallback extends SuccessAdLoadListener {
    public Success1AdReloadCallback(SuccessActivity1 activity) {
        super(activity);
    }
}
