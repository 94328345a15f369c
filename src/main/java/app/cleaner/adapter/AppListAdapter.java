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

import app.base.ui.BaseListAdapter;
import app.system.util.SizeFormatter;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.entity.FileInfo;

public class AppListAdapter extends BaseListAdapter<FileInfo> {

	public AppListAdapter(Context context) {
		super(context);
	}

	/**
	 * Converts an app icon to a Bitmap. A BitmapDrawable returns its own bitmap. A
	 * NinePatchDrawable is drawn into a new bitmap. Any other type returns null, which leaves the
	 * ImageView empty.
	 */
	public final Bitmap toBitmap(Drawable drawable) {

		if (drawable instanceof BitmapDrawable) {
			BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
			return bitmapDrawable.getBitmap();
		}

		if (drawable instanceof NinePatchDrawable) {
			// A non-opaque drawable gets ARGB_8888 so transparency is kept. An opaque one gets
			// RGB_565. A 48x48 icon takes 9216 bytes in ARGB_8888 and 4608 in RGB_565.
			Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ?
							Config.ARGB_8888 : Config.RGB_565);
			Canvas canvas = new Canvas(bitmap);
			// Bounds must be set before draw, or the drawable paints into its current bounds
			// instead of the full bitmap.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			drawable.draw(canvas);
			return bitmap;
		} else {
			return null;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FileInfo info = getItem(position);
		AppViewHolder holder;
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.layout_appmng_item, null);
			holder = new AppViewHolder();
			holder.check = (ImageView) convertView.findViewById(R.id.check);
			holder.icon = (ImageView) convertView.findViewById(R.id.titl_iv);
			holder.label = (TextView) convertView.findViewById(R.id.tv_app_lable);
			holder.time = (TextView) convertView.findViewById(R.id.tv_app_time);
			holder.size = (TextView) convertView.findViewById(R.id.tv_app_size);
			convertView.setTag(holder);
		} else {
			holder = (AppViewHolder) convertView.getTag();
		}

		// Recycled rows keep the previous item's icon, so the check state is reapplied on every
		// bind.
		if (info.isChecked)
			holder.check.setImageResource(R.drawable.cl_pass);
		else
			holder.check.setImageResource(R.drawable.cl_noral);
		// A new listener is attached on each bind so it points at this position's FileInfo, not a
		// recycled row's old one.
		convertView.setOnClickListener(new AppCheckClickListener(this, info, holder));

		holder.icon.setImageBitmap(toBitmap(info.icon));
		holder.label.setText(info.name);
		holder.size.setText(context.getString(R.string.app_mng_s,
				SizeFormatter.formatSize(info.size)));
		holder.time.setText(SizeFormatter.formatTime(info.time));
		return convertView;
	}

	public class AppViewHolder {
		public ImageView check;
		public ImageView icon;
		public TextView label;
		public TextView time;
		public TextView size;
	}

}
