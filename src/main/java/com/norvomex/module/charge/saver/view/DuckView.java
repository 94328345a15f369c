/*
 * Full-screen charging view that binds its children once inflated from XML, puts a battery
 * drawable into the battery image, installs touch and gesture handlers sized from the screen
 * width, and loads a native ad into its ad container. Callers push battery readings through
 * updateBatteryState, which toggles the data line, starts a progress task on the first charging
 * reading and feeds later levels straight into the progress view. A time-tick receiver is
 * registered while the view is attached or focused and removed on detach or focus loss.
 * receiverRegistered guards against registering twice, and updateTime refreshes the clock text.
 */
package com.norvomex.module.charge.saver.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.ColorFilter;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.Display;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.charge.listener.DrawableIds;
import app.charge.listener.LayoutIds;
import app.charge.listener.ViewIds;
import app.system.util.PrefsCache;
import lib.battery.charge.saver.core.util.ProgressTask;
import lib.battery.charge.saver.core.widget.BeerDrawable;
import lib.battery.charge.saver.core.widget.DuckClickListener;
import lib.battery.charge.saver.core.widget.DuckGestureListener;
import lib.battery.charge.saver.core.widget.DuckMoreListener;
import lib.battery.charge.saver.core.widget.DuckSwitchListener;
import lib.battery.charge.saver.core.widget.DuckTouchListener;
import lib.charge.saver.battery.core.listener.TimeTickReceiver;
import lib.charge.saver.battery.core.model.BatteryStatus;
import lib.charge.saver.battery.core.util.NativeAdLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executors;

public class DuckView extends FrameLayout {

    public Context hostContext;
    public ImageView batteryImage;
    public BeerDrawable beerDrawable;

    public ImageView dataLine;
    public TextView dateText;
    public TextView timeText;
    public ViewGroup animationView;
    public BeerProgressView beerProgressView;

    public ImageView duckIcon;
    public TextView duckTitle;

    public LinearLayout chargingAdLayout;
    public View adView;
    public LinearLayout duckMore;
    public LinearLayout duckSwitchLayout;
    public CheckBox duckSwitch;
    public float scaleFactor;
    public AsyncTask<Boolean, Integer, Boolean> progressTask;
    /**
     * Set once the first charging reading has launched progressTask, and never cleared here, so
     * later readings skip the task and set the progress directly.
     */
    public boolean progressStarted = false;
    /**
     * Guards onFinishInflate so views are bound and listeners created only once; it is cleared on
     * detach, so a later inflate would bind again.
     */
    public boolean inflated = false;
    public GestureDetector gestureDetector;
    public UnlockListener unlockListener;

    /**
     * The receiver is built with this view so it can reach it, and receiverRegistered tracks
     * whether it is currently registered.
     */
    public BroadcastReceiver timeTickReceiver = new TimeTickReceiver(this);
    public IntentFilter timeTickFilter = new IntentFilter(Intent.ACTION_TIME_TICK);
    public boolean receiverRegistered = false;

    public DuckView(Context context) {
        this(context, null);
    }

