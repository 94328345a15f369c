/*
 * Binds the settings list rows and acts on taps on them. getView fills each recycled row from its
 * SettingEntity, sets per-position visibility of the check icon and the status text, and attaches
 * a fresh click listener that reaches handleItemClick through dispatchClick. handleItemClick
 * matches the tapped position against the ITEM_ constants to flip stored settings, start or stop
 * services, open screens for result, or show a full-screen rate dialog. That dialog is kept in the
 * dialog field so its button listeners can dismiss it through getDialog. Several branches cast
 * context to Activity, so the adapter must be created with an Activity.
 */
package app.cleaner.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.R;
import com.dornelor.cleaner.entity.SettingEntity;
import com.dornelor.cleaner.cybenia.MyFloatService;
import com.dornelor.cleaner.notifi.NotifiActivity;
import com.dornelor.cleaner.notifi.NotifiInfoActivity;
import com.dornelor.cleaner.photo.PhotoActivity;
import com.dornelor.cleaner.ui.CoolingActivity;
import com.dornelor.cleaner.ui.IgnoreActivity;
import com.dornelor.cleaner.utils.NotifactionShow;

import app.base.ui.BaseListAdapter;
import app.system.util.PrefsCache;
import app.util.DimenUtil;
import app.system.util.SettingsStore;
import com.norvomex.activity.PermissionSwitchActivity;

public class SettingAdapter extends BaseListAdapter<SettingEntity> {

	/**
	 * Holds the latest rate dialog. It stays null until showRateDialog runs, and its button
	 * listeners only read it once clicked.
	 */
	public AlertDialog dialog;

	/**
	 * Consumed by the static initialisers below, which Java runs in textual order, so the ITEM_
	 * constants get 0 through 9.
	 */
	public static int idCounter = 0;

	/**
	 * These are list positions, not stable ids: ITEM_NOTICE_CLEAN is 0 and ITEM_RATE is 9. The
	 * entity list must follow this order, and inserting a constant shifts every later one.
	 */
	public static final int ITEM_NOTICE_CLEAN = idCounter++;//清理通知
	public static final int ITEM_NOTICE_SHORTCUT = idCounter++;//通知栏快捷工具
	public static final int ITEM_FLOAT_BALL = idCounter++;//悬浮球
	public static final int ITEM_UNLOAD = idCounter++;// 卸载应用
	public static final int ITEM_WHITELIST = idCounter++;// 清理白名单
	public static final int ITEM_COOLING = idCounter++;// CPU降温
	public static final int ITEM_NOTICE_CLEANER = idCounter++;//通知栏清理
	public static final int ITEM_SIMILAR_PHOTOS = idCounter++;//相似照片
	public static final int ITEM_CHARGE_SAVER = idCounter++;//智能充电
	public static final int ITEM_RATE = idCounter++;//去好评

	public SettingAdapter(Context context) {
		super(context);
	}

	// entry points for the click listeners
	public static void dispatchClick(SettingAdapter adapter, int position) {
		adapter.handleItemClick(position);
	}

	/**
	 * contextOf and ownerContextOf both return the context passed to the constructor.
	 */
	public static Context contextOf(SettingAdapter adapter) {
		return adapter.context;
	}

	public static Context ownerContextOf(SettingAdapter adapter) {
		return adapter.context;
	}

	/**
	 * Returns the field as it is, so the result is null before showRateDialog has run.
	 */
	public static AlertDialog getDialog(SettingAdapter adapter) {
		return adapter.dialog;
	}

