package app.charge.listener;

import com.dornelor.cleaner.R;

/** ADLabel's attributes: R's declare-styleable Charge_Label, from values/charge_saver.xml. */
public final class Styleables {
    public static final int[] Charge_Label = R.styleable.Charge_Label;
    public static final int Charge_Label_charge_text = R.styleable.Charge_Label_charge_text;
    public static final int Charge_Label_charge_text_color = R.styleable.Charge_Label_charge_text_color;
    public static final int Charge_Label_charge_text_size = R.styleable.Charge_Label_charge_text_size;
    public static final int Charge_Label_charge_text_bold = R.styleable.Charge_Label_charge_text_bold;
    public static final int Charge_Label_charge_text_all_caps = R.styleable.Charge_Label_charge_text_all_caps;
    public static final int Charge_Label_charge_fill_triangle = R.styleable.Charge_Label_charge_fill_triangle;
    public static final int Charge_Label_charge_background_color = R.styleable.Charge_Label_charge_background_color;
    public static final int Charge_Label_charge_min_size = R.styleable.Charge_Label_charge_min_size;
    public static final int Charge_Label_charge_padding = R.styleable.Charge_Label_charge_padding;
    public static final int Charge_Label_charge_gravity = R.styleable.Charge_Label_charge_gravity;
}
