package app.ui.dialog;

import android.view.View;

public class InstallClickListener implements View.OnClickListener {
    public final UpdateDialog dialog;

    public InstallClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The listener, when set, opens the store. The dialog closes either way.
        if (UpdateDialog.getListener(dialog) != null) {
            UpdateDialog.getListener(dialog).onUpdate(dialog);
        }
        dialog.dismiss();
    }
}
