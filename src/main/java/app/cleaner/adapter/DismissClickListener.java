/*
 * Click handler for the rate dialog's close control: it dismisses the dialog currently held by the
 * given side bar adapter.
 */
package app.cleaner.adapter;

import android.view.View;

public class DismissClickListener implements View.OnClickListener{

    public final SideBarAdapter adapter;

    public DismissClickListener(SideBarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        SideBarAdapter.getDialog(adapter).dismiss();
    }
}
