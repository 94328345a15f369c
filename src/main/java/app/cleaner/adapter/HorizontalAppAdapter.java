/*
 * Backs a list of running apps, each shown with an icon, a name and a delete button. Items sit in
 * a public list that callers fill with addItems and empty with clearItems or removeItem. The
 * delete button's RemoveAppListener reaches into that same list and into the ActivityManager held
 * here to drop the row and kill the package's background processes. addItems, clearItems and
 * removeItem do not notify observers, so callers must call notifyDataSetChanged after changing
 * items.
 */
package app.cleaner.adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.entity.FileInfo;

import java.util.ArrayList;
import java.util.List;

public class HorizontalAppAdapter extends BaseAdapter {

    public Context context;
    public List<FileInfo> items;
    public LayoutInflater inflater;
    public ActivityManager activityManager;
    public int selectedPosition = -1;

    public HorizontalAppAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

	/**
	 * Appends in the given order with no duplicate check; the passed list must not be null, or
	 * addAll throws NullPointerException.
	 */
	public void addItems(List<FileInfo> items) {
		this.items.addAll(items);
	}

    /**
     * Returns the live backing list, not a copy, so changes made through it change what the
     * adapter shows.
     */
    public List<FileInfo> getItems() {
		return this.items;
	}

    @Override
    public int getCount() {
		return items == null ? 0 : items.size();
	}

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        FileInfo info = items.get(position);

        HorizontalViewHolder holder;
        if (convertView == null) {
			holder = new HorizontalViewHolder();
            convertView = inflater.inflate(R.layout.horizontal_list_item, null);
            holder.setIcon((ImageView) convertView.findViewById(R.id.img_list_item));
            holder.setName((TextView) convertView.findViewById(R.id.text_list_item));
            holder.setDelete((ImageView) convertView.findViewById(R.id.delete_app));
            convertView.setTag(holder);
        } else {
            holder = (HorizontalViewHolder) convertView.getTag();
        }

        holder.getName().setText(info.name);

		holder.getIcon().setImageDrawable(info.icon);
		// The listener captures the position and item of this bind, and it is replaced whenever a
		// recycled view is bound again.
		holder.getDelete().setOnClickListener(new RemoveAppListener(this, position, info));
        return convertView;
    }

    public void clearItems() {
		this.items.clear();
	}

	/**
	 * Removes by index; an index outside 0 to getCount() minus one throws
	 * IndexOutOfBoundsException.
	 */
	public void removeItem(int position) {
		this.items.remove(position);
	}

    private static class HorizontalViewHolder {
		public TextView name;
		public ImageView icon;
		public ImageView delete;

        public ImageView setIcon(ImageView icon) {
            this.icon = icon;
            return this.icon;
        }

        public TextView setName(TextView name) {
            this.name = name;
            return this.name;
        }

        public ImageView setDelete(ImageView delete) {
            this.delete = delete;
            return this.delete;
        }

        public ImageView getIcon() {
			return icon;
		}

		public TextView getName() {
			return name;
		}

		public ImageView getDelete() {
			return delete;
		}
	}

}
