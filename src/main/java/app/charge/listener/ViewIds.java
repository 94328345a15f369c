/*
 * Declares named int constants with literal values, split by a blank line into an ivy_battery
 * block and a longer block of general names such as action_bar, search_ and notification_ entries.
 * Each is a compile-time constant, so its value is inlined into every class that reads it, and
 * those classes need rebuilding when a value changes. Three names here also appear in DrawableIds
 * with other values, so those names must be qualified in any class that statically imports both.
 */
package app.charge.listener;

/**
 * The class is final and holds only static fields, so callers read values as ViewIds.name. Across
 * both blocks the smallest value is BOTTOM_LEFT, 2131165186, and the largest is wrap_content,
 * 2131165720.
 */
public final class ViewIds {
	/**
	 * The 44 ivy_battery constants take every value from 2131165388 to 2131165431 exactly once, so
	 * none of them shares a value. Declaration order is not value order, as these first three
	 * show: state is 2131165392, level is 2131165391 and current_level is 2131165390.
	 */
	public static final int ivy_battery_battery_state = 2131165392;
	public static final int ivy_battery_battery_level = 2131165391;
	public static final int ivy_battery_battery_current_level = 2131165390;
	public static final int ivy_battery_charging_ad = 2131165415;
	public static final int ivy_battery_charge_saver_layout = 2131165406;
	public static final int ivy_battery_charge_saver_talk = 2131165411;
	public static final int ivy_battery_charge_saver_talk_icon = 2131165412;
	public static final int ivy_battery_talk_text = 2131165431;
	public static final int ivy_battery_charge_saver_game = 2131165402;
	public static final int ivy_battery_charge_saver_game_icon = 2131165403;
	public static final int ivy_battery_game_text = 2131165424;
	public static final int ivy_battery_charge_saver_internet = 2131165404;
	public static final int ivy_battery_charge_saver_internet_icon = 2131165405;
	public static final int ivy_battery_internet_text = 2131165425;
	public static final int ivy_battery_charge_icon = 2131165394;
	public static final int ivy_battery_charge_saver_charging_left = 2131165397;
	public static final int ivy_battery_current_time = 2131165417;
	public static final int ivy_battery_current_date = 2131165416;
	public static final int ivy_battery_charge_saver_switch_layout = 2131165410;
	public static final int ivy_battery_charge_saver_switch = 2131165409;
	/**
	 * DrawableIds has a constant with this same name holding 2131361796, so the two cannot be
	 * swapped for each other.
	 */
	public static final int ivy_battery_charge_saver_more = 2131165407;
	public static final int ivy_battery_duck_title = 2131165423;
	public static final int ivy_battery_duck_icon = 2131165419;
	public static final int ivy_battery_duck_switch = 2131165421;
	public static final int ivy_battery_duck_more = 2131165420;
	/**
	 * ivy_battery_data_line also exists in DrawableIds, holding 2131361802 there against
	 * 2131165418 here; qualify it with the class name wherever both classes are imported.
	 */
	public static final int ivy_battery_data_line = 2131165418;
	public static final int ivy_battery_duck_switch_layout = 2131165422;
	public static final int ivy_battery_charge_saver_title = 2131165413;
	public static final int ivy_battery_charge_saver_cur_week = 2131165401;
	public static final int ivy_battery_charge_saver_charging_level = 2131165398;
	public static final int ivy_battery_notification_icon = 2131165429;
	public static final int ivy_battery_notification_charge_finish_head = 2131165426;
	public static final int ivy_battery_notification_charge_finish_level = 2131165427;
	public static final int ivy_battery_notification_time_left = 2131165430;
	public static final int ivy_battery_notification_clean = 2131165428;
	public static final int ivy_battery_charge_saver_msg = 2131165408;
	public static final int ivy_battery_charge_saver_unlock_view = 2131165414;
	public static final int ivy_battery_charge_saver_cur_time = 2131165400;
	public static final int ivy_battery_charge_saver_cur_date = 2131165399;
	/**
	 * ivy_battery_animation_view holds the lowest value of this block, 2131165388, and
	 * ivy_battery_battery holds the next, 2131165389.
	 */
	public static final int ivy_battery_animation_view = 2131165388;
	public static final int ivy_battery_beer_progress_view = 2131165393;
	public static final int ivy_battery_charge_saver_battery_layout = 2131165396;
	public static final int ivy_battery_battery = 2131165389;
	public static final int ivy_battery_charge_saver_ad_view = 2131165395;
	
