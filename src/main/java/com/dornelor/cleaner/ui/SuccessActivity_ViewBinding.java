/*
 * Binds nineteen views from a SuccessActivity layout into the activity's public fields, and later
 * clears them. The constructor looks up each view by resource id under the given root view and
 * casts it to the field's type. unbind sets every one of those fields to null and then drops the
 * target. unbind is valid only after construction and only once, because a second call finds the
 * target already null and throws.
 */
package com.dornelor.cleaner.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.view.AutoNativeAdView;
import com.dornelor.cleaner.view.SlowScrollView;

/**
 * The type parameter lets a subclass of SuccessActivity be bound with this same code, since only
 * fields declared on SuccessActivity are touched.
 */
public class SuccessActivity_ViewBinding<T extends SuccessActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; it is null afterwards, which is how unbind detects
   * a repeated call.
   */
  public T target;

  @UiThread
  public SuccessActivity_ViewBinding(T target, View source) {
    // Stored before any lookup so that unbind can later reach the same activity whose fields were
    // filled.
    this.target = target;

    // findRequiredViewAsType throws with the quoted field description if the id is absent under
    // source or the view is not of the given class, so every id below must exist in the inflated
    // layout with a matching view type.
    target.tv_clear_all = Utils.findRequiredViewAsType(source, R.id.tv_clear_all, "field 'tv_clear_all'", TextView.class);
    target.clear_all_danwei = Utils.findRequiredViewAsType(source, R.id.clear_all_danwei, "field 'clear_all_danwei'", TextView.class);
    target.tv_aft = Utils.findRequiredViewAsType(source, R.id.tv_aft, "field 'tv_aft'", TextView.class);
    target.ll_ll = Utils.findRequiredViewAsType(source, R.id.ll_ll, "field 'll_ll'", LinearLayout.class);
    target.tongzhi = Utils.findRequiredViewAsType(source, R.id.tongzhi, "field 'tongzhi'", LinearLayout.class);
    target.ll_size = Utils.findRequiredViewAsType(source, R.id.ll_size, "field 'll_size'", LinearLayout.class);
    target.ad_all = Utils.findRequiredViewAsType(source, R.id.ad_all, "field 'ad_all'", LinearLayout.class);
    // This is the only field typed as AutoNativeAdView, so the layout's view with this id must be
    // that class or a subclass, or the cast fails.
    target.ad_native_2 = Utils.findRequiredViewAsType(source, R.id.ad_native_2, "field 'ad_native_2'", AutoNativeAdView.class);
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
    // scrollView must be a SlowScrollView in the layout, not a plain ScrollView.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", SlowScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reads into a local first so the null check and the field clearing below act on the same
    // object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the activity from holding references to its views after unbinding.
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

    // Clearing the target last marks the bindings as cleared for the check above.
    this.target = null;
  }
}
