/*
 * Holds int constants naming text resources, not the text itself. The 27 values cover 2131427414
 * through 2131427440 with no gap or repeat, declared unsorted. Most names come as a permission
 * kind with a _title and _des pair.
 */
package app.res;

/******************************************************************
 * 文件名:Strings.java
 * 定义所有的Strings
 *****************************************************************/
public final class Strings
		{
			/**
			 * In each of the eight title and description pairs, the _des value is one below its
			 * _title. For example, access_fine_location has des 2131427420 and title 2131427421,
			 * and camera has des 2131427427 and title 2131427428.
			 */
			public final static  int ivy_permission_access_fine_location_des=2131427420;
			public final static  int ivy_permission_record_audio_des=2131427433;
			public final static  int ivy_module_ivyui_new_version_update_btn=2131427417;
			public final static  int ivy_permission_bind_device_admin_title=2131427426;
			public final static  int ivy_permission_camera_title=2131427428;
			public final static  int ivy_permission_ok=2131427430;
			public final static  int ivy_permission_usage_access_settings_title=2131427440;
			/**
			 * ivy_permission_desc has no matching _title field. It sits between camera_title
			 * (2131427428) and ivy_permission_ok (2131427430).
			 */
			public final static  int ivy_permission_desc=2131427429;
			public final static  int ivy_permission_camera_des=2131427427;
			public final static  int ivy_module_ivyui_promotion_app_install=2131427418;
			public final static  int ivy_permission_record_audio_title=2131427434;
			public final static  int ivy_permission_skip=2131427435;
			public final static  int ivy_permission_application=2131427424;
			public final static  int ivy_module_ivyui_five_star_rating_explain=2131427414;
			public final static  int ivy_permission_read_contacts_title=2131427432;
			public final static  int ivy_module_ivyui_five_star_rating_unlike=2131427415;
			public final static  int ivy_permission_system_alert_window_des=2131427437;
			public final static  int ivy_permission_switch_dialog_title=2131427436;
			public final static  int ivy_permission=2131427419;
			public final static  int ivy_permission_access_fine_location_title=2131427421;
			public final static  int ivy_permission_read_contacts_des=2131427431;
			public final static  int ivy_module_ivyui_new_version_have=2131427416;
			public final static  int ivy_permission_system_alert_window_title=2131427438;
			public final static  int ivy_permission_usage_access_settings_des=2131427439;
			public final static  int ivy_permission_bind_device_admin_des=2131427425;
			public final static  int ivy_permission_access_service_des=2131427422;
			public final static  int ivy_permission_access_service_title=2131427423;
		}
