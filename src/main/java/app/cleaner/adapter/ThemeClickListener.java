/*
 * Starts ThemeActivity with an explicit intent built on the stored context. No
 * FLAG_ACTIVITY_NEW_TASK is added, so the context should be an Activity.
 */
package app.cleaner.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dornelor.cleaner.ui.ThemeActivity;

/**
 * The theme line under the charge saver setting: opens the charge saver's theme choice.
 */
public class ThemeClickListener implements View.OnClickListener {
    public final Context context;

    public ThemeClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        context.startActivity(new Intent(context, ThemeActivity.class));
    }
}
