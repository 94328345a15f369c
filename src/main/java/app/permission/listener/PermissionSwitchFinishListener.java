/*
 * Closes its PermissionSwitchActivity when the attached view is clicked. This is the same action
 * PermissionSwitchCloseListener performs on that activity.
 */
package app.permission.listener;

import android.view.View;

import com.norvomex.activity.PermissionSwitchActivity;

/**
 * 点击事件
 */
public class PermissionSwitchFinishListener implements View.OnClickListener {
    public final PermissionSwitchActivity activity;

	public PermissionSwitchFinishListener(PermissionSwitchActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onClick(View v) {
        activity.finish();
    }
}
