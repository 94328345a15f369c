/*
 * Bridges the registry's change callback to NotifiActivity: it refreshes the list adapter, which
 * rereads the registry, and toggles the empty text against the clean button.
 */
package app.system.core.common.notifi;

import android.view.View;

import app.system.common.BaseIconAdapter;
import app.system.common.IconItem;

import com.dornelor.cleaner.notifi.NotifiActivity;

import java.util.ArrayList;

/**
 * Redraws the notification list; an empty list shows the empty text instead of the clean button.
 */
public class NotifyDataListener extends BaseIconAdapter {
    public final NotifiActivity activity;

    public NotifyDataListener(NotifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void updateIcons(ArrayList<IconItem> items) {
        NotifiActivity.getAdapter(activity).notifyDataSetChanged();
        // Both views follow the same isEmpty test, so exactly one of the two is visible.
        activity.whiteEmptyText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        activity.cleanButtonLayout.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
