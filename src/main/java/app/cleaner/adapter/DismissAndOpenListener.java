/*
 * Click handler for a SettingAdapter dialog: it dismisses the dialog, then calls
 * MarketLauncher.launchUrl with the application context and the package name of the adapter's
 * owner context.
 */
package app.cleaner.adapter;

import android.view.View;

import app.system.util.MarketLauncher;

public class DismissAndOpenListener implements View.OnClickListener {
    public final SettingAdapter adapter;

    public DismissAndOpenListener(SettingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        SettingAdapter.getDialog(adapter).dismiss();
        MarketLauncher.launchUrl(SettingAdapter.contextOf(adapter).getApplicationContext(),
                SettingAdapter.ownerContextOf(adapter).getPackageName());
    }
}
