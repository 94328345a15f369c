/*
 * Gives android.util.Property access to a ripple's radius as a Float, so the radius can be
 * animated by name. get and set act on the layout passed to them, not on the stored field.
 */
package ui.animation;

import android.util.Property;

import com.dornelor.cleaner.view.MaterialRippleLayout;

public class RippleRadiusProperty extends Property<MaterialRippleLayout, Float> {
    public final MaterialRippleLayout rippleLayout;

    @Override
    public void set(MaterialRippleLayout materialRippleLayout, Float f) {
        materialRippleLayout.setRadius(f);
    }

    @Override
    public Float get(MaterialRippleLayout materialRippleLayout) {
        return MaterialRippleLayout.getRadius(materialRippleLayout);
    }

    public RippleRadiusProperty(MaterialRippleLayout materialRippleLayout, Class<Float> cls, String str) {
        super(cls, str);
        this.rippleLayout = materialRippleLayout;
    }
}
