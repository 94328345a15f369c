/*
 * Click handler that sends every click on its view to the held activity's onBackPressed, so the
 * view runs the same back handling as the system back key.
 */
package app.clean.listener2;

import android.view.View;

import android.app.Activity;

public class BackClickListener implements View.OnClickListener {

    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
