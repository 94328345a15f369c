/*
 * Holds int constants naming drawables, grouped by the prefixes permission, promotion and
 * ivy_module_ivyui. Like the other index classes, it is final with only static fields.
 */
package app.res;

/******************************************************************
 * 文件名:Drawables.java
 * 所有Drawable的索引
 *****************************************************************/
public final class Drawables
		{
			/**
			 * The seventeen values cover 2131361820 through 2131361836, each used exactly once,
			 * but they are declared out of order. Fields are read by name, so declaration order
			 * has no effect, and distinct values keep each name tied to its own drawable.
			 */
			public final static  int permission_granted=2131361828;
			public final static  int permission_num_bg=2131361829;
			public final static  int permission_bg=2131361825;
			public final static  int permission_finger=2131361827;
			public final static  int permission_circle=2131361826;
			public final static  int permission_num_gray_bg=2131361830;
			public final static  int permission_ungranted=2131361833;
			public final static  int permission_switch_right=2131361832;
			public final static  int permission_switch_left=2131361831;
			public final static  int promotion_app_icon=2131361834;
			public final static  int promotion_cancel=2131361835;
			public final static  int promotion_img=2131361836;
			public final static  int ivy_module_ivyui_comment=2131361820;
			public final static  int ivy_module_ivyui_new_version_head=2131361824;
			public final static  int ivy_module_ivyui_five_star_cancel=2131361821;
			public final static  int ivy_module_ivyui_five_star_rating_praise=2131361822;
			public final static  int ivy_module_ivyui_new_version_btn=2131361823;
		}
