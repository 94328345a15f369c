/*
 * ButterKnife binder that fills SettingActivity's four view fields from the inflated layout and
 * clears them in unbind.
 */
package com.dornelor.cleaner.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dornelor.cleaner.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  public T target;

  @UiThread
  public SettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tongzhi = Utils.findRequiredViewAsType(source, R.id.tongzhi, "field 'tongzhi'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // listview is looked up under the abs_list id, so the field name cannot be used to find it in
    // the layout.
    target.listview = Utils.findRequiredViewAsType(source, R.id.abs_list, "field 'listview'", ListView.class);
    target.ll_ll = Utils.findRequiredViewAsType(source, R.id.ll_ll, "field 'll_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tongzhi = null;
    target.tv_title = null;
    target.listview = null;
    target.ll_ll = null;

    this.target = null;
  }
}
