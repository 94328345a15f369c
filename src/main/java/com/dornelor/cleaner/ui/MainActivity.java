/*
 * Runs the main screen of a phone-cleaning tool. It shows a health score built from junk-file
 * sizes and running apps, a side menu, a looping gift animation, a loading overlay, an exit dialog
 * that may hold a native ad, and a prompt for usage access. Listener classes receive this activity
 * and read or change its state through the static accessors. onCreate wires views, services and
 * animations; onResume either scores at once or locks the drawer while the scan runs; every return
 * from another screen scores again. The handler, its three posted runnables and the single dialog
 * field are shared between this activity and those listeners.
 */
package com.dornelor.cleaner.ui;

import static android.view.Gravity.START;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.ViewDragHelper;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.dialog.UpdateDialog;
import app.cleaner.adapter.SideBarAdapter;
import app.clean.listener2.MainClickListener;
import app.clean.listener2.LoadingPoller;
import app.clean.listener2.FullAdShower;
import app.clean.listener2.DismissAndFinishListener;
import app.clean.listener2.DialogDismissListener;
import app.clean.listener2.DialogCloseListener;
import app.clean.listener2.MainDismissClickListener;
import app.clean.listener2.MainCloseClickListener;
import app.clean.listener2.MainCancelClickListener;
import app.clean.listener2.MainDrawerUnlockTask;
import app.clean.listener2.AppLaunchListener;
import app.clean.listener2.DrawerOpenClickListener;
import app.clean.listener2.SettingClickListener;
import app.clean.listener2.DrawerTrackListener;
import app.clean.listener2.PercentChangeListener;
import app.system.util.SizeFormatter;
import app.system.util.SettingsStore;
import app.system.util.PrefsCache;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.R;
import com.dornelor.cleaner.base.BaseActivity;
import com.dornelor.cleaner.entity.SettingEntity;
import com.dornelor.cleaner.utils.NotifactionShow;
import com.dornelor.cleaner.cybenia.MyFloatService;
import com.dornelor.cleaner.view.MainWaterView;
import com.dornelor.cleaner.view.ShowPercentView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import com.norvomex.activity.PermissionClickActivity;

/**
 * Holds public view references and screen state so that the separate listener classes can work on
 * them directly or through the static accessors below.
 */
public class MainActivity extends BaseActivity {
    public LinearLayout tongzhi,ce_tongzhi,ll_ll,load_loading;
    public DrawerLayout drawer_layout;
    public LinearLayout ll_file,ll_speed,ll_mng,ll_msg,iv_battery,main_battery,main_rl;
    public ShowPercentView percent_view;
    public RelativeLayout rl_speedup;
    public TextView tv_title,tv_tui,tv_size_all;
    public View tv_tuiguang;
    public ImageView iv_title_left,iv_setting,iv_tui,iv_yuan,libao_l1,libao_l2,libao_yan,libao_lu,load_1,load_2,load_3;
    public Button bt_speed;
    /**
     * Set in onCreate to the most recently created MainActivity.
     */
    public static MainActivity instance;
    public CleanApplication cleanApp;
    /**
     * Last score computed by refreshScore, exposed to listeners through getProgress.
     */
    public int progress;
    public String giftAdPlacement = "gift_full";
    public String exitAdPlacement = "exit_full";   //退出广告位
    public Handler handler;
    public ListView lv_side;
    public SideBarAdapter sideAdapter;
    /**
     * animSet drives the looping gift icon built in onCreate; loadingAnimatorSet is supplied
     * through setLoadingAnimator and filled by playLoadingAnimation.
     */
    public AnimatorSet animSet,loadingAnimatorSet;
    public MainWaterView main_water;
    /**
     * Holds whichever of the exit or usage-access dialogs was shown last, so listeners reach the
     * current one through getDialog.
     */
    public AlertDialog dialog;
    public boolean firstScan = true;
    public boolean firstShow = true;
    // Set by GiftAdListener once the gift full ad has loaded or failed; LoadingPoller waits for it.
    public boolean giftAdAnswered;

