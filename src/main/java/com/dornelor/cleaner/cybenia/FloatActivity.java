/*
 * Runs the floating panel: onCreate binds the views, lays out the particle ring, wires the
 * listener classes and starts reading the app list and the memory level. cleanMemory frees memory
 * on a worker thread; when the water view reports it is full, onWaterFull shows the report and
 * reads the apps again. The static accessors take the activity as an argument and give the
 * listener and task classes reach to its fields. The toggle rows are refreshed on every onResume,
 * since their settings can change while the panel is away.
 */
package com.dornelor.cleaner.cybenia;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.cleaner.adapter.HorizontalAppAdapter;
import app.cybenia.BackgroundFlashClickListener;
import app.cybenia.CleanReportTask;
import app.cybenia.FileScanCallback;
import app.cybenia.FrameTimerLoop;
import app.cybenia.ItemAnimationTask;
import app.cybenia.ItemLongClickDeleter;
import app.cybenia.NativeAdViewAdder;
import app.cybenia.ParticleBurstTask;
import app.cybenia.SettingsShortcutClickListener;
import app.cybenia.WaterFillListener;
import app.scan.task.AppSizeTask;
import app.system.util.SettingsStore;
import app.system.util.SizeFormatter;
import app.system.util.SystemStates;

import core.common.feature.boost.ImageViewAccessor;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.R;
import com.dornelor.cleaner.base.BaseActivity;
import com.dornelor.cleaner.view.FloatWaterView;
import com.dornelor.cleaner.view.HorizontalListView;

import java.util.List;

/**
 * Panel opened from the floating ball: memory use in the water view (a tap frees memory), the
 * user apps in the horizontal list, and the wifi / data / display / sound / GPS toggles.
 */
public class FloatActivity extends BaseActivity {
    /**
     * The view fields are filled by ButterKnife when setContentView runs, so they are null before
     * it.
     */
    public HorizontalListView listview;
    public FloatWaterView waterView;
    public LinearLayout ll;
    public FrameLayout fl_dian; // 粒子层
    public ImageView iv_wifi;
    public LinearLayout ll_wifi;
    public TextView tv_wifi;
    public ImageView iv_liuliang;
    public LinearLayout ll_liuliang;
    public TextView tv_liuliang;
    public ImageView iv_xianshi;
    public LinearLayout ll_xianshi;
    public TextView tv_xianshi;
    public ImageView iv_shengyin;
    public LinearLayout ll_shengyin;
    public TextView tv_shengyin;
    public ImageView iv_gps;
    public LinearLayout ll_gps;
    public TextView tv_gps;
    public LinearLayout ll_ad;
    public ImageView[] iv; // 20 个粒子

