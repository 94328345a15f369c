/*
 * Click handler for the rate dialog's cancel control: it dismisses whichever dialog the given side
 * bar adapter currently holds.
 */
package app.cleaner.adapter;

import android.view.View;

public class CancelClickListener implements View.OnClickListener{

    public final SideBarAdapter adapter;

    public CancelClickListener(SideBarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        SideBarAdapter.getDialog(adapter).dismiss();
    }
}