	/**
	 * A row is inflated and its child views cached in a ViewHolder tag only when convertView is
	 * null. A recycled row reuses its holder, so each visibility below is set for every position.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final SettingEntity entity = getItem(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_setting_item, null);
			holder = new ViewHolder();
			holder.checkIcon = convertView.findViewById(R.id.iv_check);
			holder.levelIcon = convertView.findViewById(R.id.iv_le);
			holder.nameText = convertView.findViewById(R.id.tv_name);
			holder.statusText = convertView.findViewById(R.id.tv_zhuangtai);
			holder.itemLayout = convertView.findViewById(R.id.rl_item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The listener is rebuilt on each bind so a recycled row acts on its current entity and
		// position.
		convertView.setOnClickListener(new SettingToggleListener(this,entity,holder,position));
		if (entity.check) {
			holder.checkIcon.setImageResource(R.drawable.check_p);
		} else {
			holder.checkIcon.setImageResource(R.drawable.check_n);
		}
		holder.nameText.setText(entity.text);
		holder.levelIcon.setImageResource(entity.drawable);
		//status
		if (position == ITEM_CHARGE_SAVER) {
			// Only the charge-saver row, position 8, shows a status text, and clicks on it go to a
			// ThemeClickListener built on the context.
			holder.statusText.setVisibility(View.VISIBLE);
			holder.statusText.setText(R.string.side_theme);
			holder.statusText.setOnClickListener(new ThemeClickListener(context));
		} else {
			// A recycled charge-saver row must not keep its status text.
			holder.statusText.setVisibility(View.GONE);
		}
		//items which not have switch
		if (position == ITEM_WHITELIST || position == ITEM_RATE || position == ITEM_COOLING||position == ITEM_NOTICE_CLEANER||position ==ITEM_SIMILAR_PHOTOS){
			// Rows 4, 5, 6, 7 and 9 have no switch, so their check icon is made INVISIBLE, which
			// keeps its space in the layout.
			holder.checkIcon.setVisibility(View.INVISIBLE);
		}else {
			holder.checkIcon.setVisibility(View.VISIBLE);
		}
		//API 19 以下不显示通知栏清理
		if(Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT){
			// Below API 19, the notification-cleaner row (position 6) is collapsed to 0 by 1 pixel
			// with its content hidden. The else branch restores normal size because a collapsed
			// view can be recycled for another position.
			if (position == ITEM_NOTICE_CLEANER) {
				holder.itemLayout.setVisibility(View.GONE);
				AbsListView.LayoutParams params = new AbsListView.LayoutParams(0, 1);
				convertView.setLayoutParams(params);
			} else {
				holder.itemLayout.setVisibility(View.VISIBLE);
				AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
				convertView.setLayoutParams(params);
			}
		}
		return convertView;
	}

	/**
	 * Caches a row's child views so that rebinding a recycled row skips findViewById.
	 */
	public class ViewHolder {
		public ImageView checkIcon;
		public ImageView levelIcon;
		public TextView nameText;
		public TextView statusText;
		public RelativeLayout itemLayout;
	}

	/**
	 * Wires the close, rate and cancel controls of dialog_rotate to listeners that dismiss the
	 * dialog. The window is sized and given root as its content only after show(), because showing
	 * an AlertDialog installs its own content, which would replace anything set earlier.
	 */
	public final void showRateDialog() {
		View root = View.inflate(context, R.layout.dialog_rotate, null);
		ImageView colse_dialog = root.findViewById(R.id.delete);
		ImageView good_comment = root.findViewById(R.id.good);
		TextView bad_comment = root.findViewById(R.id.bad);
		//关闭按钮
		colse_dialog.setOnClickListener(new DismissListener(this));
		//好评按钮
		good_comment.setOnClickListener(new DismissAndOpenListener(this));
		//取消评论
		bad_comment.setOnClickListener(new CancelListener(this));
		dialog = new AlertDialog.Builder(context, R.style.add_dialog).create();
		dialog.show();

		DisplayMetrics displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

		// Covers the whole display in pixels, for example 1080 by 1920.
		params.width = displayMetrics.widthPixels;
		params.height = displayMetrics.heightPixels;

		// IMMERSIVE_STICKY exists only from API 19, so older versions get LOW_PROFILE together
		// with the same layout and navigation-hiding flags.
		int uiVisibility = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
				? View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
				View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
				View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
				View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
				View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
				: View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
				View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
				View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
				View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
				View.SYSTEM_UI_FLAG_LOW_PROFILE;
		dialog.getWindow().getDecorView().setSystemUiVisibility(uiVisibility);
		dialog.getWindow().setAttributes(params);
		dialog.getWindow().setContentView(root);

	}

