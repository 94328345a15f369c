package lib.battery.charge.saver.core;

import com.dornelor.cleaner.R;

/** CustomerTypefaceTextView's attribute: R's declare-styleable, from values/charge_saver.xml. */
public final class StyleableIds {
    public static final int[] CustomerTypefaceTextView = R.styleable.CustomerTypefaceTextView;
    public static final int CustomerTypefaceTextView_typeface = R.styleable.CustomerTypefaceTextView_typeface;
}
