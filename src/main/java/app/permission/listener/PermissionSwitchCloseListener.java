/*
 * Click handler that holds a PermissionSwitchActivity and finishes that activity on any click of
 * the view it is set on. It keeps no other state.
 */
package app.permission.listener;

import android.view.View;

import com.norvomex.activity.PermissionSwitchActivity;

/**
 * 点击事件
 */
public class PermissionSwitchCloseListener implements View.OnClickListener {
    public final PermissionSwitchActivity activity;

	public PermissionSwitchCloseListener(PermissionSwitchActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onClick(View v) {
		this.activity.finish();
	}
}
