package app.ui.dialog;

import android.view.View;

import app.ui.util.AppInstallChecker;

public class InstallClickListener implements View.OnClickListener {
    public final UpdateDialog dialog;

    public InstallClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The store opens for this app's own package only when a listener is set. The dialog
        // closes either way.
        if (UpdateDialog.getListener(dialog) != null) {
            AppInstallChecker.openStore(UpdateDialog.getContext(dialog), UpdateDialog.getContext(dialog).getPackageName());
            UpdateDialog.getListener(dialog).onUpdate(dialog);
        }
        dialog.dismiss();
    }
}
