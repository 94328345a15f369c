package app.photo.grid;

import android.view.View;

import com.dornelor.cleaner.photo.PhotoActivity;

public class DismissClickListener2 implements View.OnClickListener {
    public final PhotoActivity activity;

    public DismissClickListener2(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only closes the delete dialog; nothing is deleted here.
        activity.deleteDialog.dismiss();
    }
}
