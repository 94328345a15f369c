package app.charge.listener;

import com.dornelor.cleaner.R;

/** The insets and corner of the battery fill in BatteryChargeView: R's, from values/charge_saver.xml. */
public final class Dimens {
    public static final int ivy_battery_charge_left = R.dimen.ivy_battery_charge_left;
    public static final int ivy_battery_charge_right = R.dimen.ivy_battery_charge_right;
    public static final int ivy_battery_charge_top = R.dimen.ivy_battery_charge_top;
    public static final int ivy_battery_charge_bottom = R.dimen.ivy_battery_charge_bottom;
    public static final int ivy_battery_charge_radius = R.dimen.ivy_battery_charge_radius;
}
