/*
 * Fills IgnoreActivity's seven view fields from its inflated layout by id and checked type, and
 * nulls them again in a one-time unbind.
 */
package com.dornelor.cleaner.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornelor.cleaner.R;

public class IgnoreActivity_ViewBinding<T extends IgnoreActivity> implements Unbinder {
  public T target;

  /**
   * Lookups throw an IllegalStateException naming the field if an id is missing or the view has
   * another type; onCreate uses most of these fields right after setContentView, so they must be
   * set by then.
   */
  @UiThread
  public IgnoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tongzhi = Utils.findRequiredViewAsType(source, R.id.tongzhi, "field 'tongzhi'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // listview is bound to the abs_list id, the only field here whose id differs from its name.
    target.listview = Utils.findRequiredViewAsType(source, R.id.abs_list, "field 'listview'", ListView.class);
    target.ll_ll = Utils.findRequiredViewAsType(source, R.id.ll_ll, "field 'll_ll'", LinearLayout.class);
    target.iv_setting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", ImageButton.class);
    target.search_edit_text = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'search_edit_text'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tongzhi = null;
    target.tv_title = null;
    target.listview = null;
    target.ll_ll = null;
    target.iv_setting = null;
    target.clear = null;
    target.search_edit_text = null;

    this.target = null;
  }
}
