/*
 * Handles the two theme rows in ThemeActivity. Picking one shows its check mark, hides the
 * other's, stores its name under "charge_saver_type" and logs a tracking event.
 */
package app.clean.listener2;

import android.view.View;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.R;
import com.dornelor.cleaner.ui.ThemeActivity;

import app.system.util.PrefsCache;

public class ThemeSelectListener implements View.OnClickListener
{
	public final ThemeActivity activity;

	public ThemeSelectListener(ThemeActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		if (v.getId() == R.id.rl_duck)
		{
			AndroidSdk.track("屏保皮肤页面", "选中小鸭子", "", 1);
			activity.iv_duck.setVisibility(View.VISIBLE);
			activity.iv_hor_bar.setVisibility(View.INVISIBLE);
			PrefsCache.putValue(activity, "charge_saver_type", "duck");
		}
		else if (v.getId() == R.id.rl_hor_bar)
		{
			AndroidSdk.track("屏保皮肤页面", "选中另一个", "", 1);
			activity.iv_duck.setVisibility(View.INVISIBLE);
			activity.iv_hor_bar.setVisibility(View.VISIBLE);
			PrefsCache.putValue(activity, "charge_saver_type", "hor_bar");
		}
		// This runs for every click on the listener, even an id that matches neither row, so any
		// click also saves _ChargeSaver_ as true.
		PrefsCache.putValue(activity, "_ChargeSaver_", true);
	}
}
