/*
 * Gives android.util.Property access to a ripple's alpha as an Integer, so the alpha can be
 * animated by name. get and set act on the layout passed to them, not on the stored field.
 */
package ui.animation;

import android.util.Property;

import com.dornelor.cleaner.view.MaterialRippleLayout;

public class RippleAlphaProperty extends Property<MaterialRippleLayout, Integer> {
    public final MaterialRippleLayout rippleLayout;

    @Override
    public void set(MaterialRippleLayout materialRippleLayout, Integer num) {
        materialRippleLayout.setRippleAlpha(num);
    }

    @Override
    public Integer get(MaterialRippleLayout materialRippleLayout) {
        return materialRippleLayout.getRippleAlpha();
    }

    public RippleAlphaProperty(MaterialRippleLayout materialRippleLayout, Class<Integer> cls, String str) {
        super(cls, str);
        this.rippleLayout = materialRippleLayout;
    }
}
