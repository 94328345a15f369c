package app.cleaner.adapter;

import android.view.View;

/**
 * Closes the dialog returned by SettingAdapter.getDialog.
 */
public class DismissListener implements View.OnClickListener {
    public final SettingAdapter dialog;

    public DismissListener(SettingAdapter dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SettingAdapter.getDialog(dialog).dismiss();
    }
}
