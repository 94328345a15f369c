/*
 * Holds int constants naming layout files. The values form two unbroken runs: 2131296308 to
 * 2131296312 for the ivy_module_ivyui layouts, and 2131296352 to 2131296356 for the permission
 * layouts.
 */
package app.res;

/******************************************************************
 * 文件名:Layouts.java
 * 所有layout XML的索引
 *****************************************************************/
public final class Layouts
		{
			public final static int ivy_module_ivyui_cross_promotion=2131296308;
			public final static int ivy_module_ivyui_nativa_ad=2131296310;
			public final static int ivy_module_ivyui_new_version=2131296311;
			public final static int ivy_module_ivyui_five_star_rating=2131296309;
			public final static int ivy_module_ivyui_tab_item_view=2131296312;
			/**
			 * The permission entries are declared out of value order. permission_center_activity,
			 * at 2131296352, is the lowest.
			 */
			public final static int permission_click_activity=2131296353;
			public final static int permission_center_activity=2131296352;
			public final static int permission_footview=2131296354;
			public final static int permission_item=2131296355;
			public final static int permission_switch_activity=2131296356;
		}
