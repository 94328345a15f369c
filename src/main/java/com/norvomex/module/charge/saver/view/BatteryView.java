/*
 * Runs a charging panel that, once inflated, finds its child views and fills in a clock, a battery
 * drawing and a native ad slot. After that, each call to updateBattery shows the level and
 * estimated times from a BatteryStatus. A minute-tick receiver keeps the clock current: it is
 * registered on attach or on window focus and unregistered on detach or focus loss.
 * receiverRegistered tracks that, so register and unregister never run twice in a row. Touch goes
 * to a swipe listener and a gesture detector, which share a threshold taken from the screen width.
 * On detach, an extra-data flag decides whether ADActivity is started.
 */
package com.norvomex.module.charge.saver.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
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
import app.charge.listener.StringIds;
import app.charge.listener.ViewIds;

import app.system.util.PrefsCache;
import lib.charge.saver.battery.core.util.NativeAdLoader;
import lib.charge.saver.battery.core.model.BatteryStatus;
import lib.charge.saver.battery.core.listener.ChargeGestureListener;
import lib.charge.saver.battery.core.listener.MoreClickListener;
import lib.charge.saver.battery.core.listener.SwipeTouchListener;
import lib.charge.saver.battery.core.listener.SwitchClickListener;
import lib.charge.saver.battery.core.listener.TimeTickReceiver;

import com.android.client.AndroidSdk;
import com.norvomex.module.charge.saver.ADActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All setup happens in onFinishInflate, not in a constructor, so the view has to be inflated from
 * a layout; of the three constructors, only the two-argument one, which layout inflation uses,
 * sets hostContext.
 */
public class BatteryView extends FrameLayout {

    public LinearLayout switchLayout, switchLayoutAlt;
    public float dragOffset;
    public View adView;
    public TextView timeText, dateText, weekText, talkText, internetText, gameText;
    public TextView percentText, chargingLeftText, titleText;
    public LinearLayout adContainer, unlockView, batteryLayout, moreLayout, msgLayout;
    public CheckBox switchCheckBox, switchCheckBoxAlt;
    public ImageView chargeIcon;

    /**
     * When this is still null at inflation, onFinishInflate creates a BatteryChargeView; if one
     * was assigned earlier, that instance is added to the layout instead.
     */
    public BatteryChargeView chargeView = null;

    public Context hostContext;
    /**
     * Mirrors whether timeTickReceiver is registered with hostContext, since unregistering a
     * receiver that is not registered throws IllegalArgumentException.
     */
    public boolean receiverRegistered = false;
    /**
     * Stops onFinishInflate from running its setup when the flag is already set;
     * onAttachedToWindow sets it and onDetachedFromWindow clears it.
     */
    public boolean attached = false;

    public GestureDetector gestureDetector;
    /**
     * ACTION_TIME_TICK is sent once a minute and can only be received by a receiver registered at
     * runtime, which is why it is registered from code here.
     */
    public BroadcastReceiver timeTickReceiver = new TimeTickReceiver(this);
    public IntentFilter timeTickFilter = new IntentFilter(Intent.ACTION_TIME_TICK);
    public UnlockListener unlockListener;

