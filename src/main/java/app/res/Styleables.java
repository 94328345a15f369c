/*
 * Pairs each int array of attribute identifiers with index constants that give a position in that
 * array. The array is passed as a group, and the index picks one entry out of the result. An index
 * is only meaningful with the array that shares its name prefix.
 */
package app.res;

/******************************************************************
 * 文件名:Styleables.java
 * 所有可配置的属性的索引
 *****************************************************************/
public final class Styleables
		{
			/**
			 * The ten LabelView indices use each of 0 through 9 once. For example,
			 * LabelView_lv_text_size = 9 selects LabelView[9], which is 2130837758, and
			 * lv_background_color = 0 selects 2130837749.
			 */
			public final static int LabelView_lv_gravity = 2;
			public final static int LabelView_lv_fill_triangle = 1;
			public final static int LabelView_lv_text_size = 9;
			public final static int LabelView_lv_text_color = 8;
			public final static int LabelView_lv_background_color = 0;
			public final static int LabelView_lv_text_all_caps = 6;
			public final static int LabelView_lv_min_size = 3;
			public final static int LabelView_lv_text_bold = 7;
			public final static int LabelView_lv_text = 5;
			public final static int LabelView_lv_padding = 4;
			/**
			 * The entries rise by one from 2130837749 to 2130837758. Inserting or reordering an
			 * entry shifts every later position, so the index constants above would then pick the
			 * wrong attribute.
			 */
			public final static int[] LabelView=new int[] {2130837749,
			2130837750,
			2130837751,
			2130837752,
			2130837753,
			2130837754,
			2130837755,
			2130837756,
			2130837757,
			2130837758};
			/**
			 * CustomerTypefaceTextView, GifView and CustomTheme each hold one entry, so their only
			 * index is 0.
			 */
			public final static int CustomerTypefaceTextView_typeface = 0;
			public final static int[] CustomerTypefaceTextView=new int[] {2130837880};
			public final static int GifView_freezesAnimation = 0;
			public final static int[] GifView=new int[] {2130837659};
			public final static int GifTextureView_gifSource = 0;
			public final static int GifTextureView_isOpaque = 1;
			public final static int[] GifTextureView=new int[] {2130837661,
			2130837680};
			/**
			 * maskType = 2 selects RoundImageView[2], which is 2130837759. borderWidth_Ri = 1
			 * selects 2130837567.
			 */
			public final static int RoundImageView_maskType = 2;
			public final static int RoundImageView_borderWidth_Ri = 1;
			public final static int RoundImageView_borderColor_Ri = 0;
			public final static int[] RoundImageView=new int[] {2130837566,
			2130837567,
			2130837759};
			public final static int TabContainer_text_color = 2;
			public final static int TabContainer_selected_text_color = 1;
			public final static int TabContainer_default_index = 0;
			public final static int[] TabContainer=new int[] {2130837623,
			2130837808,
			2130837848};
			public final static int CustomTheme_gifViewStyle = 0;
			public final static int[] CustomTheme=new int[] {2130837662};
		}
