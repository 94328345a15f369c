/*
 * Click handler that dismisses MainActivity's current dialog and leaves the activity running, the
 * same action as DialogCloseListener.
 */
package app.clean.listener2;

import android.view.View;

import com.dornelor.cleaner.ui.MainActivity;

public class DialogDismissListener implements View.OnClickListener {
    public final MainActivity activity;

    public DialogDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        MainActivity.getDialog(this.activity).dismiss();
    }
}
