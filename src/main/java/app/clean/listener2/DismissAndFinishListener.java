/*
 * Click handler that closes MainActivity's dialog and then finishes the activity. Dismissing first
 * avoids leaving a showing dialog attached to an activity that is finishing.
 */
package app.clean.listener2;

import android.view.View;

import com.dornelor.cleaner.ui.MainActivity;

public class DismissAndFinishListener implements View.OnClickListener {
    public final MainActivity activity;

    public DismissAndFinishListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        MainActivity.getDialog(this.activity).dismiss();
        this.activity.finish();
    }
}