    public DuckView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.hostContext = context;
    }

    public DuckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.hostContext = context;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is skipped when focus handling has already registered the receiver, which
        // keeps a single registration.
        if (!receiverRegistered) {
            registerTimeTick();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (receiverRegistered) {
            unregisterTimeTick();
        }

        if (inflated) {
            inflated = false;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (!inflated) {
            bindViews();
            inflated = true;

            // The drawable is created here rather than in a constructor because batteryImage only
            // exists after bindViews.
            final BeerDrawable drawable = new BeerDrawable(hostContext);
            drawable.setColorFilter(new ColorFilter());
            batteryImage.setImageDrawable(drawable);
            beerDrawable = drawable;

            final WindowManager wm = (WindowManager) hostContext.getSystemService(Context.WINDOW_SERVICE);
            final Display display = wm.getDefaultDisplay();

            final float screenWidth = display.getWidth();
            // The touch range is two thirds of the screen width; for example, a 1080 px wide
            // display gives 720, and the same value goes to both the touch listener and the
            // gesture listener.
            final float MAX_TOUCH_DISTANCE = screenWidth / 1.5F;
            this.setOnTouchListener(new DuckTouchListener(DuckView.this, (int) MAX_TOUCH_DISTANCE));
            gestureDetector = new GestureDetector(DuckView.this.hostContext, new DuckGestureListener(DuckView.this, (int) MAX_TOUCH_DISTANCE));

            // The ad is loaded after bindViews so that chargingAdLayout has already been looked
            // up.
            addChargingAd("duck_charging");

            beerProgressView.setOnDuckClickListener(new DuckClickListener(DuckView.this));
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // The flag keeps the receiver registered once at most, as attach and detach do.
        if (!hasWindowFocus) {
            if (receiverRegistered)
                unregisterTimeTick();
        } else {
            // The clock is refreshed on regaining focus because ticks were missed while the
            // receiver was unregistered.
            updateTime();
            if (!receiverRegistered)
                registerTimeTick();
        }
    }

    public final void bindViews() {
        this.beerProgressView = findViewById(ViewIds.ivy_battery_beer_progress_view);
        this.dateText = findViewById(ViewIds.ivy_battery_current_date);
        this.timeText = findViewById(ViewIds.ivy_battery_current_time);

        this.animationView = findViewById(ViewIds.ivy_battery_animation_view);
        this.dataLine = findViewById(ViewIds.ivy_battery_data_line);
        this.batteryImage = findViewById(ViewIds.ivy_battery_battery);

        this.chargingAdLayout = findViewById(ViewIds.ivy_battery_charging_ad);

        this.duckIcon = findViewById(ViewIds.ivy_battery_duck_icon);
        this.duckTitle = findViewById(ViewIds.ivy_battery_duck_title);
        this.duckMore = findViewById(ViewIds.ivy_battery_duck_more);
        this.duckSwitchLayout = findViewById(ViewIds.ivy_battery_duck_switch_layout);
        this.duckSwitch = findViewById(ViewIds.ivy_battery_duck_switch);

        // The stored icon resource id falls back to the default drawable; a value of 0 or less
        // leaves the layout's own icon in place.
        final int iconId = PrefsCache.getValue(hostContext, "_charge_saver_icon_", DrawableIds.ivy_battery_inner_icon);
        if (iconId > 0) {
            duckIcon.setImageResource(iconId);
        }

        // The title comes from preferences and defaults to POWERSAVER.
        duckTitle.setText(PrefsCache.getValue(hostContext, "_charge_saver_title_", "POWERSAVER"));

        duckMore.setOnClickListener(new DuckMoreListener(DuckView.this));
        duckSwitch.setOnClickListener(new DuckSwitchListener(DuckView.this));
    }

    public void setUnlockListener(UnlockListener unlockListener) {
        this.unlockListener = unlockListener;
    }

    public void updateBatteryState(final BatteryStatus state) {
        // Null readings and readings that arrive before bindViews has found dataLine are dropped.
        if (state == null || dataLine == null) {
            return;
        }

        final int level = state.getLevel();
        if (state.isCharging()) {
            if (dataLine.getVisibility() == View.GONE) {
                dataLine.setVisibility(View.VISIBLE);
            }

            // The first charging reading starts ProgressTask with its level on a new cached pool;
            // every later charging level goes straight to setBeerProgress.
            if (!progressStarted) {
                progressTask = new ProgressTask(beerProgressView, level);
                progressTask.executeOnExecutor(Executors.newCachedThreadPool());
                progressStarted = true;
            } else {
                beerProgressView.setBeerProgress(level);
            }
        } else {
            // When the battery is not charging only the data line is hidden; the progress view
            // keeps its last value.
            if (dataLine.getVisibility() == View.VISIBLE) {
                dataLine.setVisibility(View.GONE);
            }
        }

        // The drawable's level is updated on every non-null reading, whether or not the battery is
        // charging.
        beerDrawable.setBatteryLevel(level);
    }

    public void registerTimeTick() {
        hostContext.registerReceiver(timeTickReceiver, timeTickFilter);
        // The flag is set only after registerReceiver returns, so it reflects a registration that
        // succeeded.
        receiverRegistered = true;
    }

    public void unregisterTimeTick() {
        hostContext.unregisterReceiver(timeTickReceiver);
        // The flag is cleared after unregistering, so the attach and focus handlers will register
        // the receiver again later.
        receiverRegistered = false;
    }

    public void updateTime() {
        // Nothing happens until bindViews has found both text views, so an early tick is harmless.
        if (timeText == null || dateText == null) {
            return;
        }

        final long now = System.currentTimeMillis();
        final Date date = new Date(now);

        // Formats are built on each call and use 24-hour time and year-month-day order in the
        // default locale; for example, seven minutes past nine in the morning shows as 09:07.
        final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        final String timeString = timeFormat.format(date);
        timeText.setText(timeString);

        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        final String dateString = dateFormat.format(date);
        dateText.setText(dateString);
    }

    public final void addChargingAd(String key) {
        // The loader may return null, and then nothing is added or made visible.
        adView = new NativeAdLoader().loadView(key, LayoutIds.ivy_battery_native_ad, null);
        if (chargingAdLayout != null && adView != null) {
            if (chargingAdLayout.getVisibility() == View.GONE) {
                chargingAdLayout.setVisibility(View.VISIBLE);
            }

            // An ad view still attached to another parent has that parent emptied first, because
            // addView rejects a child that already has a parent.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeAllViews();
            }

            chargingAdLayout.addView(adView);
        }
    }

    /**
     * The callback is stored by setUnlockListener; none of this class's own methods call onUnlock.
     */
    public static interface UnlockListener {
        public void onUnlock();
    }
}
