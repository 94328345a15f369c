package app.cleaner.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.base.ui.BaseListAdapter;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.entity.FileInfo;

/**
 * Adapter for the ignore list. Each row shows whether the app is ignored, and tapping the row
 * toggles it.
 */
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
			holder.check = (ImageView) convertView.findViewById(R.id.iv_check);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_le);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.status = (TextView) convertView.findViewById(R.id.tv_zhuangtai);
			convertView.setTag(holder);
		} else {
			holder = (IgnoreViewHolder) convertView.getTag();
		}
		// Reset on every bind so a recycled row always shows its status line.
		holder.status.setVisibility(View.VISIBLE);

		// Icon and status text both come from isWhiteList, because a recycled row holds the
		// previous item's state.
		if (info.isWhiteList) {
			holder.check.setImageResource(R.drawable.ignore_n);
			holder.status.setText(R.string.baimingdan_t);
		} else {
			holder.check.setImageResource(R.drawable.ignore_p);
			holder.status.setText(R.string.baimingdan_f);
		}

		// A new listener is attached per bind so the click acts on this row's FileInfo and holder.
		convertView.setOnClickListener(new WhiteListClickListener(this, info, holder));

		holder.icon.setImageBitmap(toBitmap(info.icon));
		holder.name.setText(info.name);
		return convertView;
	}

	/**
	 * One Toast is reused, so quick taps replace the text instead of queuing several toasts.
	 */
	public void showToast(String text) {
		if (toast == null) {
			toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		} else {
			toast.setText(text);
		}
		toast.show();
	}

	/**
	 * A BitmapDrawable returns its own bitmap. A NinePatchDrawable is drawn into a new bitmap. Any
	 * other type, including null, returns null.
	 */
	public final Bitmap toBitmap(Drawable drawable) {

		if (drawable instanceof BitmapDrawable) {
			BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
			return bitmapDrawable.getBitmap();
		}

		if (drawable instanceof NinePatchDrawable) {
			// ARGB_8888 keeps transparency; an opaque drawable uses RGB_565 at half the memory,
			// 4608 bytes for 48x48.
			Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ?
							Config.ARGB_8888 : Config.RGB_565);
			Canvas canvas = new Canvas(bitmap);
			// Bounds must cover the full bitmap before draw, or only part of it is painted.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			drawable.draw(canvas);
			return bitmap;
		} else {
			return null;
		}
	}

	public class IgnoreViewHolder {
		public ImageView check;
		public ImageView icon;
		public TextView name;
		public TextView status;
	}

}
