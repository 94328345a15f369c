/*
 * Closes the dialog held by the given PhotoHuiActivity, fetched through its static getDialog
 * accessor, whenever the bound view is clicked.
 */
package app.photo.grid;

import android.view.View;

import com.dornelor.cleaner.photo.PhotoHuiActivity;

public class DismissClickListener implements View.OnClickListener {
    public final PhotoHuiActivity activity;

    public DismissClickListener(PhotoHuiActivity bActivity) {
        activity = bActivity;
    }

    @Override
    public void onClick(View view) {
        PhotoHuiActivity.getDialog(activity).dismiss();
    }
}
