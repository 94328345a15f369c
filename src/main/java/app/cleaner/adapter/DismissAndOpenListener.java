package app.cleaner.adapter;

import android.view.View;

import app.system.util.MarketLauncher;

/**
 * Closes the dialog, then opens a market link for the owner context's package name.
 */
public class DismissAndOpenListener implements View.OnClickListener {
    public final SettingAdapter dialog;

    public DismissAndOpenListener(SettingAdapter dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SettingAdapter.getDialog(dialog).dismiss();
        // The application context is used for the launch, so it does not depend on the dialog's
        // context.
        MarketLauncher.launchUrl(SettingAdapter.contextOf(dialog).getApplicationContext(),
                SettingAdapter.ownerContextOf(dialog).getPackageName());
    }
}
