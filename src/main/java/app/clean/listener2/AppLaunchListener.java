/*
 * Sends the user to the store page for this app's own package when the update dialog is confirmed;
 * cancelling does nothing.
 */
package app.clean.listener2;

import app.system.util.MarketLauncher;
import app.ui.dialog.UpdateDialog;
import com.dornelor.cleaner.ui.MainActivity;

/** Opens this app's store page when the dialog is confirmed. */
public class AppLaunchListener implements UpdateDialog.UpdateListener {

    public final MainActivity activity;

    public AppLaunchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdate(UpdateDialog dialog) {
        // The activity serves as the context and also supplies the package name, so the page
        // opened is for this app.
        MarketLauncher.launchUrl(activity, activity.getPackageName());
    }

    @Override
    public void onCancel(UpdateDialog dialog) {
    }
}
