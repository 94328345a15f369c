/*
 * Click handler that closes the PermissionClickActivity it was given by calling finish() on it
 * when the attached view is tapped.
 */
package app.permission.listener;

import android.view.View;

import com.norvomex.activity.PermissionClickActivity;

public class PermissionClickFinishListener implements View.OnClickListener {
    public final PermissionClickActivity activity;

	public PermissionClickFinishListener(PermissionClickActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onClick(View view) {
        activity.finish();
	}
}
