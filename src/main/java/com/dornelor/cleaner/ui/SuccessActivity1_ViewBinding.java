/*
 * Binds all nineteen view fields of a SuccessActivity1 from a layout root and clears them again
 * under butterknife's Unbinder contract. The constructor resolves each field by resource id with a
 * checked cast to the field's type, so onCreate can use them; unbind nulls the same fields and
 * drops the target, and the target check makes a second unbind throw.
 */
package com.dornelor.cleaner.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.view.SlowScrollView;

/**
 * T is bounded by SuccessActivity1, so the binding can also fill the inherited fields of a
 * subclass.
 */
public class SuccessActivity1_ViewBinding<T extends SuccessActivity1> implements Unbinder {
  public T target;

  @UiThread
  public SuccessActivity1_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type makes construction fail,
    // naming the field from the quoted text.
    target.tv_clear_all = Utils.findRequiredViewAsType(source, R.id.tv_clear_all, "field 'tv_clear_all'", TextView.class);
    target.clear_all_danwei = Utils.findRequiredViewAsType(source, R.id.clear_all_danwei, "field 'clear_all_danwei'", TextView.class);
    target.tv_aft = Utils.findRequiredViewAsType(source, R.id.tv_aft, "field 'tv_aft'", TextView.class);
    target.ll_ll = Utils.findRequiredViewAsType(source, R.id.ll_ll, "field 'll_ll'", LinearLayout.class);
    target.tongzhi = Utils.findRequiredViewAsType(source, R.id.tongzhi, "field 'tongzhi'", LinearLayout.class);
    target.ll_size = Utils.findRequiredViewAsType(source, R.id.ll_size, "field 'll_size'", LinearLayout.class);
    target.ad_all = Utils.findRequiredViewAsType(source, R.id.ad_all, "field 'ad_all'", LinearLayout.class);
    // ad_native_2 is bound as a LinearLayout, the view whose layout params SuccessActivity1
    // changes when it sizes the ad area.
    target.ad_native_2 = Utils.findRequiredViewAsType(source, R.id.ad_native_2, "field 'ad_native_2'", LinearLayout.class);
    target.ad_native_1 = Utils.findRequiredViewAsType(source, R.id.ad_native_1, "field 'ad_native_1'", LinearLayout.class);
    target.good = Utils.findRequiredViewAsType(source, R.id.good, "field 'good'", ImageView.class);
    target.bad = Utils.findRequiredViewAsType(source, R.id.bad, "field 'bad'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.success = Utils.findRequiredViewAsType(source, R.id.success, "field 'success'", LinearLayout.class);
    target.clean_tongji = Utils.findRequiredViewAsType(source, R.id.clean_tongji, "field 'clean_tongji'", LinearLayout.class);
    target.tv_lajiwenjian = Utils.findRequiredViewAsType(source, R.id.tv_lajiwenjian, "field 'tv_lajiwenjian'", TextView.class);
    target.tv_ram = Utils.findRequiredViewAsType(source, R.id.tv_ram, "field 'tv_ram'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // scrollView is bound as the custom SlowScrollView, so the layout must declare that class for
    // the cast to pass.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", SlowScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_clear_all = null;
    target.clear_all_danwei = null;
    target.tv_aft = null;
    target.ll_ll = null;
    target.tongzhi = null;
    target.ll_size = null;
    target.ad_all = null;
    target.ad_native_2 = null;
    target.ad_native_1 = null;
    target.good = null;
    target.bad = null;
    target.delete = null;
    target.success = null;
    target.clean_tongji = null;
    target.tv_lajiwenjian = null;
    target.tv_ram = null;
    target.tv_num = null;
    target.tv_title = null;
    target.scrollView = null;

    // Dropping the target last lets the null check above reject a repeat call.
    this.target = null;
  }
}