    // Accessors used by the listener classes
    public static AlertDialog getDialog(MainActivity activity) {
        return activity.dialog;
    }

    public static boolean isGiftAdAnswered(MainActivity activity) {
        return activity.giftAdAnswered;
    }

    public static boolean isForeground(MainActivity activity) {
        return activity.isForeground;
    }

    public static Handler getHandler(MainActivity activity) {
        return activity.handler;
    }

    public static int getProgress(MainActivity activity) {
        return activity.progress;
    }

    public static void refreshSideMenu(MainActivity activity) {
        activity.loadSideMenu();
    }

    public static SideBarAdapter getSideAdapter(MainActivity activity) {
        return activity.sideAdapter;
    }

    public static String getGiftPlacement(MainActivity activity) {
        return activity.giftAdPlacement;
    }

    public static AnimatorSet getLoadingAnimator(MainActivity activity) {
        return activity.loadingAnimatorSet;
    }

    /**
     * Requires loadingAnimatorSet to be set first through setLoadingAnimator, because
     * playLoadingAnimation adds its animators to that set rather than creating one.
     */
    public static void playLoading(MainActivity activity) {
        activity.playLoadingAnimation();
    }

    public static void openUsageAccess(MainActivity activity, Context context) {
        activity.startUsageAccessSettings(context);
    }

    /**
     * The flag picks the animated path in refreshScore, including the all-lists-empty override to
     * 100.
     */
    public static void updateStatus(MainActivity activity, boolean animation) {
        activity.refreshScore(animation);
    }

