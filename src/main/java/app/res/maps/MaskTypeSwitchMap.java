/*
 * Builds a table from each RoundImageView.MaskType constant's ordinal to a fixed case number.
 * RECTANGLE maps to 1, CIRCLE to 2, ROUNDRECTANGLE to 3 and ROUNDRECTANGLETOP to 4. The table is
 * filled once, when the class initializes.
 */
package app.res.maps;

import com.dornelor.cleaner.view.RoundImageView;

/****************************************************************
 * 文件名:MaskTypeSwitchMap.java
 * 功能描述: RoundImageView.MaskType 到 switch 分支序号的映射
 ***************************************************************/
public class MaskTypeSwitchMap {
	/**
	 * The array is sized to the enum's constant count, so any ordinal indexes inside it. Slots for
	 * constants not listed below stay 0.
	 */
	public static final int[] maskTypeCases = new int[RoundImageView.MaskType.values().length];

	static {
		// If a named constant is absent from the loaded enum, NoSuchFieldError is thrown. Catching
		// it leaves that slot at 0 and lets the remaining assignments run.
		try {
			maskTypeCases[RoundImageView.MaskType.RECTANGLE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			maskTypeCases[RoundImageView.MaskType.CIRCLE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			maskTypeCases[RoundImageView.MaskType.ROUNDRECTANGLE.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			maskTypeCases[RoundImageView.MaskType.ROUNDRECTANGLETOP.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
	}
}
