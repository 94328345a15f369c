/*
 * Click handler that dismisses the dialog SettingAdapter.getDialog returns for the held adapter;
 * its body matches CancelListener.
 */
package app.cleaner.adapter;

import android.view.View;

public class DismissListener implements View.OnClickListener {
    public final SettingAdapter adapter;

    public DismissListener(SettingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        SettingAdapter.getDialog(adapter).dismiss();
    }
}