    /**
     * Returns the same set it stores so the caller can keep configuring it in one expression.
     */
    public static AnimatorSet setLoadingAnimator(MainActivity activity, AnimatorSet animatorSet) {
        activity.loadingAnimatorSet = animatorSet;
        return animatorSet;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1000 is the request code used by startUsageAccessSettings; the settings screen gives no
        // useful result, so the permission is checked again here.
        if (requestCode == 1000) {
            // hasUsageStatsPermission needs API M, so older devices skip the check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (hasUsageStatsPermission(MainActivity.this)) {
                    cleanApp.onUsagePermissionGranted();
                }
            }
        } else if (resultCode == 50) {
            AndroidSdk.track("主界面","主界面进入次数","设置界面返回",1);
            loadSideMenu();
            sideAdapter.notifyDataSetChanged();
        } else {
            AndroidSdk.track("主界面","主界面进入次数","结果界面返回",1);
        }
        // Every return to this screen recomputes the score with the animated path.
        refreshScore(true);
    }

    @Override
    public void onBackPressed() {
        // Back closes the topmost layer first: battery panel, then loading overlay, then drawer;
        // only with none of them open does it lead to the exit dialog.
        if (main_battery.getVisibility() == View.VISIBLE) {
            main_battery.setVisibility(View.GONE);
        }else if (load_loading.getVisibility() == View.VISIBLE){
            // Removing both runnables stops the pending ad and the poller from firing after the
            // user has left the loading overlay.
            if (handler != null) {
                handler.removeCallbacks(giftAdShower);
                handler.removeCallbacks(loadingPoller);
            }
            if (loadingAnimatorSet != null) {
                loadingAnimatorSet.cancel();
            }
            load_loading.setVisibility(View.GONE);
        }else if (drawer_layout.isDrawerOpen(START)) {
            drawer_layout.closeDrawer(START);
        } else {
            // The full exit ad is shown only when the saved FULL_EXIT flag is 1; the exit dialog
            // opens either way.
            if (SettingsStore.loadInt(this, "FULL_EXIT") == 1) {
                AndroidSdk.showFullAd("exit_full");
            }
            showExitDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_dra);
        instance = this;
        if (SettingsStore.loadInt(this, "KEY_LOADING") == 1) {
            AndroidSdk.showFullAd("loading_full");
        }
        cleanApp =(CleanApplication)getApplication();
        // Both status-bar spacer views get the same LayoutParams object, sized to the status bar
        // height.
        ViewGroup.LayoutParams layoutParams = tongzhi.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        tongzhi.setLayoutParams(layoutParams);
        ce_tongzhi.setLayoutParams(layoutParams);
        iv_title_left.setBackgroundResource(R.drawable.menu);
        tv_title.setText(R.string.app_name);
        iv_setting.setVisibility(View.VISIBLE);
        iv_battery.setVisibility(View.VISIBLE);
        // Created on the main thread, so every runnable posted to it touches views on that thread.
        handler = new Handler();
        int code;
        try {
            // If the package lookup fails, the installed version is taken as 1.
            code = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            code = 1;
        }
        // The newest version comes with the remote config; until that has arrived the saved one stays.
        try {
            SettingsStore.setVersion(this, new JSONObject(AndroidSdk.getExtraData()).optInt("version"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The update dialog opens only when the saved remote version is newer than the installed
        // one; for example, saved 12 against installed 10 opens it, while 10 against 10 does not.
        if (SettingsStore.getSavedVersion(this) > code){
            checkUpdate();
        }
        // getBooleanOrTrue makes this true only on the first launch; the flag is then cleared and
        // the charge saver preference is set off.
        if (SettingsStore.getBooleanOrTrue(this,"FIRST_BATTERY")){
            SettingsStore.saveBoolean(this,"FIRST_BATTERY",false);
            PrefsCache.putValue(this,"_ChargeSaver_",false);
        }
        // Built after the first-run reset above, because the battery row reads the charge saver
        // preference when the menu is filled.
        initSideMenu();
        // The notification-bar tools run while their setting is on (it is on until switched off).
        if (SettingsStore.isNotifiEnabled(this)) {
            startService(new Intent(this, NotifactionShow.class).setAction("notification"));
        }
        // So does the floating ball, once it may be drawn over other apps.
        if (SettingsStore.isFloatEnabled(this)
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this))) {
            startService(new Intent(this, MyFloatService.class));
        }
        tv_tui.setText(R.string.tuiguang_1);
        iv_tui.setImageResource(R.drawable.cl_tuiguang);
        iv_yuan.setRotation(360);
        bindClicks();
        // Widens the swipe zone of the left drawer to 10% of the screen width; on a 1080 px wide
        // screen that is 108 px, unless the default edge is already wider.
        enlargeDrawerEdge(MainActivity.this,drawer_layout,0.1f);
        String from = getIntent().getStringExtra("from");
        // An extra "from" equal to "from" is counted as a direct start; anything else, including
        // no extra, is counted as a start from the notification.
        if (TextUtils.equals("from",from)){
            AndroidSdk.track("主界面","主界面进入次数","直接进入",1);
        }else {
            AndroidSdk.track("主界面","主界面进入次数","通知栏进入",1);
        }
        // Gift icon loop: the two rotating parts turn once per second, the smoke part shrinks and
        // drifts every 0.5 s, and the last part slides every second, all repeating forever and
        // started together.
        animSet = new AnimatorSet();
        ObjectAnimator libao_l11 = ObjectAnimator.ofFloat(libao_l1,View.ROTATION,new float[]{0,360});
        libao_l11.setDuration(1000);
        libao_l11.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator libao_l22 = ObjectAnimator.ofFloat(libao_l2,View.ROTATION,new float[]{0,360});
        libao_l22.setDuration(1000);
        libao_l22.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator yanY = ObjectAnimator.ofFloat(libao_yan,View.SCALE_Y,new float[]{1,0.5f});
        ObjectAnimator yanX = ObjectAnimator.ofFloat(libao_yan,View.SCALE_X,new float[]{1,0.5f});
        ObjectAnimator yanDis = ObjectAnimator.ofFloat(libao_yan,View.TRANSLATION_X, new float[]{0, -getResources().getDimensionPixelSize(R.dimen.d5)});
        yanY.setDuration(500);
        yanX.setDuration(500);
        yanDis.setDuration(500);
        yanY.setRepeatCount(ValueAnimator.INFINITE);
        yanX.setRepeatCount(ValueAnimator.INFINITE);
        yanDis.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator luX = ObjectAnimator.ofFloat(libao_lu,View.TRANSLATION_X, new float[]{1,-getResources().getDimensionPixelSize(R.dimen.d20)});
        luX.setDuration(1000);
        luX.setRepeatCount(ValueAnimator.INFINITE);
        // An interpolator set on an AnimatorSet is passed to every child, so all six parts move at
        // constant speed.
        animSet.setInterpolator(new LinearInterpolator());
        animSet.play(libao_l11).with(libao_l22).with(yanY).with(yanX).with(yanDis).with(luX);
        animSet.start();
        // On O and above the usage-access dialog appears at each creation until the permission is
        // granted; the check itself needs M, which O always satisfies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!hasUsageStatsPermission(MainActivity.this)) {
                showUsageStatsDialog();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The runnables are removed before teardown, so none of them can run against a destroyed
        // activity.
        if (handler != null) {
            handler.removeCallbacks(drawerUnlockTask);
            handler.removeCallbacks(giftAdShower);
            handler.removeCallbacks(loadingPoller);
        }
        super.onDestroy();
        if (loadingAnimatorSet != null) {
            // Listeners are removed before cancel, because cancel would otherwise call their
            // cancel and end callbacks.
            loadingAnimatorSet.removeAllListeners();
            loadingAnimatorSet.cancel();
        }
        if (animSet!=null){
            animSet.cancel();
        }
    }

    @Override
    public void onPause() {
        // Pairs with startWave in onResume, so the wave runs only while the screen is in the
        // foreground.
        main_water.stopWave();
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    /**
     * Until the scan finishes, the drawer is locked closed (mode 1), and drawerUnlockTask is posted
     * to poll. The wave starts here and stops in onPause.
     */
    @Override
    public void onResume() {
        main_water.startWave();
        // After a finished scan the score is shown with the non-animated path; otherwise
        // drawerUnlockTask handles the wait.
        if (cleanApp.isScanFinished()) {
            refreshScore(false);
        } else {
            drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            bt_speed.setText(R.string.main_ing);
            handler.post(drawerUnlockTask);
        }
        super.onResume();
        AndroidSdk.onResumeWithoutTransition(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closing the drawer on stop means the screen comes back with it shut.
        if (drawer_layout.isDrawerOpen(START)) {
            drawer_layout.closeDrawer(START);
        }
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final Boolean hasUsageStatsPermission(Activity context) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(),
                context.getPackageName());
        // MODE_DEFAULT defers to the manifest permission check; any other mode, such as ignored or
        // errored, counts as granted only when it is MODE_ALLOWED.
        if (mode == AppOpsManager.MODE_DEFAULT) {
            return (context.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED);
        } else {
            return (mode == AppOpsManager.MODE_ALLOWED);
        }
    }
    /**
     * Every feature tile and button shares one MainClickListener; it already exists here because
     * field initializers run when the object is constructed, before onCreate.
     */
    public final void bindClicks() {
        ll_file.setOnClickListener(clickListener);
        ll_speed.setOnClickListener(clickListener);
        ll_mng.setOnClickListener(clickListener);
        ll_msg.setOnClickListener(clickListener);
        iv_battery.setOnClickListener(clickListener);
        tv_tuiguang.setOnClickListener(clickListener);
        percent_view.setListener(percentListener);
        bt_speed.setOnClickListener(clickListener);
        rl_speedup.setOnClickListener(clickListener);
        findViewById(R.id.battery_button).setOnClickListener(clickListener);
        findViewById(R.id.battery_cha).setOnClickListener(clickListener);
        ll_ll.setOnClickListener(new DrawerOpenClickListener(this));
        iv_setting.setOnClickListener(new SettingClickListener(this));
        drawer_layout.addDrawerListener(new DrawerTrackListener(this));
    }
        /**
         * These listeners and runnables are created once per activity; onBackPressed and onDestroy
         * remove the runnables by these same references.
         */
        public ShowPercentView.OnProgressListener percentListener = new PercentChangeListener(this);
        public View.OnClickListener clickListener = new MainClickListener(this);
        public Runnable loadingPoller = new LoadingPoller(this);
        public Runnable giftAdShower = new FullAdShower(this);
        public Runnable drawerUnlockTask = new MainDrawerUnlockTask(this);
    /**
     * Reaches the private left dragger of the support DrawerLayout and its edge size by
     * reflection, and only ever raises the edge size through Math.max. Any reflection failure
     * leaves the default edge unchanged.
     */
    public static void enlargeDrawerEdge(Activity activity, DrawerLayout drawerLayout, float displayWidthPercentage) {
        if (activity == null || drawerLayout == null) return;
        try {
            Field mLeftDraggerField = drawerLayout.getClass().getDeclaredField("mLeftDragger");
            mLeftDraggerField.setAccessible(true);
            ViewDragHelper mLeftDragger = (ViewDragHelper) mLeftDraggerField.get(drawerLayout);
            Field mEdgeSizeField = mLeftDragger.getClass().getDeclaredField("mEdgeSize");
            mEdgeSizeField.setAccessible(true);
            int edgeSize = mEdgeSizeField.getInt(mLeftDragger);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int expectedSize = (int) (displayMetrics.widthPixels * displayWidthPercentage);
            mEdgeSizeField.setInt(mLeftDragger, Math.max(edgeSize, expectedSize));
        } catch (Exception e) {
        }
    }
    /**
     * Returns null when no native ad is ready for the name or when no view can be built for it.
     */
    public static View getNativeAdView(String nativeName, @LayoutRes int layoutId) {
        if (!AndroidSdk.hasNativeAd(nativeName)) {
            return null;
        }
        View itemView = AndroidSdk.peekNativeAdViewWithLayout(nativeName,layoutId, null);
        if (itemView == null) {
            return null;
        }
        if (itemView == null) return null;
        // A view that still has a parent cannot be added to another container, so the old parent
        // is emptied before the view is returned.
        ViewGroup parent = (ViewGroup) itemView.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        return itemView;
    }
    /**
     * Resets the three dots' position and alpha first, because a previous run leaves them moved
     * and faded out.
     */
    public final void playLoadingAnimation() {
        // If d145 is 100 px, load_1 travels down to 200 px and back, while load_3 travels up to
        // -200 px and back.
        int distance =  getResources().getDimensionPixelOffset(R.dimen.d145);
        load_1.setTranslationY(0);
        load_2.setTranslationY(0);
        load_3.setTranslationY(0);
        load_1.setAlpha(1.0f);
        load_2.setAlpha(1.0f);
        load_3.setAlpha(1.0f);
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(load_1, View.TRANSLATION_Y, 0 , distance * 2 ).setDuration(500);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(load_3, View.TRANSLATION_Y, 0 , -distance * 2 ).setDuration(500);
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(load_2, View.TRANSLATION_Y, 0 , -distance ).setDuration(250);
        ObjectAnimator anim4 = ObjectAnimator.ofFloat(load_3, View.TRANSLATION_Y, -distance * 2 , -distance ).setDuration(250);
        ObjectAnimator anim5 = ObjectAnimator.ofFloat(load_3, View.TRANSLATION_Y, -distance , 0 ).setDuration(250);
        ObjectAnimator anim6 = ObjectAnimator.ofFloat(load_1, View.TRANSLATION_Y, distance * 2 , distance ).setDuration(250);
        // anim7 to anim10 have no duration set, so they keep the ValueAnimator default of 300 ms.
        ObjectAnimator anim7 = ObjectAnimator.ofFloat(load_3, View.TRANSLATION_Y, 0 , -distance * 2 );
        ObjectAnimator anim8 = ObjectAnimator.ofFloat(load_2, View.TRANSLATION_Y, -distance , distance );
        ObjectAnimator anim9 = ObjectAnimator.ofFloat(load_3, View.TRANSLATION_Y, -distance * 2 , -distance );
        ObjectAnimator anim10 = ObjectAnimator.ofFloat(load_1, View.TRANSLATION_Y, distance , 0 );
        ObjectAnimator anim11 = ObjectAnimator.ofFloat(load_2, View.TRANSLATION_Y, distance , 0 ).setDuration(250);
        ObjectAnimator anim12 = ObjectAnimator.ofFloat(load_3, View.TRANSLATION_Y, -distance , 0 ).setDuration(250);
        ObjectAnimator anim13 = ObjectAnimator.ofFloat(load_1, View.TRANSLATION_Y, 0 , distance * 2,distance ).setDuration(750);
        ObjectAnimator anim14 = ObjectAnimator.ofFloat(load_3, View.TRANSLATION_Y, 0 , -distance * 2,-distance ).setDuration(750);
        ObjectAnimator anim15 = ObjectAnimator.ofFloat(load_1, View.ROTATION_Y, 0 , 360).setDuration(750);
        ObjectAnimator anim16 = ObjectAnimator.ofFloat(load_2, View.ROTATION_Y, 0 , 360).setDuration(750);
        ObjectAnimator anim17 = ObjectAnimator.ofFloat(load_3, View.ROTATION_Y, 0 , 360).setDuration(750);
        ObjectAnimator anim18 = ObjectAnimator.ofFloat(load_1, View.ALPHA, 1.0f , 0.0f).setDuration(750);
        ObjectAnimator anim19 = ObjectAnimator.ofFloat(load_2, View.ALPHA, 1.0f , 0.0f).setDuration(750);
        ObjectAnimator anim20 = ObjectAnimator.ofFloat(load_3, View.ALPHA, 1.0f , 0.0f).setDuration(750);
        loadingAnimatorSet.play(anim1).with(anim2);
        loadingAnimatorSet.play(anim3).with(anim4);
        loadingAnimatorSet.play(anim5).with(anim6);
        loadingAnimatorSet.play(anim7).with(anim8);
        loadingAnimatorSet.play(anim9).with(anim10);
        loadingAnimatorSet.play(anim11).with(anim12);
        loadingAnimatorSet.play(anim13).with(anim14);
        loadingAnimatorSet.play(anim15).with(anim16).with(anim17);
        loadingAnimatorSet.play(anim18).with(anim19).with(anim20);
        // Each after link starts a pair when the earlier step's lead animator ends. The steps then
        // run one after another: 500 + 250 + 250 + 300 + 300 + 250 + 750 + 750 + 750, about 4.1 s
        // in all, ending with all three dots rotated and faded.
        loadingAnimatorSet.play(anim3).after(anim1);
        loadingAnimatorSet.play(anim5).after(anim3);
        loadingAnimatorSet.play(anim7).after(anim5);
        loadingAnimatorSet.play(anim9).after(anim7);
        loadingAnimatorSet.play(anim11).after(anim9);
        loadingAnimatorSet.play(anim13).after(anim11);
        loadingAnimatorSet.play(anim15).after(anim13);
        loadingAnimatorSet.play(anim18).after(anim15);
        loadingAnimatorSet.setInterpolator(new LinearInterpolator());
        loadingAnimatorSet.start();
    }
    /**
     * Builds a 0–100-style health score. Each of the five junk sizes that is zero adds 6, up to
     * 30. No running apps adds 70; otherwise it adds 100 minus the SizeFormatter percent. Example:
     * two empty junk types and a percent of 55 give 12 + 45 = 57. With all junk empty and a
     * percent below 30 the sum would pass 100, so it is capped at 100.
     */
    public final void refreshScore(boolean animation) {
        int points = 0;
        int score;
        if (cleanApp.getCacheSize() == 0) {
            points += 6;
        }
        if (cleanApp.getApkSize() == 0) {
            points += 6;
        }
        if (cleanApp.getUnloadSize() == 0) {
            points += 6;
        }
        if (cleanApp.getDataSize() == 0) {
            points += 6;
        }
        if (cleanApp.getLogSize() == 0) {
            points += 6;
        }
        if (cleanApp.getRunningApps().size() == 0) {
            points += 70;
        } else {
            points += 100 - SizeFormatter.getMemoryPercent(this);
        }
        points = Math.min(points, 100);
        // In the animated path the file lists are checked as well as the sizes. When all five
        // lists and the running-app list are empty, the score becomes 100 even if the capped sum
        // was lower.
        if (animation) {
            int emptyLists = 0;
            if (cleanApp.getUnloadFiles().size() == 0) {
                emptyLists += 1;
            }
            if (cleanApp.getApkFiles().size() == 0) {
                emptyLists += 1;
            }
            if (cleanApp.getLogFiles().size() == 0) {
                emptyLists += 1;
            }
            if (cleanApp.getDataFiles().size() == 0) {
                emptyLists += 1;
            }
            if (cleanApp.getCacheFiles().size() == 0) {
                emptyLists += 1;
            }
            if (cleanApp.getRunningApps().size() == 0) {
                emptyLists += 1;
            }
            if (emptyLists == 6) {
                bt_speed.setText(R.string.clear_zhengchang);
                points = 100;
            }
            score = points;
            // animateTo is used when coming back from another screen; startAnimation is used when
            // the scan has just been shown.
            percent_view.animateTo(score, true);
        } else {
            score = points;
            percent_view.startAnimation(score);
        }
        // The stored score is what getProgress hands to the listeners.
        progress = score;
        updateBackgroundColor(score);
    }
    public final void updateBackgroundColor(final int score){
          // Animates from the current background colour; when the background is not a
          // ColorDrawable, the fixed fallback colour is used as the start.
          Drawable colorDrawable = main_rl.getBackground();
          int color = -31448;
          if (colorDrawable instanceof ColorDrawable) {
              color = ((ColorDrawable) colorDrawable).getColor();
          }
          ObjectAnimator objectAnimator ;
          // Three bands with their button texts: above 80, 41 to 80, and 40 or below. A score of
          // 57 falls in the middle band.
          if (score > 40 && score <= 80){
              objectAnimator = ObjectAnimator.ofInt(main_rl, "backgroundColor", color, Color.parseColor("#ffff8528"));
              objectAnimator.setDuration(2000);
              objectAnimator.setRepeatCount(0);
              // ArgbEvaluator blends each colour channel separately; a plain int interpolation
              // would pass through unrelated colours.
              objectAnimator.setEvaluator(new ArgbEvaluator());
              objectAnimator.start();
              bt_speed.setText(R.string.clear_zuyao);
          }else if (score <= 40){
              objectAnimator = ObjectAnimator.ofInt(main_rl, "backgroundColor", color, Color.parseColor("#ffe32031"));
              objectAnimator.setDuration(2000);
              objectAnimator.setRepeatCount(0);
              objectAnimator.setEvaluator(new ArgbEvaluator());
              objectAnimator.start();
              bt_speed.setText(R.string.clear_weixian);
          }else {
              objectAnimator = ObjectAnimator.ofInt(main_rl, "backgroundColor", color, Color.parseColor("#ff2475ff"));
              objectAnimator.setDuration(2000);
              objectAnimator.setRepeatCount(0);
              objectAnimator.setEvaluator(new ArgbEvaluator());
              objectAnimator.start();
              bt_speed.setText(R.string.clear_zhengchang);
          }
    }
    public final void checkUpdate(){
        final UpdateDialog dialog = new UpdateDialog(this);
        dialog.show();
        // The listener is attached after show, so it applies to the dialog that is already
        // visible.
        dialog.setListener(new AppLaunchListener(this));
    }
    public final void initSideMenu() {
        // The adapter is created once; loadSideMenu can then refill it any number of times.
        sideAdapter = new SideBarAdapter(this);
        lv_side.setAdapter(sideAdapter);
        loadSideMenu();
    }
    public final void loadSideMenu() {
        // Cleared first so that repeated calls from onActivityResult or refreshSideMenu do not
        // duplicate the ten rows.
        sideAdapter.clear();
        sideAdapter.addItem(new SettingEntity(R.drawable.side_file, R.string.side_file));
        sideAdapter.addItem(new SettingEntity(R.drawable.side_ram, R.string.side_ram));
        sideAdapter.addItem(new SettingEntity(R.drawable.side_mng, R.string.side_mng));
        sideAdapter.addItem(new SettingEntity(R.drawable.side_cooling, R.string.side_cooling));
        sideAdapter.addItem(new SettingEntity(R.drawable.side_notifi, R.string.side_notifi));
        sideAdapter.addItem(new SettingEntity(R.drawable.side_photo, R.string.side_picture));
        // Only the battery and floating-ball rows carry a toggle state. The charge saver state
        // defaults to true in PrefsCache until it has been saved.
        sideAdapter.addItem(new SettingEntity(R.drawable.side_battery, R.string.side_battery, PrefsCache.getValue(this,"_ChargeSaver_",true)));
        sideAdapter.addItem(new SettingEntity(R.drawable.side_float, R.string.side_float, SettingsStore.isFloatEnabled(this)));
        sideAdapter.addItem(new SettingEntity(R.drawable.side_setting, R.string.side_setting));
        sideAdapter.addItem(new SettingEntity(R.drawable.side_rotate, R.string.side_rotate));
    }
    public final void showExitDialog() {
        View exitView = View.inflate(this, R.layout.dialog_exit, null);
        LinearLayout exit_half = exitView.findViewById(R.id.ll_ad_exit);
        TextView sure = exitView.findViewById(R.id.exit_queren);
        TextView cancel = exitView.findViewById(R.id.exit_quxiao);
        ImageView quxiao = exitView.findViewById(R.id.exit_cha);
        // The native ad is added only when NATIVE_EXIT is 1 and an ad view is available; otherwise
        // the container keeps its state from the layout.
        if (SettingsStore.loadInt(this, "NATIVE_EXIT") == 1) {
            View nativeAdView = getNativeAdView("exit_native", R.layout.native_ad);
            if (nativeAdView != null) {
                exit_half.addView(nativeAdView);
                exit_half.setVisibility(View.VISIBLE);
            }
        }
        sure.setOnClickListener(new DismissAndFinishListener(this));
        quxiao.setOnClickListener(new DialogDismissListener(this));
        cancel.setOnClickListener(new DialogCloseListener(this));
        // Stored in the shared field so the three button listeners can reach and dismiss this
        // dialog through getDialog.
        dialog = new AlertDialog.Builder(this ,R.style.exit_dialog).create();
        // Touching outside does not close the dialog, so it ends only through its buttons or back.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setView(exitView);
        dialog.show();
    }
    public final void showUsageStatsDialog(){
        View usageStatsView = View.inflate(this, R.layout.dialog_usagestats, null);
        LinearLayout usage_half = usageStatsView.findViewById(R.id.ll_ad_exit);
        TextView usage_sure = usageStatsView.findViewById(R.id.exit_queren);
        TextView usage_cancel = usageStatsView.findViewById(R.id.exit_quxiao);
        ImageView usage_quxiao = usageStatsView.findViewById(R.id.exit_cha);
        usage_sure.setOnClickListener(new MainDismissClickListener(this));
        usage_quxiao.setOnClickListener(new MainCloseClickListener(this));
        usage_cancel.setOnClickListener(new MainCancelClickListener(this));
        // Replaces the shared dialog field, so getDialog now returns this usage-access dialog
        // instead of any earlier exit dialog.
        dialog = new AlertDialog.Builder(this ,R.style.exit_dialog).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setView(usageStatsView);
        dialog.show();
    }
    public final void startUsageAccessSettings(Context context) {
        try {
            // Uses request code 1000, which onActivityResult handles by checking the permission
            // again and telling the application when it is granted.
            startActivityForResult(new Intent("android.settings.USAGE_ACCESS_SETTINGS"), 1000);
            // Launched after the settings screen so that it appears on top of it, with title and
            // description string resources passed as extras. If the first start throws, this one
            // is skipped and the error is logged.
            startActivity(new Intent(this, PermissionClickActivity.class).putExtra("title", R.string.ivy_permission_usage_access_settings_title).putExtra("des", R.string.ivy_permission_usage_access_settings_des));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
