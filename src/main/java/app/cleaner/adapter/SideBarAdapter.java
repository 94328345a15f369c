/*
 * Binds the side bar menu rows and performs the action behind each tap. getView fills a recycled
 * row from its SettingEntity, shows the check icon only on the two toggle rows and a red dot on
 * three feature rows, and attaches a SideItemClickListener. That listener flips the entity's check
 * state and calls back into handleItemClick through dispatchClick. handleItemClick opens feature
 * screens for result, flips the charge-saver and floating-ball settings, or shows a full-screen
 * rate dialog whose buttons reach the dialog field through getDialog. Context is cast to Activity
 * in several branches, so the adapter must be created with an Activity.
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
import com.dornelor.cleaner.ui.AppMngActivity;
import com.dornelor.cleaner.ui.ClearFileActivity;
import com.dornelor.cleaner.ui.CoolingActivity;
import com.dornelor.cleaner.ui.SettingActivity;
import com.dornelor.cleaner.ui.SpeedUpActivity;

import app.base.ui.BaseListAdapter;
import app.system.util.PrefsCache;
import app.util.DimenUtil;
import app.system.util.SettingsStore;
import com.norvomex.activity.PermissionSwitchActivity;

public class SideBarAdapter extends BaseListAdapter<SettingEntity> {

    /**
     * Consumed by the static initialisers below, which run in textual order: ITEM_CLEAN_TRASH gets
     * 0, ITEM_SPEED_UP gets 1, and so on up to ITEM_RATE at 9.
     */
    public static int idCounter = 0;

    /**
     * Each constant is compared with the row position, so the entity list must follow this order.
     * For example, the floating-ball entity must be the eighth entry, at position 7.
     */
    public static final int ITEM_CLEAN_TRASH = idCounter++;//垃圾清理
    public static final int ITEM_SPEED_UP = idCounter++;//内存加速
    public static final int ITEM_APP_MANAGE = idCounter++;//应用管理
    public static final int ITEM_COOLING = idCounter++;//手机降温
    public static final int ITEM_NOTICE_CLEAN = idCounter++;//通知栏清理
    public static final int ITEM_SIMILAR_PHOTOS = idCounter++;//相似图片
    public static final int ITEM_CHARGE_SAVER = idCounter++;//智能充电
    public static final int ITEM_FLOAT_BALL = idCounter++;//悬浮球
    public static final int ITEM_SETTINGS = idCounter++;//设置
    public static final int ITEM_RATE = idCounter++;//去好评

    /**
     * The latest rate dialog, assigned in showRateDialog. DismissClickListener, RateClickListener
     * and CancelClickListener dismiss it through getDialog.
     */
    public AlertDialog dialog;
    public SideBarAdapter(Context context) {
        super(context);
    }

    // entry points for the click listeners
    public static void dispatchClick(SideBarAdapter adapter, int position) {
        adapter.handleItemClick(position);
    }

    /**
     * contextOf and ownerContextOf both return the constructor's context. RateClickListener takes
     * the application context from the first and the package name from the second.
     */
    public static Context contextOf(SideBarAdapter adapter) {
        return adapter.context;
    }

    public static Context ownerContextOf(SideBarAdapter adapter) {
        return adapter.context;
    }

    public static AlertDialog getDialog(SideBarAdapter adapter) {
        return adapter.dialog;
    }

    /**
     * Inflation and the ViewHolder lookups happen only when convertView is null; otherwise the
     * tagged holder is reused. Because views are recycled, each icon visibility below is set in
     * both of its branches.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SettingEntity entity = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_side_item, null);
            holder = new ViewHolder();
            holder.checkIcon = convertView.findViewById(R.id.iv_check);
            holder.redDotIcon = convertView.findViewById(R.id.hong);
            holder.levelIcon = convertView.findViewById(R.id.iv_le);
            holder.nameText = convertView.findViewById(R.id.tv_name);
            holder.itemLayout = convertView.findViewById(R.id.rl_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameText.setText(entity.text);
        holder.levelIcon.setImageResource(entity.drawable);
        if (entity.check) {
            holder.checkIcon.setImageResource(R.drawable.check_p);
        } else {
            holder.checkIcon.setImageResource(R.drawable.check_n);
        }
        // Rebuilt on each bind so the listener holds this position's entity and holder, not those
        // of the row the view was first bound to.
        convertView.setOnClickListener(new SideItemClickListener(this,entity,holder,position));
        //item with checkbox
        if (position == ITEM_CHARGE_SAVER||position == ITEM_FLOAT_BALL){
            // Only charge saver (6) and floating ball (7) are toggles. Other rows hide the icon
            // with INVISIBLE, which keeps its space.
            holder.checkIcon.setVisibility(View.VISIBLE);
        }else {
            holder.checkIcon.setVisibility(View.INVISIBLE);
        }
        //item with pointRedIcon
        if (position == ITEM_NOTICE_CLEAN||position == ITEM_SIMILAR_PHOTOS||position == ITEM_COOLING){
            // The red dot shows on cooling (3), notification clean (4) and similar photos (5).
            // GONE on the other rows removes it from the layout entirely.
            holder.redDotIcon.setVisibility(View.VISIBLE);
        }else {
            holder.redDotIcon.setVisibility(View.GONE);
        }
        //API 19 以下不显示通知栏清理
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT) {
            // Before API 19, the notification-clean row (position 4) shrinks to 0 by 1 pixel with
            // its content hidden. Other rows get MATCH_PARENT by WRAP_CONTENT back, so a recycled
            // shrunken view does not stay collapsed. From API 19 on, layout params are not touched
            // here.
            if (position == ITEM_NOTICE_CLEAN) {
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
     * Cached child views of one side bar row, stored as the row view's tag.
     */
    public class ViewHolder {
        public ImageView checkIcon;
        public ImageView redDotIcon;
        public ImageView levelIcon;
        public TextView nameText;
        public RelativeLayout itemLayout;
    }

    /**
     * Inflates dialog_rotate and wires its close, rate and cancel controls, then shows an
     * AlertDialog. Only after that does it size the window and set root as its content, since
     * showing installs the dialog's own content and would replace anything set earlier.
     */
    public final void showRateDialog() {
        View root = View.inflate(context, R.layout.dialog_rotate, null);
        ImageView colse_dialog = root.findViewById(R.id.delete);
        ImageView good_comment = root.findViewById(R.id.good);
        TextView bad_comment = root.findViewById(R.id.bad);
        //关闭按钮
        colse_dialog.setOnClickListener(new DismissClickListener(this));
        //好评按钮
        good_comment.setOnClickListener(new RateClickListener(this));
        //取消评论
        bad_comment.setOnClickListener(new CancelClickListener(this));
        // The listeners above read this field only when clicked, which can happen only after this
        // assignment.
        dialog = new AlertDialog.Builder(context, R.style.add_dialog).create();
        dialog.show();

        DisplayMetrics displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

        // Uses the full display size in pixels, for example 720 by 1280, so the dialog covers the
        // whole screen.
        params.width = displayMetrics.widthPixels;
        params.height = displayMetrics.heightPixels;

        // IMMERSIVE_STICKY is available from API 19. Older versions fall back to LOW_PROFILE with
        // the same layout and navigation-hiding flags.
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
     * If storage read permission is missing, this only requests read and write storage with
     * request code 1010 and opens nothing. Otherwise PhotoActivity starts for result with request
     * code 1. Both paths need context to be an Activity.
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
     * Trash cleaning, speed up, app management and cooling open their screens for result with
     * request code 1 and a "title" extra read from a string resource. A position matching no
     * constant does nothing.
     */
    public final void handleItemClick(int position) {
        if (position == ITEM_CLEAN_TRASH) {
            AndroidSdk.track("侧边栏", "侧边栏", "垃圾清理点击次数", 1);
            Intent intent = new Intent(context, ClearFileActivity.class);
            intent.putExtra("title", context.getText(R.string.main_list3));
            ((Activity) context).startActivityForResult(intent, 1);
        } else if (position == ITEM_SPEED_UP) {
            AndroidSdk.track("侧边栏", "侧边栏", "内存加速点击次数", 1);
            Intent intent = new Intent(context, SpeedUpActivity.class);
            intent.putExtra("title", context.getText(R.string.main_list1));
            ((Activity) context).startActivityForResult(intent, 1);
        } else if (position == ITEM_APP_MANAGE) {
            AndroidSdk.track("侧边栏", "侧边栏", "应用管理点击次数", 1);
            Intent intent = new Intent(context, AppMngActivity.class);
            intent.putExtra("title", context.getText(R.string.main_list6));
            ((Activity) context).startActivityForResult(intent, 1);
        } else if (position == ITEM_COOLING) {
            AndroidSdk.track("侧边栏", "侧边栏", "cpu降温点击次数", 1);
            Intent intent = new Intent(context, CoolingActivity.class);
            intent.putExtra("title", context.getText(R.string.side_cooling));
            ((Activity) context).startActivityForResult(intent, 1);
        } else if (position == ITEM_NOTICE_CLEAN) {
            AndroidSdk.track("侧边栏", "侧边栏", "通知栏清理点击次数", 1);
            // NotifiActivity opens only when notification access is granted and KEY_NOTIFI, which
            // defaults to true, is set. For example, no notification access leads to
            // NotifiInfoActivity whatever KEY_NOTIFI holds.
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
        }else if (position == ITEM_SIMILAR_PHOTOS) {
            AndroidSdk.track("侧边栏", "侧边栏", "相似图片点击次数", 1);
            openPhotoAlbum();
        } else if (position == ITEM_CHARGE_SAVER){
            // _ChargeSaver_ is read with default true, so on a fresh install the first tap writes
            // false and the second writes true.
            if (PrefsCache.getValue(context, "_ChargeSaver_", true)) {
                //关闭智能充电(点击关闭智能充电)
                PrefsCache.putValue(context, "_ChargeSaver_", false);
                AndroidSdk.track("侧边栏", "智能充电关闭", "关闭", 1);
             } else {
                //打开智能充电(点击开启智能充电)
                 AndroidSdk.track("侧边栏", "智能充电关闭", "打开", 1);
                PrefsCache.putValue(context, "_ChargeSaver_", true);
            }
        }else if (position == ITEM_FLOAT_BALL){

            // From API 23, if overlay permission is missing, this opens the system overlay
            // settings with PermissionSwitchActivity on top, carrying title and description
            // resource ids, and returns without toggling. If starting either screen throws, the
            // trace is printed and the toggle below runs.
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

            // The stored flag and MyFloatService are switched together: enabling starts the
            // service, and disabling stops it.
            if (SettingsStore.isFloatEnabled(context)) {
                SettingsStore.setFloatEnabled(context, false);
                Intent intent = new Intent(context, MyFloatService.class);
                context.stopService(intent);
                AndroidSdk.track("侧边栏", "桌面悬浮球", "关闭", 1);
            } else {
                SettingsStore.setFloatEnabled(context, true);
                Intent intent = new Intent(context, MyFloatService.class);
                context.startService(intent);
                AndroidSdk.track("侧边栏", "桌面悬浮球", "打开", 1);
            }

        }else if (position == ITEM_SETTINGS){
            AndroidSdk.track("侧边栏", "点击设置次数", "", 1);
            // The settings screen opens for result with request code 1 and no title extra.
            Intent intent = new Intent(context, SettingActivity.class);
            ((Activity)context).startActivityForResult(intent, 1);
        }else if (position == ITEM_RATE){
            AndroidSdk.track("侧边栏", "点击好评次数", "", 1);
            showRateDialog();
        }
    }



}
