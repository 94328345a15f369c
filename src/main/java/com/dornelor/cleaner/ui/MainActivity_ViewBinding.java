/*
 * ButterKnife binder for MainActivity. The constructor resolves 32 view ids in the inflated layout
 * and stores each view in one of the activity's fields. unbind nulls the same fields in the same
 * order, so adding a view field means adding a line in both methods.
 */
package com.dornelor.cleaner.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.view.MainWaterView;
import com.dornelor.cleaner.view.ShowPercentView;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Kept so unbind knows which activity to clear; it is set to null once unbind has run.
   */
  public T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    // Each lookup is required: an id absent from the layout, or a view of another class, raises an
    // IllegalStateException that names the field.
    this.target = target;

    // The field name does not follow the id here: iv_yuan is read from yuan_iv.
    target.iv_yuan = Utils.findRequiredViewAsType(source, R.id.yuan_iv, "field 'iv_yuan'", ImageView.class);
    target.main_rl = Utils.findRequiredViewAsType(source, R.id.main_rl, "field 'main_rl'", LinearLayout.class);
    target.tv_size_all = Utils.findRequiredViewAsType(source, R.id.tv_size_all, "field 'tv_size_all'", TextView.class);
    target.percent_view = Utils.findRequiredViewAsType(source, R.id.percent_view, "field 'percent_view'", ShowPercentView.class);
    target.bt_speed = Utils.findRequiredViewAsType(source, R.id.bt_speedup, "field 'bt_speed'", Button.class);
    target.tongzhi = Utils.findRequiredViewAsType(source, R.id.tongzhi, "field 'tongzhi'", LinearLayout.class);
    // iv_title_left is bound to the iv_backg id, so renaming either side must keep this pairing.
    target.iv_title_left = Utils.findRequiredViewAsType(source, R.id.iv_backg, "field 'iv_title_left'", ImageView.class);
    target.ll_ll = Utils.findRequiredViewAsType(source, R.id.ll_ll, "field 'll_ll'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_setting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    // Despite its iv_ prefix, iv_battery is a LinearLayout, and the cast is checked against that
    // class.
    target.iv_battery = Utils.findRequiredViewAsType(source, R.id.iv_battery, "field 'iv_battery'", LinearLayout.class);
    target.libao_yan = Utils.findRequiredViewAsType(source, R.id.libao_yan, "field 'libao_yan'", ImageView.class);
    target.libao_lu = Utils.findRequiredViewAsType(source, R.id.libao_lu, "field 'libao_lu'", ImageView.class);
    target.libao_l1 = Utils.findRequiredViewAsType(source, R.id.libao_l1, "field 'libao_l1'", ImageView.class);
    target.libao_l2 = Utils.findRequiredViewAsType(source, R.id.libao_l2, "field 'libao_l2'", ImageView.class);
    target.load_1 = Utils.findRequiredViewAsType(source, R.id.load_1, "field 'load_1'", ImageView.class);
    target.load_2 = Utils.findRequiredViewAsType(source, R.id.load_2, "field 'load_2'", ImageView.class);
    target.load_3 = Utils.findRequiredViewAsType(source, R.id.load_3, "field 'load_3'", ImageView.class);
    target.load_loading = Utils.findRequiredViewAsType(source, R.id.load_loading, "field 'load_loading'", LinearLayout.class);
    target.ce_tongzhi = Utils.findRequiredViewAsType(source, R.id.ce_tongzhi, "field 'ce_tongzhi'", LinearLayout.class);
    // The drawer is the support library's DrawerLayout, matching the android.support imports, so
    // the layout must use that same class.
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    target.lv_side = Utils.findRequiredViewAsType(source, R.id.lv_side, "field 'lv_side'", ListView.class);
    target.ll_file = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'll_file'", LinearLayout.class);
    target.ll_speed = Utils.findRequiredViewAsType(source, R.id.ll_speed, "field 'll_speed'", LinearLayout.class);
    target.ll_mng = Utils.findRequiredViewAsType(source, R.id.ll_mng, "field 'll_mng'", LinearLayout.class);
    target.ll_msg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'll_msg'", LinearLayout.class);
    // This lookup uses findRequiredView without a type, so any View with that id is accepted and
    // the field holds a plain View.
    target.tv_tuiguang = Utils.findRequiredView(source, R.id.tv_tuiguang, "field 'tv_tuiguang'");
    target.tv_tui = Utils.findRequiredViewAsType(source, R.id.tv_tui, "field 'tv_tui'", TextView.class);
    target.iv_tui = Utils.findRequiredViewAsType(source, R.id.iv_tui, "field 'iv_tui'", ImageView.class);
    target.main_water = Utils.findRequiredViewAsType(source, R.id.main_water, "field 'main_water'", MainWaterView.class);
    target.rl_speedup = Utils.findRequiredViewAsType(source, R.id.rl_speedup, "field 'rl_speedup'", RelativeLayout.class);
    target.main_battery = Utils.findRequiredViewAsType(source, R.id.main_battery, "field 'main_battery'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws rather than repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field bound in the constructor is nulled so the activity no longer refers to the bound
    // views.
    target.iv_yuan = null;
    target.main_rl = null;
    target.tv_size_all = null;
    target.percent_view = null;
    target.bt_speed = null;
    target.tongzhi = null;
    target.iv_title_left = null;
    target.ll_ll = null;
    target.tv_title = null;
    target.iv_setting = null;
    target.iv_battery = null;
    target.libao_yan = null;
    target.libao_lu = null;
    target.libao_l1 = null;
    target.libao_l2 = null;
    target.load_1 = null;
    target.load_2 = null;
    target.load_3 = null;
    target.load_loading = null;
    target.ce_tongzhi = null;
    target.drawer_layout = null;
    target.lv_side = null;
    target.ll_file = null;
    target.ll_speed = null;
    target.ll_mng = null;
    target.ll_msg = null;
    target.tv_tuiguang = null;
    target.tv_tui = null;
    target.iv_tui = null;
    target.main_water = null;
    target.rl_speedup = null;
    target.main_battery = null;

    // Clearing target last is what makes the guard above trip on a repeated unbind.
    this.target = null;
  }
}
