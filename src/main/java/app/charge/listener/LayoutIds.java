/*
 * Declares named int constants with literal values in two blocks: activity_charge and the
 * ivy_battery names first, then abc_, notification, select_dialog and a few other names. Each is a
 * compile-time constant, so its value is copied into every class that reads it, and those classes
 * must be rebuilt after an edit here. Because they are constants, they can also serve as switch
 * case labels.
 */
package app.charge.listener;

public final class LayoutIds {
	//layout
			public static final int activity_charge = 2131296285;
			public static final int ivy_battery_charge_saver = 2131296303;
			public static final int ivy_battery_charge_duck_view = 2131296301;
			public static final int ivy_battery_native_ad = 2131296306;
			public static final int ivy_battery_notification = 2131296307;
			public static final int ivy_battery_charge_finish_notification = 2131296302;
			public static final int ivy_battery_charge_saver_power_msg = 2131296304;
			public static final int ivy_battery_msg = 2131296305;
			
			/**
			 * From here through abc_tooltip, the 28 values run from 2131296256 to 2131296283 in
			 * declaration order, one apart. "final static" means the same as "static final".
			 */
			public final static int abc_action_bar_title_item = 2131296256;
			public final static int abc_action_bar_up_container = 2131296257;
			public final static int abc_action_menu_item_layout = 2131296258;
			public final static int abc_action_menu_layout = 2131296259;
			public final static int abc_action_mode_bar = 2131296260;
			public final static int abc_action_mode_close_item_material = 2131296261;
			public final static int abc_activity_chooser_view = 2131296262;
			public final static int abc_activity_chooser_view_list_item = 2131296263;
			public final static int abc_alert_dialog_button_bar_material = 2131296264;
			public final static int abc_alert_dialog_material = 2131296265;
			public final static int abc_alert_dialog_title_material = 2131296266;
			public final static int abc_cascading_menu_item_layout = 2131296267;
			public final static int abc_dialog_title_material = 2131296268;
			public final static int abc_expanded_menu_layout = 2131296269;
			public final static int abc_list_menu_item_checkbox = 2131296270;
			public final static int abc_list_menu_item_icon = 2131296271;
			public final static int abc_list_menu_item_layout = 2131296272;
			public final static int abc_list_menu_item_radio = 2131296273;
			public final static int abc_popup_menu_header_item_layout = 2131296274;
			public final static int abc_popup_menu_item_layout = 2131296275;
			public final static int abc_screen_content_include = 2131296276;
			public final static int abc_screen_simple = 2131296277;
			public final static int abc_screen_simple_overlay_action_mode = 2131296278;
			public final static int abc_screen_toolbar = 2131296279;
			public final static int abc_search_dropdown_item_icons_2line = 2131296280;
			public final static int abc_search_view = 2131296281;
			public final static int abc_select_dialog_material = 2131296282;
			public final static int abc_tooltip = 2131296283;
			/**
			 * From here on the values leave that sequence: native_ad_full is 2131296342, and the
			 * four notification_template names hold 2131296348 to 2131296351.
			 */
			public final static int native_ad_full = 2131296342;
			public final static int notification_template_custom_big = 2131296348;
			public final static int notification_template_icon_group = 2131296349;
			public final static int notification_template_part_chronometer = 2131296350;
			public final static int notification_template_part_time = 2131296351;
			/**
			 * notification_action and notification_action_tombstone (2131296345 and 2131296346)
			 * come after the template names even though their values are smaller.
			 */
			public final static int notification_action = 2131296345;
			public final static int notification_action_tombstone = 2131296346;
			/**
			 * The three select_dialog values are declared in descending order, from 2131296360
			 * down to 2131296358, so declaration order tells nothing about value order.
			 */
			public final static int select_dialog_singlechoice_material = 2131296360;
			public final static int select_dialog_multichoice_material = 2131296359;
			public final static int select_dialog_item_material = 2131296358;
			/**
			 * support_simple_spinner_dropdown_item, 2131296361, is one above the largest
			 * select_dialog value.
			 */
			public final static int support_simple_spinner_dropdown_item = 2131296361;
}
