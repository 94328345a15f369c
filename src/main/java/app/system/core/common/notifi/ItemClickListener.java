/*
 * Handles a tap on a row of NotifiActivity's list. It fetches the IconItem at that position from
 * the adapter and either fires its PendingIntent or launches its app. In every case it then
 * removes the item from IconAdapterRegistry.
 */
package app.system.core.common.notifi;

import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.cleaner.feature.main.common.IconAdapterRegistry;
import app.system.common.IconItem;

import com.dornelor.cleaner.notifi.NotifiActivity;

/**
 * Opens what the caught notification would have opened (the app itself when it carried no
 * intent) and drops it from the list.
 */
public class ItemClickListener implements AdapterView.OnItemClickListener {
    public final NotifiActivity activity;

    public ItemClickListener(NotifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter reads straight from the registry, so the position indexes the registry's
        // current list.
        IconItem item = NotifiActivity.getAdapter(activity).getItem(position);
        try {
            if (item.intent != null) {
                item.intent.send();
            } else {
                Intent launch = activity.getPackageManager().getLaunchIntentForPackage(item.packageName);
                // No launch intent for the package means nothing opens, but the item is still
                // removed below.
                if (launch != null)
                    activity.startActivity(launch);
            }
        } catch (PendingIntent.CanceledException e) {
            // A cancelled PendingIntent is only logged, and the removal below still runs.
            e.printStackTrace();
        }
        IconAdapterRegistry.getInstance(activity).remove(item);
    }
}