    public BatteryView(Context c) {
        super(c, null);
    }


    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hostContext = context;
    }


    public BatteryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!receiverRegistered)
            registerTimeReceiver();
        if (!attached)
            attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // If getExtraData is not valid JSON, the exception is caught and printed, no activity
            // starts, and the rest of the detach cleanup still runs.
            JSONObject json = new JSONObject(AndroidSdk.getExtraData());
            // Only a "charging" value of exactly 1 starts the activity; a missing key gives 0.
            if (readChargingFlag(json) == 1) {
                Intent intent = new Intent(hostContext, ADActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // NEW_TASK is required when startActivity is called from a context that is not an
                // Activity; CLEAR_TOP reuses an ADActivity already in the task and closes those
                // above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                hostContext.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (receiverRegistered) {
            unregisterTimeReceiver();
        }
        if (chargeView != null) {
            // Stops the bubble animation of the battery drawing while the view is off screen.
            chargeView.cancelBubbles();
        }

        if (switchLayout != null) {
            // Collapses the switch panel, so it starts hidden when the view is shown again.
            switchLayout.setVisibility(View.GONE);
        }

        if (attached) {
            attached = false;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (!attached) {
            initViews();
            attached = true;
            if (chargeView != null) {
                // The layout must already be bound by initViews before this point, because
                // batteryLayout is used as the parent.
                batteryLayout.addView(chargeView);
            } else {
                chargeView = new BatteryChargeView(hostContext);
                batteryLayout.addView(chargeView);
            }

            // Fills the clock now instead of waiting up to a minute for the first tick.
            updateClock();

            WindowManager wm = (WindowManager) hostContext.getSystemService(Context.WINDOW_SERVICE);
            int windowWidth = wm.getDefaultDisplay().getWidth();

            // COMPLEX_UNIT_PX returns the value unchanged, so this is 96 raw pixels whatever the
            // density; for a 1080 px wide screen the message layout gets 984 px.
            float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 96, hostContext.getResources().getDisplayMetrics());

            int layoutWidth = (int) (windowWidth - size);

            msgLayout.setLayoutParams(new LinearLayout.LayoutParams(layoutWidth, LinearLayout.LayoutParams.MATCH_PARENT));

            addAdView();

            windowWidth = ((WindowManager) hostContext
                    .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
            // The swipe threshold is two thirds of the screen width, for example 720 px on a 1080
            // px screen; the touch listener and the gesture listener get the same value.
            final int deltaX = (int) ((float) windowWidth / 1.5f);

            setOnTouchListener(new SwipeTouchListener(this, deltaX));
            gestureDetector = new GestureDetector(hostContext,
                    new ChargeGestureListener(this, deltaX));

            // The checkbox is checked unless "_ChargeSaver_" was stored as false, since a missing
            // value defaults to true.
            boolean isEnable = PrefsCache.getValue(hostContext,
                    "_ChargeSaver_", true);
            if (isEnable) {
                if (switchCheckBox != null) {
                    switchCheckBox.setChecked(true);
                }
            } else {
                if (switchCheckBox != null) {
                    switchCheckBox.setChecked(false);
                }
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Time ticks are received only while the window has focus. On regaining focus the clock is
        // refreshed at once, because ticks sent while unregistered were missed. The flag keeps
        // the receiver registered once at most, as attach and detach do.
        if (!hasWindowFocus) {
            if (receiverRegistered)
                unregisterTimeReceiver();
        } else {
            updateClock();
            if (!receiverRegistered)
                registerTimeReceiver();
        }
    }

    public void setUnlockListener(UnlockListener listener) {
        unlockListener = listener;
    }

    /**
     * Binds every view field; until this runs they are all null, which is why updateClock and
     * updateBattery check for null first.
     */
    public final void initViews() {
        timeText = findViewById(ViewIds.ivy_battery_charge_saver_cur_time);
        dateText = findViewById(ViewIds.ivy_battery_charge_saver_cur_date);
        weekText = findViewById(ViewIds.ivy_battery_charge_saver_cur_week);
        adContainer = findViewById(ViewIds.ivy_battery_charge_saver_ad_view);
        talkText = findViewById(ViewIds.ivy_battery_charge_saver_talk);
        internetText = findViewById(ViewIds.ivy_battery_charge_saver_internet);
        gameText = findViewById(ViewIds.ivy_battery_charge_saver_game);
        unlockView = findViewById(ViewIds.ivy_battery_charge_saver_unlock_view);
        chargingLeftText = findViewById(ViewIds.ivy_battery_charge_saver_charging_left);
        switchLayout = findViewById(ViewIds.ivy_battery_charge_saver_switch_layout);
        switchCheckBox = findViewById(ViewIds.ivy_battery_charge_saver_switch);
        batteryLayout = findViewById(ViewIds.ivy_battery_charge_saver_battery_layout);
        msgLayout = findViewById(ViewIds.ivy_battery_charge_saver_msg);
        percentText = findViewById(ViewIds.ivy_battery_charge_saver_charging_level);

        chargeIcon = findViewById(ViewIds.ivy_battery_charge_icon);
        titleText = findViewById(ViewIds.ivy_battery_charge_saver_title);
        moreLayout = findViewById(ViewIds.ivy_battery_charge_saver_more);
        // These use the same IDs as switchLayout and switchCheckBox, so each pair holds the same
        // view, and the click listener set below applies to switchCheckBox too.
        switchLayoutAlt = findViewById(ViewIds.ivy_battery_charge_saver_switch_layout);
        switchCheckBoxAlt = findViewById(ViewIds.ivy_battery_charge_saver_switch);

        // 设置数据
        int iconRes = PrefsCache.getValue(hostContext,
                "_charge_saver_icon_", DrawableIds.ivy_battery_inner_icon);
        // A stored icon of 0 or less keeps the image from the layout; with nothing stored, the
        // inner battery icon is used.
        if (iconRes > 0) {
            chargeIcon.setImageResource(iconRes);
        }
        titleText.setText(PrefsCache.getValue(hostContext,
                "_charge_saver_title_", "SAMPLEBATTERY"));

        moreLayout.setOnClickListener(new MoreClickListener(this));
        switchCheckBoxAlt.setOnClickListener(new SwitchClickListener(this));
    }

    /**
     * The flag is set only after registerReceiver returns, so a failed registration leaves it
     * false.
     */
    public void registerTimeReceiver() {
        hostContext.registerReceiver(timeTickReceiver, timeTickFilter);
        receiverRegistered = true;
    }

    public final void addAdView() {
        // When loadView returns null, the container keeps whatever it already shows.
        adView = new NativeAdLoader().loadView("charging", LayoutIds.ivy_battery_native_ad, null);
        if (adContainer != null && adView != null) {
            if (adContainer.getVisibility() == View.GONE) {
                adContainer.setVisibility(VISIBLE);
            }
            // A view can have only one parent, and addView throws if it still has one, so the ad
            // is taken out of its old parent first; this clears that parent's other children too.
            if (adView.getParent() != null)
                ((ViewGroup) adView.getParent()).removeAllViews();
            adContainer.removeAllViews();
            adContainer.addView(adView);
        }
    }

    public void unregisterTimeReceiver() {
        hostContext.unregisterReceiver(timeTickReceiver);
        receiverRegistered = false;
    }

    public void updateClock() {
        // Returns without doing anything until initViews has bound the three text views; any
        // formatting exception is caught and leaves the old text in place.
        if (timeText != null && dateText != null && weekText != null) {
            try {
                long currentTime = System.currentTimeMillis();
                Date date = new Date(currentTime);
                // Uses a 24-hour format, so 2:05 pm shows as "14:05", and the date "dd/MM" shows 3
                // November as "03/11".
                @SuppressLint("SimpleDateFormat") SimpleDateFormat timeFormat = new SimpleDateFormat(
                        "HH:mm", Locale.getDefault());
                String timeStr = timeFormat.format(date);
                timeText.setText(timeStr);

                @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat(
                        "dd/MM", Locale.getDefault());
                String dateStr = dateFormat.format(date);
                dateText.setText(dateStr);

                @SuppressLint("SimpleDateFormat") SimpleDateFormat weekFormat = new SimpleDateFormat(
                        "EEEE");
                String weekStr = weekFormat.format(date);
                weekText.setText(weekStr);
            } catch (Exception e) {

            }
        }
    }

    public void updateBattery(BatteryStatus batteryStatus) {
        if (batteryStatus == null) {
            return;
        }
        if (percentText != null) {
            // A level of 85 is shown as "85%".
            percentText.setText(batteryStatus.getLevel() + "%");
        }

        try {
            if (chargeView != null) {
                // The level is drawn in both branches; only charging turns the bubble animation
                // on.
                if (batteryStatus.isCharging()) {
                    if (chargeView != null) {
                        chargeView.setLevel(batteryStatus.getLevel());
                        chargeView.setBubbles(true);
                    }
                } else {
                    if (chargeView != null) {
                        chargeView.setLevel(batteryStatus.getLevel());
                        chargeView.setBubbles(false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int capacity = batteryStatus.getCapacity();
        int minutes = batteryStatus.getRemainingTime();

        if (chargingLeftText != null) {
            String str = "";
            if (batteryStatus.isCharging()) {
                // While charging, the "charging on" string is used, otherwise the "use" string;
                // both are filled with the hours and minutes split of getRemainingTime.
                str = String.format(getResources().getString(StringIds.ivy_battery_charging_on_left), batteryStatus.getHours(minutes), batteryStatus.getMinutes(minutes));
            } else {
                str = String.format(getResources().getString(StringIds.ivy_battery_charging_use_left), batteryStatus.getHours(minutes), batteryStatus.getMinutes(minutes));
            }
            chargingLeftText.setText(str);
        }
        if (talkText != null) {
            // Talk, internet and game times are 60%, 40% and 20% of capacity, truncated to int; a
            // capacity of 500 gives 300, 200 and 100, each split by getHours and getMinutes into
            // "h" and "min" text.
            int timeUse = (int) (capacity * 0.6f);
            talkText.setText(batteryStatus.getHours(timeUse) + " h "
                    + batteryStatus.getMinutes(timeUse) + " min");
        }
        if (internetText != null) {
            int timeUse = (int) (capacity * 0.4f);
            internetText.setText(batteryStatus.getHours(timeUse) + " h "
                    + batteryStatus.getMinutes(timeUse) + " min");
        }
        if (gameText != null) {
            int timeUse = (int) (capacity * 0.2f);
            gameText.setText(batteryStatus.getHours(timeUse) + " h "
                    + batteryStatus.getMinutes(timeUse) + " min");
        }
    }

    public interface UnlockListener {
        void onUnlock();
    }

    /**
     * read charging flag from the extra data config
     *
     * @return the flag value, default is 0
     * @throws JSONException
     */
    public final int readChargingFlag(JSONObject config) throws JSONException {
        // A null config, a missing "charging" key or a value that is not a number all give 0
        // through optInt.
        if (config != null) {
            return config.optInt("charging", 0);
        }
        return 0;
    }
}
