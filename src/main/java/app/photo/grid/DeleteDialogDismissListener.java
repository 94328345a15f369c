/*
 * Cancel handler for PhotoActivity's delete dialog. deleteDialog is read when the click happens,
 * so it must be set by then.
 */
package app.photo.grid;

import android.view.View;

import com.dornelor.cleaner.photo.PhotoActivity;

public class DeleteDialogDismissListener implements View.OnClickListener {
    public final PhotoActivity activity;

    public DeleteDialogDismissListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only closes the delete dialog; nothing is deleted here.
        activity.deleteDialog.dismiss();
    }
}
