/*
 * Click handler holding a SettingAdapter; a click dismisses the dialog that
 * SettingAdapter.getDialog returns for that adapter.
 */
package app.cleaner.adapter;

import android.view.View;

public class CancelListener implements View.OnClickListener {
    public final SettingAdapter adapter;

    public CancelListener(SettingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        SettingAdapter.getDialog(adapter).dismiss();
    }
}
