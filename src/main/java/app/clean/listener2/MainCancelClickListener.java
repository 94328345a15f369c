/*
 * Closes the dialog held by MainActivity and does nothing else, the same as
 * MainCloseClickListener.
 */
package app.clean.listener2;

import android.view.View;

import com.dornelor.cleaner.ui.MainActivity;

/** Dismisses the main dialog. */
public class MainCancelClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainCancelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.getDialog(activity).dismiss();
    }
}
