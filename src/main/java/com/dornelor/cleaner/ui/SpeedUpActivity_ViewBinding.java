/*
 * Fills the view fields of a SpeedUpActivity from a layout root and later clears them, under
 * butterknife's Unbinder contract. The constructor looks up each field by resource id and casts it
 * to the field's type; unbind nulls the same fields and drops the target, so one binding can be
 * cleared only once.
 */
package com.dornelor.cleaner.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornelor.cleaner.R;

public class SpeedUpActivity_ViewBinding<T extends SpeedUpActivity> implements Unbinder {
  public T target;

  @UiThread
  public SpeedUpActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Some ids differ from the field names: bt_clear comes from bt_queren and tv_speed from
    // tv_app. The quoted text names the field in the lookup's failure message when a view is
    // missing or of the wrong type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.bt_clear = Utils.findRequiredViewAsType(source, R.id.bt_queren, "field 'bt_clear'", TextView.class);
    target.tv_speed = Utils.findRequiredViewAsType(source, R.id.tv_app, "field 'tv_speed'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_ll = Utils.findRequiredViewAsType(source, R.id.ll_ll, "field 'll_ll'", LinearLayout.class);
    target.tongzhi = Utils.findRequiredViewAsType(source, R.id.tongzhi, "field 'tongzhi'", LinearLayout.class);
    target.tv_run_size_all = Utils.findRequiredViewAsType(source, R.id.tv_run_size_all, "field 'tv_run_size_all'", TextView.class);
    target.ll_title_back = Utils.findRequiredViewAsType(source, R.id.ll_title_back, "field 'll_title_back'", LinearLayout.class);
    target.tv_danwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tv_danwei'", TextView.class);
    target.tv_speed_tihsi = Utils.findRequiredViewAsType(source, R.id.tv_speed_tihsi, "field 'tv_speed_tihsi'", TextView.class);
    target.iv_touying = Utils.findRequiredViewAsType(source, R.id.iv_touying, "field 'iv_touying'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, after the target is already cleared, throws instead of nulling fields on a
    // finished binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.bt_clear = null;
    target.tv_speed = null;
    target.tv_title = null;
    target.ll_ll = null;
    target.tongzhi = null;
    target.tv_run_size_all = null;
    target.ll_title_back = null;
    target.tv_danwei = null;
    target.tv_speed_tihsi = null;
    target.iv_touying = null;

    this.target = null;
  }
}