    /**
     * Made while the activity is built on the UI thread, so what it posts runs on the main looper.
     */
    public Handler handler = new Handler();
    public HorizontalAppAdapter adapter;
    public View.OnClickListener cleanClickListener;
    public long totalSize;
    /**
     * Bytes of available memory gained by the last cleanMemory.
     */
    public long freedMemory;
    /**
     * Memory use in percent, 0 to 100, first read in onCreate and later changed only through
     * setMemoryPercent.
     */
    public int memoryPercent;
    /**
     * Volatile, so a write on one thread is seen at once by any other thread reading it through
     * isAnimating.
     */
    public volatile boolean animating;
    public TweenManager tweenManager = new TweenManager();
    /**
     * One end point, x then y in pixels, for each of the 20 particles, filled in onCreate.
     */
    public float[][] particleTargets = new float[20][2];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_float);
        // Tweens on ImageView targets go through ImageViewAccessor, so it must be registered
        // before any particle tween starts.
        Tween.registerAccessor(ImageView.class, new ImageViewAccessor());
        // Particles end on a ring inside the square particle layer, centred like their start.
        float side = fl_dian.getLayoutParams().width;
        // Both widths come from the layout parameters, so they must be fixed pixel sizes;
        // MATCH_PARENT or WRAP_CONTENT would be negative here.
        float size = iv[0].getLayoutParams().width;
        for (int i = 0; i < 20; i++) {
            double angle = Math.PI * 2 * i / 20;
            // The ring's radius is (side - size) / 2, so a particle reaches the edge, and the last
            // size / 2 turns a centre into the view's left or top. With side 300 and size 20,
            // particle 0 (angle 0) ends at x 280, y 140 and particle 5 (a quarter turn) at x 140,
            // y 280.
            particleTargets[i][0] = (float) (side / 2 + (side - size) / 2 * Math.cos(angle) - size / 2);
            particleTargets[i][1] = (float) (side / 2 + (side - size) / 2 * Math.sin(angle) - size / 2);
        }
        adapter = new HorizontalAppAdapter(this);
        listview.setAdapter(adapter);
        listview.setOnItemLongClickListener(new ItemLongClickDeleter(this));
        cleanClickListener = new BackgroundFlashClickListener(this);
        waterView.setFloatWaterListener(new WaterFillListener(this));
        memoryPercent = SizeFormatter.getMemoryPercent(this);
        waterView.setPercent(memoryPercent);
        waterView.startWave();
        View.OnClickListener shortcuts = new SettingsShortcutClickListener(this);
        ll_wifi.setOnClickListener(shortcuts);
        ll_liuliang.setOnClickListener(shortcuts);
        ll_xianshi.setOnClickListener(shortcuts);
        ll_shengyin.setOnClickListener(shortcuts);
        ll_gps.setOnClickListener(shortcuts);
        // The clean tap is set when the app list has arrived (FileScanUpdater).
        new AppSizeTask(this, new FileScanCallback(this)).start();
        // The ad slot is filled only when the SDK has a native ad for that placement.
        if (AndroidSdk.hasNativeAd("native_overall")) {
            AndroidSdk.loadNativeAd("native_overall", R.layout.native_ad_5, new NativeAdViewAdder(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also after the location or data usage settings opened from here.
        updateSwitchViews(this);
        updateStatusViews(this);
        updateSoundView(this);
        updateDisplayView(this);
    }

    @Override
    public void onDestroy() {
        // Cleared before the wave stops and the activity goes, so isAnimating reports false from
        // here on.
        animating = false;
        waterView.stopWave();
        super.onDestroy();
    }

    /**
     * Worker thread: kills the background processes of every running package except this app and
     * the whitelist, and keeps how much memory that gave back.
     */
    public void cleanMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        // Available memory before and after the kills; their difference is what the system reports
        // as given back.
        long before = info.availMem;
        List<String> whitelist = SettingsStore.getIgnoredList(context);
        for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
            for (String pkg : process.pkgList) {
                // This app and whitelisted packages are skipped; a package that shows up in
                // several processes is asked to be killed once per process.
                if (!pkg.equals(context.getPackageName()) && !whitelist.contains(pkg)) {
                    am.killBackgroundProcesses(pkg);
                }
            }
        }
        am.getMemoryInfo(info);
        // Example: 1.2 GB free before and 1.5 GB after gives 300 MB; other apps allocating in
        // between make the figure smaller, even negative.
        freedMemory = info.availMem - before;
    }

    /**
     * Fill thread of the water view: the new level is shown, so the result is reported and the
     * app list read again.
     */
    public void onWaterFull() {
        // The report touches views, so it goes to the UI thread; the app list is read again on a
        // new AppSizeTask with a new callback.
        runOnUiThread(new CleanReportTask(this));
        new AppSizeTask(this, new FileScanCallback(this)).start();
    }

    /**
     * Switches automatic brightness on or off; without the right to write settings, opens the
     * screen that grants it.
     */
    public void toggleDisplay(Context context) {
        // From Android M, writing system settings needs the user's grant; without it putInt would
        // throw, so the grant screen opens and nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(context)) {
            context.startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName())));
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        // Flips the mode: automatic becomes manual, anything else becomes automatic.
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, isAutoBrightness(context)
                ? Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL : Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
    }

    public static boolean isAutoBrightness(Context context) {
        // An unset mode counts as manual.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    }

    public static void showState(ImageView icon, TextView label, boolean on) {
        // Icon and label always change together, so a row never shows two states at once.
        icon.setSelected(on);
        label.setSelected(on);
    }

    public static HorizontalAppAdapter getAdapter(FloatActivity activity) {
        return activity.adapter;
    }

    public static int getMemoryPercent(FloatActivity activity) {
        return activity.memoryPercent;
    }

    public static void setMemoryPercent(FloatActivity activity, int percent) {
        activity.memoryPercent = percent;
    }

    public static TweenManager getTweenManager(FloatActivity activity) {
        return activity.tweenManager;
    }

    public static float[][] getParticleTargets(FloatActivity activity) {
        return activity.particleTargets;
    }

    public static boolean isAnimating(FloatActivity activity) {
        return activity.animating;
    }

    /**
     * Shows the state wifi is switched to: called just before the toggle, which takes effect late.
     */
    public static void updateWifiView(FloatActivity activity) {
        showState(activity.iv_wifi, activity.tv_wifi, !SystemStates.isWifiEnabled(activity));
    }

    /**
     * Shows the state mobile data is switched to, like updateWifiView.
     */
    public static void updateDataView(FloatActivity activity) {
        showState(activity.iv_liuliang, activity.tv_liuliang, !SystemStates.isMobileDataEnabled(activity, null));
    }

    public static void updateDisplayView(FloatActivity activity) {
        showState(activity.iv_xianshi, activity.tv_xianshi, isAutoBrightness(activity));
    }

    public static void updateSoundView(FloatActivity activity) {
        showState(activity.iv_shengyin, activity.tv_shengyin, SystemStates.isRingerNormal(activity));
    }

    /**
     * Wifi and mobile data as they are now.
     */
    public static void updateSwitchViews(FloatActivity activity) {
        // Unlike updateWifiView this shows the present state, so the next onResume shows what a
        // toggle really did.
        showState(activity.iv_wifi, activity.tv_wifi, SystemStates.isWifiEnabled(activity));
        showState(activity.iv_liuliang, activity.tv_liuliang, SystemStates.isMobileDataEnabled(activity, null));
    }

    public static void updateStatusViews(FloatActivity activity) {
        showState(activity.iv_gps, activity.tv_gps, SystemStates.isGpsEnabled(activity));
    }

    /**
     * Particles burst from the water view while the app list empties item by item.
     */
    public static void startCleanAnimation(FloatActivity activity) {
        // The particle layer is shown and animating set before the threads start, so none of them
        // starts while it is still false.
        activity.fl_dian.setVisibility(View.VISIBLE);
        activity.animating = true;
        new Thread(new FrameTimerLoop(activity)).start();
        new Thread(new ItemAnimationTask(activity)).start();
        // The burst gets the layer's centre and a particle's half width: with side 300 and size
        // 20, that is 150 and 10.
        new Thread(new ParticleBurstTask(activity, activity.fl_dian.getLayoutParams().width / 2f,
                activity.iv[0].getLayoutParams().width / 2f)).start();
    }

    /**
     * Stops the particle frames and hides the particles again.
     */
    public static void resetPanel(FloatActivity activity) {
        activity.animating = false;
        // killAll ends the running particle tweens before the particles are hidden; INVISIBLE
        // keeps their place in the layout.
        activity.tweenManager.killAll();
        for (ImageView particle : activity.iv) {
            particle.setVisibility(View.INVISIBLE);
        }
    }
}
