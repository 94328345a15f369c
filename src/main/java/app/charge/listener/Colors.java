package app.charge.listener;

import com.dornelor.cleaner.R;

/** The charge screens' colours: R's, from values/charge_saver.xml. */
public final class Colors {
    public static final int ivy_battery_screen_text_white_100 = R.color.ivy_battery_screen_text_white_100;
}
