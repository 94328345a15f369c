package app.cleaner.feature.main.listener;

import app.clean.listener2.SuccessAnimationListener;

import com.dornelor.cleaner.ui.SuccessActivity1;

/** SuccessActivity1's end-of-animation step: SuccessAnimationListener. */
public class Success1AnimationListener extends SuccessAnimationListener {
    public Success1AnimationListener(SuccessActivity1 activity) {
        super(activity);
    }
}