	/**
	 * None of the constants in this second block falls in the range from 2131165388 to 2131165431,
	 * so no value here repeats one from the ivy_battery block.
	 */
	public static final int default_activity_button = 2131165299;
	public static final int expand_activities_button = 2131165311;
	public static final int image = 2131165338;
	/**
	 * Every value from 2131165207 to 2131165225 is used among the action_ names, actions and
	 * activity_chooser_view_content, but out of order: action_bar_title is 2131165213, while
	 * action_bar_subtitle, declared after it, is 2131165212.
	 */
	public static final int action_bar = 2131165207;
	public static final int action_bar_activity_content = 2131165208;
	public static final int action_bar_container = 2131165209;
	public static final int action_menu_presenter = 2131165219;
	public static final int action_bar_root = 2131165210;
	public static final int action_mode_bar_stub = 2131165221;
	public static final int action_mode_bar = 2131165220;
	public static final int action_context_bar = 2131165215;
	public static final int action_bar_title = 2131165213;
	public static final int action_bar_subtitle = 2131165212;
	public static final int action_bar_spinner = 2131165211;
	public static final int action_divider = 2131165216;
	public static final int action_mode_close_button = 2131165222;
	public static final int activity_chooser_view_content = 2131165225;
	public static final int list_item = 2131165458;
	public static final int icon = 2131165334;
	public static final int title_template = 2131165646;
	public static final int titleDividerNoCustom = 2131165645;
	public static final int buttonPanel = 2131165264;
	public static final int select_dialog_listview = 2131165612;
	public static final int scrollIndicatorUp = 2131165598;
	public static final int scrollView = 2131165599;
	public static final int message = 2131165502;
	public static final int scrollIndicatorDown = 2131165597;
	public static final int action_text = 2131165223;
	public static final int actions = 2131165224;
	public static final int spacer = 2131165618;
	/**
	 * The five text names hold the consecutive values 2131165633 to 2131165637, but in declaration
	 * order they read 633, 634, 637, 636, 635, since textView has the highest value and
	 * textSpacerNoButtons the lowest of the spacers.
	 */
	public static final int text = 2131165633;
	public static final int text2 = 2131165634;
	public static final int textView = 2131165637;
	public static final int textSpacerNoTitle = 2131165636;
	public static final int textSpacerNoButtons = 2131165635;
	public static final int content = 2131165287;
	public static final int contentPanel = 2131165288;
	public static final int decor_content_parent = 2131165298;
	public static final int title = 2131165644;
	public static final int parentPanel = 2131165529;
	public static final int topPanel = 2131165649;
	public static final int alertTitle = 2131165237;
	public static final int customPanel = 2131165294;
	public static final int custom = 2131165293;
	public static final int left = 2131165450;
	public static final int right = 2131165581;
	public static final int uniform = 2131165707;
	public static final int tag_transition_group = 2131165630;
	public static final int tag_unhandled_key_event_manager = 2131165631;
	public static final int tag_unhandled_key_listeners = 2131165632;
	/**
	 * The search_ constants fall between 2131165600 and 2131165611, and submit_area, declared
	 * among them, holds 2131165627, outside that range.
	 */
	public static final int search_badge = 2131165600;
	public static final int search_bar = 2131165601;
	public static final int search_button = 2131165602;
	public static final int search_edit_frame = 2131165605;
	public static final int search_mag_icon = 2131165608;
	public static final int search_plate = 2131165609;
	public static final int submit_area = 2131165627;
	public static final int search_close_btn = 2131165603;
	public static final int search_src_text = 2131165610;
	public static final int search_go_btn = 2131165607;
	public static final int search_voice_btn = 2131165611;
	public static final int notification_main_column_container = 2131165521;
	public static final int notification_main_column = 2131165520;
	public static final int right_side = 2131165583;
	public static final int notification_background = 2131165519;
	public static final int action_image = 2131165217;
	public static final int parent = 2131165528;
	public static final int chronometer = 2131165277;
	public static final int edit_query = 2131165305;
	public static final int action_container = 2131165214;
	public static final int checkbox = 2131165275;
	public static final int radio = 2131165575;
	public static final int expanded_menu = 2131165312;
	public static final int shortcut = 2131165613;
	public static final int submenuarrow = 2131165626;
	public static final int home = 2131165324;
	public static final int ad_image = 2131165230;
	public static final int ad_title = 2131165235;
	/**
	 * ad_right has a different value in DrawableIds, 2131361792, so a class that statically
	 * imports both must qualify it.
	 */
	public static final int ad_right = 2131165233;
	/**
	 * The four corner names are the only all-capital constants. TOP_LEFT and TOP_RIGHT are
	 * 2131165203 and 2131165204, while BOTTOM_LEFT and BOTTOM_RIGHT are 2131165186 and 2131165187.
	 */
	public static final int TOP_RIGHT = 2131165204;
	public static final int BOTTOM_LEFT = 2131165186;
	public static final int BOTTOM_RIGHT = 2131165187;
	public static final int TOP_LEFT = 2131165203;
	public static final int split_action_bar = 2131165619;
	/**
	 * src_atop, src_in and src_over hold the consecutive values 2131165622 to 2131165624, just
	 * above spread_inside at 2131165621.
	 */
	public static final int src_atop = 2131165622;
	public static final int src_in = 2131165623;
	public static final int src_over = 2131165624;
	public static final int multiply = 2131165505;
	public static final int screen = 2131165596;
	public static final int add = 2131165236;
	public static final int progress_horizontal = 2131165567;
	public static final int progress_circular = 2131165566;
	public static final int normal = 2131165509;
	public static final int all = 2131165238;
	public static final int basic = 2131165253;
	public static final int blocking = 2131165257;
	public static final int async = 2131165251;
	public static final int forever = 2131165321;
	public static final int chains = 2131165272;
	/**
	 * spread and spread_inside are consecutive at 2131165620 and 2131165621, and packed, declared
	 * after them, is far lower at 2131165524.
	 */
	public static final int spread = 2131165620;
	public static final int spread_inside = 2131165621;
	public static final int packed = 2131165524;
	public static final int bottom = 2131165259;
	public static final int end = 2131165307;
	public static final int start = 2131165625;
	public static final int top = 2131165648;
	public static final int wrap_content = 2131165720;
	public static final int info = 2131165344;
	public static final int right_icon = 2131165582;
	public static final int none = 2131165508;
	public static final int time = 2131165642;
	public static final int icon_group = 2131165335;
	public static final int italic = 2131165345;
	public static final int wrap = 2131165719;
	public static final int up = 2131165710;
	public static final int listMode = 2131165457;
	public static final int tabMode = 2131165629;
	/**
	 * line3 (2131165456) is declared before line1 but has the larger value; line1 is 2131165455,
	 * and listMode, declared earlier, is 2131165457.
	 */
	public static final int line3 = 2131165456;
	public static final int line1 = 2131165455;
	public static final int action_menu_divider = 2131165218;
	/**
	 * group_divider, at 2131165323, is declared last yet sits just below home (2131165324) by
	 * value; as with all constants here, a new entry should be checked so it does not repeat an
	 * existing value, since two equal values cannot both appear as case labels in one switch.
	 */
	public static final int group_divider = 2131165323;
}
