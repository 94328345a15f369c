package app.clean.listener2;

import android.view.View;

import com.dornelor.cleaner.ui.PhoneActivity;

/**
 * Makes a click behave like the system back action for the given activity.
 */
public class BackClickListener implements View.OnClickListener {

    public final PhoneActivity activity;

    public BackClickListener(PhoneActivity phoneActivity) {
        this.activity = phoneActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
