/*
 * Binds FileInfo items to whitelist rows that show an icon, a name, status text and an image
 * reflecting the item's isWhiteList flag. Each row gets a WhiteListClickListener, which flips the
 * flag, updates the row and reports the change through showToast. The static context accessors
 * give that listener the adapter's inherited context. A single Toast is created lazily and then
 * reused for every message.
 */
package app.cleaner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.base.ui.BaseListAdapter;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.entity.FileInfo;

public class IgnoreListAdapter extends BaseListAdapter<FileInfo> {
	public Toast toast;

	public IgnoreListAdapter(Context context) {
		super(context);
	}

	// Give WhiteListClickListener access to the inherited context
	public static Context contextForAdding(IgnoreListAdapter adapter) {
		return adapter.context;
	}

	public static Context contextForJoinText(IgnoreListAdapter adapter) {
		return adapter.context;
	}

	public static Context contextForRemoveText(IgnoreListAdapter adapter) {
		return adapter.context;
	}

	public static Context contextForRemoving(IgnoreListAdapter adapter) {
		return adapter.context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FileInfo info = getItem(position);
        IgnoreViewHolder holder;
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.layout_ignore_item, null);
			holder = new IgnoreViewHolder();
			holder.check = convertView.findViewById(R.id.iv_check);
			holder.icon = convertView.findViewById(R.id.iv_le);
			holder.name = convertView.findViewById(R.id.tv_name);
			holder.status = convertView.findViewById(R.id.tv_zhuangtai);
			convertView.setTag(holder);
		} else {
			holder = (IgnoreViewHolder) convertView.getTag();
		}
		holder.status.setVisibility(View.VISIBLE);

		// Both the image and the status text are set on each bind, since a recycled row may still
		// show another item's whitelist state.
		if (info.isWhiteList) {
			holder.check.setImageResource(R.drawable.ignore_n);
			holder.status.setText(R.string.baimingdan_t);
		} else {
			holder.check.setImageResource(R.drawable.ignore_p);
			holder.status.setText(R.string.baimingdan_f);
		}

		convertView.setOnClickListener(new WhiteListClickListener(this, info, holder));

		holder.icon.setImageDrawable(info.icon);
		holder.name.setText(info.name);
		return convertView;
	}

	/**
	 * After the first call the same Toast is reused with new text, rather than a new one being
	 * made for each message.
	 */
	public void showToast(String text) {
		if (toast == null) {
			toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		} else {
			toast.setText(text);
		}
		toast.show();
	}


	public class IgnoreViewHolder {
		public ImageView check;
		public ImageView icon;
		public TextView name;
		public TextView status;
	}

}
