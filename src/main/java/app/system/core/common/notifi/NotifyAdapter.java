/*
 * BaseAdapter over IconAdapterRegistry's list with no copy of its own: the count, the items and
 * the rows are all read from the registry on each call. The view must therefore be told through
 * notifyDataSetChanged whenever the registry changes. Rows reuse convertView and show the icon,
 * title, text and time.
 */
package app.system.core.common.notifi;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.cleaner.feature.main.common.IconAdapterRegistry;
import app.system.common.IconItem;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.notifi.NotifiActivity;

/**
 * Lists the caught notifications, newest first, straight from IconAdapterRegistry.
 */
public class NotifyAdapter extends BaseAdapter {
    public final NotifiActivity activity;

    public NotifyAdapter(NotifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return IconAdapterRegistry.getInstance(activity).getItems().size();
    }

    @Override
    public IconItem getItem(int position) {
        return IconAdapterRegistry.getInstance(activity).getItems().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id moves to another item when an earlier one is
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(activity).inflate(R.layout.layout_notifi_item, parent, false);
        IconItem item = getItem(position);
        ((ImageView) convertView.findViewById(R.id.notifi_item_icon)).setImageDrawable(item.icon);
        ((TextView) convertView.findViewById(R.id.notifi_item_title)).setText(item.title);
        ((TextView) convertView.findViewById(R.id.notifi_item_text)).setText(item.text);
        ((TextView) convertView.findViewById(R.id.notifi_item_time)).setText(
                DateUtils.formatDateTime(activity, item.time, DateUtils.FORMAT_SHOW_TIME));
        return convertView;
    }
}