	/**
	 * Without storage read permission, this asks for read and write storage with request code 1010
	 * and opens nothing; the answer goes to the hosting Activity's permission callback. With the
	 * permission granted, PhotoActivity starts for result with request code 1.
	 */
	public final void openPhotoAlbum() {
		if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {
			Log.e("chfq", "==checkSelfPermission==");
			ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
					Manifest.permission.READ_EXTERNAL_STORAGE);
			ActivityCompat.requestPermissions((Activity) context,

					new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
					1010);

		} else {
			Intent intent = new Intent(context, PhotoActivity.class);
			((Activity) context).startActivityForResult(intent, 1);
		}
	}

	/**
	 * A position that matches no constant does nothing. The toggle branches read the stored flag
	 * and write its opposite, and all of them except ITEM_UNLOAD also log the new state through
	 * AndroidSdk.track.
	 */
	public final void handleItemClick(int position) {
		if (position == ITEM_NOTICE_CLEAN) {
            // Reads isNotifyToggleOn and stores the opposite value through setTongzhiEnabled.
            if (SettingsStore.isNotifyToggleOn(context)) {
                AndroidSdk.track("设置", "清理通知", "关闭", 1);
                SettingsStore.setTongzhiEnabled(context, false);
            } else {
                AndroidSdk.track("设置", "清理通知", "打开", 1);
                SettingsStore.setTongzhiEnabled(context, true);
            }
        } else if (position == ITEM_NOTICE_SHORTCUT) {
            // Keeps the stored shortcut flag and the NotifactionShow service in step: turning it
            // on starts the service with the action "notification", and turning it off stops it.
            if (SettingsStore.isNotifiEnabled(context)) {
                SettingsStore.setNotifiEnabled(context, false);
                Intent intent = new Intent(context, NotifactionShow.class);
                context.stopService(intent);
                AndroidSdk.track("设置", "通知栏快捷工具", "关闭", 1);
            } else {
                SettingsStore.setNotifiEnabled(context, true);
                Intent intent = new Intent(context, NotifactionShow.class);
                intent.setAction("notification");
                context.startService(intent);
                AndroidSdk.track("设置", "通知栏快捷工具", "打开", 1);
            }
        } else if (position == ITEM_FLOAT_BALL) {

            // From API 23, if overlay permission is missing, this opens the system overlay
            // settings with PermissionSwitchActivity on top, then returns without toggling. If
            // starting either screen throws, the toggle below still runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    context.startActivity(intent);
                    context.startActivity(new Intent(context, PermissionSwitchActivity.class).putExtra("title", R.string.ivy_permission_system_alert_window_title).putExtra("des", R.string.ivy_permission_system_alert_window_des));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (SettingsStore.isFloatEnabled(context)) {
                SettingsStore.setFloatEnabled(context, false);
                Intent intent = new Intent(context, MyFloatService.class);
                context.stopService(intent);
                AndroidSdk.track("设置", "桌面悬浮球", "关闭", 1);
            } else {
                SettingsStore.setFloatEnabled(context, true);
                Intent intent = new Intent(context, MyFloatService.class);
                context.startService(intent);
                AndroidSdk.track("设置", "桌面悬浮球", "打开", 1);
            }

        } else if (position == ITEM_UNLOAD) {
            AndroidSdk.track("设置", "UNLOAD点击", "", 1);
            // KEY_UNLOAD is read with default false, so the first tap stores true.
            if (SettingsStore.getBooleanOrFalse(context, "KEY_UNLOAD")) {
                SettingsStore.setBoolean(context, "KEY_UNLOAD", false);
            } else {
                SettingsStore.setBoolean(context, "KEY_UNLOAD", true);
            }
        } else if (position == ITEM_WHITELIST) {
            AndroidSdk.track("设置", "清理白名单点击", "", 1);
            Intent intent = new Intent(context, IgnoreActivity.class);
            context.startActivity(intent);
        } else if (position == ITEM_COOLING) {
            AndroidSdk.track("设置", "cpu降温点击次数", "", 1);
            Intent intent = new Intent(context, CoolingActivity.class);
            intent.putExtra("title", context.getText(R.string.side_cooling));
            ((Activity) context).startActivityForResult(intent, 1);
        } else if (position == ITEM_NOTICE_CLEANER) {
            AndroidSdk.track("设置", "通知栏清理点击次数", "", 1);
            // NotifiActivity opens only when notification access is granted and KEY_NOTIFI is
            // true, which is its default. For example, access granted but KEY_NOTIFI stored false
            // leads to NotifiInfoActivity.
            if (DimenUtil.hasNotifiAccess(context)
                    && PrefsCache.getValue(context, "KEY_NOTIFI", true))
            {
                Intent intent = new Intent(context, NotifiActivity.class);
                ((Activity) context).startActivityForResult(intent,
                        1);
            }else {
                Intent intent = new Intent(context, NotifiInfoActivity.class);
                ((Activity) context).startActivityForResult(intent,
                        1);
            }
        } else if (position == ITEM_SIMILAR_PHOTOS) {
            AndroidSdk.track("设置", "相似图片点击次数", "", 1);
            openPhotoAlbum();
        } else if (position == ITEM_CHARGE_SAVER) {
            // _ChargeSaver_ defaults to true, so the first tap on a fresh install stores false and
            // logs a close event.
            if (PrefsCache.getValue(context, "_ChargeSaver_", true)) {
                //关闭智能充电(点击关闭智能充电)
                PrefsCache.putValue(context, "_ChargeSaver_", false);
                AndroidSdk.track("设置", "智能充电", "关闭", 1);
            } else {
                //打开智能充电(点击开启智能充电)
                PrefsCache.putValue(context, "_ChargeSaver_", true);
                AndroidSdk.track("设置", "智能充电", "打开", 1);
            }
        } else if (position == ITEM_RATE) {
            AndroidSdk.track("设置", "点击好评", "", 1);
            showRateDialog();
        }

	}

}
