/*
 * Closes MainActivity's dialog and then calls openUsageAccess, passing the activity as both
 * arguments.
 */
package app.clean.listener2;

import android.view.View;

import com.dornelor.cleaner.ui.MainActivity;

/** Dismisses the main dialog and runs the follow-up action. */
public class MainDismissClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainDismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before openUsageAccess runs, so that call starts with the dialog
        // already closed.
        MainActivity.getDialog(activity).dismiss();
        MainActivity.openUsageAccess(activity, activity);
    }
}
