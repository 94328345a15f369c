/*
 * Fills ThemeActivity's seven view fields from a root view by resource id, and clears them again.
 * Construction must come before unbind. unbind throws IllegalStateException if called a second
 * time, because target is null by then.
 */
package com.dornelor.cleaner.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dornelor.cleaner.R;

public class ThemeActivity_ViewBinding<T extends ThemeActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  public T target;

  @UiThread
  public ThemeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each id must exist under source with the stated class, or the lookup throws with the quoted
    // field description. The iv_ fields need ImageViews and the rl_ fields need RelativeLayouts.
    target.tongzhi = Utils.findRequiredViewAsType(source, R.id.tongzhi, "field 'tongzhi'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_ll = Utils.findRequiredViewAsType(source, R.id.ll_ll, "field 'll_ll'", LinearLayout.class);
    target.iv_hor_bar = Utils.findRequiredViewAsType(source, R.id.iv_hor_bar, "field 'iv_hor_bar'", ImageView.class);
    target.iv_duck = Utils.findRequiredViewAsType(source, R.id.iv_duck, "field 'iv_duck'", ImageView.class);
    target.rl_hor_bar = Utils.findRequiredViewAsType(source, R.id.rl_hor_bar, "field 'rl_hor_bar'", RelativeLayout.class);
    target.rl_duck = Utils.findRequiredViewAsType(source, R.id.rl_duck, "field 'rl_duck'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind stops here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views.
    target.tongzhi = null;
    target.tv_title = null;
    target.ll_ll = null;
    target.iv_hor_bar = null;
    target.iv_duck = null;
    target.rl_hor_bar = null;
    target.rl_duck = null;

    // Cleared last so the check above rejects further calls.
    this.target = null;
  }
}
