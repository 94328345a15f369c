/*
 * Declares named int constants with literal values. Each is a compile-time constant, so the
 * compiler copies its value into every class that reads it, and those classes must be recompiled
 * when a value here changes.
 */
package app.charge.listener;

/**
 * Values range from 2131361792 (ad_right) to 2131361837 (test) and are not declared in numeric
 * order.
 */
public final class DrawableIds {
	//icon
	public static final int ivy_battery_icon = 2131361805;
	public static final int ivy_battery_splash_icon = 2131361818;
	
	public static final int ivy_battery_inner_icon = 2131361806;
	public static final int ivy_battery_charge_saver_parent = 2131361797;
	public static final int ivy_battery_charge_saver_wave = 2131361799;
	public static final int ivy_battery_charge_saver_wave_filling = 2131361800;
	public static final int ivy_battery_duck = 2131361803;
	/**
	 * ViewIds also declares ivy_battery_data_line, with another value, so a class that statically
	 * imports both must qualify this name.
	 */
	public static final int ivy_battery_data_line = 2131361802;
	
	
	public static final int ivy_battery_notification_battery_charging_finish = 2131361808;
	public static final int ivy_battery_notification_battery_charging_on = 2131361809;
	public static final int ivy_battery_notification_charge_finish_100 = 2131361810;
	public static final int ivy_battery_notification_charge_finish_20 = 2131361811;
	public static final int ivy_battery_notification_charge_finish_70 = 2131361812;
	public static final int ivy_battery_notification_charge_finish_plug = 2131361813;
	public static final int ivy_battery_notification_charging_btn = 2131361814;
	/**
	 * ad_right also has a different value in ViewIds; write DrawableIds.ad_right wherever both
	 * could match.
	 */
	public static final int ad_right = 2131361792;
	public static final int test = 2131361837;
	public static final int ivy_battery_container = 2131361801;
	
	public static final int ivy_battery_charge_saver_cpu = 2131361794;
	public static final int ivy_battery_charge_saver_memory = 2131361795;	
	public static final int ivy_battery_charge_saver_temp = 2131361798;
	public static final int ivy_battery_charge_saver_back = 2131361793;
	/**
	 * ViewIds also has an ivy_battery_charge_saver_more, holding 2131165407 instead of this value.
	 */
	public static final int ivy_battery_charge_saver_more = 2131361796;
	public static final int ivy_battery_talk_icon = 2131361819;
	public static final int ivy_battery_game_icon = 2131361804;
	public static final int ivy_battery_internet_icon = 2131361807;
	public static final int ivy_battery_screen_save_unlock = 2131361815;
	public static final int ivy_battery_setting_checkbox_open = 2131361817;
	public static final int ivy_battery_setting_checkbox_close = 2131361816;
}
