/*
 * Cancel handler for UpdateDialog: it calls onCancel on the dialog's UpdateListener when one is
 * set, then dismisses the dialog either way.
 */
package app.ui.dialog;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final UpdateDialog dialog;

    public CancelClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (UpdateDialog.getListener(dialog) != null) {
            UpdateDialog.getListener(dialog).onCancel(dialog);
        }
        dialog.dismiss();
    }
}
