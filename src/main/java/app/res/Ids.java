/*
 * Holds int constants naming view identifiers for the permission, promotion, rating, version and
 * tab layouts. It also holds uppercase shape and corner names. All 44 values are distinct, so no
 * two names resolve to the same view. They are declared unsorted and grouped loosely by screen.
 */
package app.res;

/******************************************************************
 * 文件名:Ids.java
 * 所有ID的索引
 *****************************************************************/
public final class Ids
		{
			public final static int img_permission_granted=2131165343;
			public final static int customerTypefaceTextView=2131165295;
			public final static int listview=2131165460;
			public final static int promotion_bg=2131165572;
			/**
			 * Drawables also has a field named promotion_app_icon, but with value 2131361834
			 * rather than 2131165569. The class qualifier, Ids or Drawables, decides which
			 * identifier a reference gets.
			 */
			public final static int promotion_app_icon=2131165569;
			public final static int promotion_app_name=2131165571;
			public final static int promotion_app_content=2131165568;
			public final static int promotion_cancel=2131165573;
			public final static int promotion_app_install=2131165570;
			public final static int rootview=2131165595;
			public final static int layout_foot=2131165448;
			public final static int layout_num=2131165449;
			public final static int permission_num=2131165540;
			public final static int permission_app_name=2131165537;
			public final static int permission_title=2131165543;
			public final static int permission=2131165536;
			public final static int ivy_permission=2131165446;
			public final static int permission_card=2131165538;
			public final static int permission_des=2131165539;
			public final static int permission_ok=2131165541;
			public final static int permission_skip=2131165542;
			public final static int promotion_layout_bg=2131165574;
			public final static int ivy_module_ivyui_evaluationHeadImage=2131165436;
			public final static int ivy_module_ivyui_five_star_rating_good=2131165438;
			public final static int ivy_module_ivyui_five_star_rating_cancel=2131165437;
			public final static int ivy_module_ivyui_five_star_rating_unlike=2131165439;
			public final static int ivy_module_ivyui_content=2131165434;
			public final static int ivy_module_ivyui_headImage=2131165440;
			public final static int ivy_module_ivyui_new_version_cancel=2131165441;
			public final static int ivy_module_ivyui_new_version_update=2131165442;
			public final static int ivy_module_ivyui_btnText=2131165433;
			public final static int ivy_module_ivyui_btnImage=2131165432;
			public final static int ivy_module_ivyui_tab_text=2131165445;
			public final static int ivy_module_ivyui_tab_image=2131165444;
			public final static int ivy_module_ivyui_tab_content=2131165443;
			/**
			 * This differs from customerTypefaceTextView above, 2131165435 against 2131165295, so
			 * the two names refer to separate views.
			 */
			public final static int ivy_module_ivyui_customerTypefaceTextView2=2131165435;
			/**
			 * These eight names sit apart from the lowercase ids, in the range 2131165186 to
			 * 2131165204. CIRCLE, RECTANGLE, ROUNDRECTANGLE and ROUNDRECTANGLETOP share names with
			 * RoundImageView.MaskType constants, but their values are unrelated to the case
			 * numbers 1 to 4 in MaskTypeSwitchMap.
			 */
			public final static int TOP_LEFT=2131165203;
			public final static int ROUNDRECTANGLETOP=2131165198;
			public final static int BOTTOM_LEFT=2131165186;
			public final static int BOTTOM_RIGHT=2131165187;
			public final static int CIRCLE=2131165190;
			public final static int RECTANGLE=2131165195;
			public final static int ROUNDRECTANGLE=2131165197;
			public final static int TOP_RIGHT=2131165204;
		}
