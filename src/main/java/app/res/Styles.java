/*
 * Holds three int constants naming styles. DimPanel is 2131493031, one below DimPanelBase.
 */
package app.res;

/******************************************************************
 * 文件名:Styles.java
 * 所有样式的索引
 *****************************************************************/
public final class Styles
		{
			public final static int DimPanelBase=2131493032;
			public final static int DimPanel=2131493031;
			public final static int Dialog=2131493030;
		}
