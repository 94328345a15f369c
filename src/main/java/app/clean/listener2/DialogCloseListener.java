/*
 * Click handler that dismisses the dialog MainActivity keeps, without finishing the activity.
 * DialogDismissListener does exactly the same.
 */
package app.clean.listener2;

import android.view.View;

import com.dornelor.cleaner.ui.MainActivity;

public class DialogCloseListener implements View.OnClickListener {
    public final MainActivity activity;

    public DialogCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        MainActivity.getDialog(this.activity).dismiss();
    }
}
