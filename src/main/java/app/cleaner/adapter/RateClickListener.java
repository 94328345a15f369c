/*
 * Click handler for the rate dialog's positive control: it dismisses the adapter's dialog first,
 * then hands this app's package name and the application context to MarketLauncher.launchUrl.
 */
package app.cleaner.adapter;

import android.view.View;

import app.system.util.MarketLauncher;

public class RateClickListener implements View.OnClickListener{

    public final SideBarAdapter adapter;

    public RateClickListener(SideBarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        SideBarAdapter.getDialog(adapter).dismiss();
        MarketLauncher.launchUrl(SideBarAdapter.contextOf(adapter).getApplicationContext(), SideBarAdapter.ownerContextOf(adapter).getPackageName());
    }
}
