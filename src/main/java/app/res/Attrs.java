/*
 * Holds four int constants naming attribute identifiers. They are compile-time constants, so each
 * reading class gets the value inlined, and a changed value reaches it only after that class is
 * recompiled.
 */
package app.res;

/******************************************************************
 * 文件名:Attrs.java
 * 所有属性的索引
 *****************************************************************/
public final class Attrs
		{
			public final static int ivy_module_ivyui_five_star_rating=2130968663;
			public final static int ivy_module_ivyui_tab_bg=2130968664;
			public final static int ivy_module_ivyui_tab_item_color=2130968665;
			public final static int ivy_module_ivyui_tab_item_selected_color=2130968666;
		}
