/*
 * Click handler that makes a view in ThemeActivity act like the system back key by calling
 * onBackPressed.
 */
package app.clean.listener2;

import android.view.View;

import com.dornelor.cleaner.ui.ThemeActivity;

public class BackPressListener implements View.OnClickListener
{
	public final ThemeActivity activity;

	public BackPressListener(ThemeActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.onBackPressed();
	}
}
