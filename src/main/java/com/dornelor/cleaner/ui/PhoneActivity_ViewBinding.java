/*
 * ButterKnife binder for PhoneActivity. The constructor looks up each of the activity's view
 * fields in the inflated layout and assigns it, and unbind sets them all back to null. Binding
 * must finish before PhoneActivity.onCreate reads tongzhi, tv_title and the other views, because
 * the activity never assigns them itself.
 */
package com.dornelor.cleaner.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dornelor.cleaner.R;

public class PhoneActivity_ViewBinding<T extends PhoneActivity> implements Unbinder {
  /**
   * Held so unbind can clear the same activity; null means the bindings were already cleared.
   */
  public T target;

  @UiThread
  public PhoneActivity_ViewBinding(T target, View source) {
    // Every lookup is required, so an id missing from the layout throws an IllegalStateException
    // naming the field instead of leaving a null field behind.
    this.target = target;

    // findRequiredViewAsType returns the class given, so the layout element with each id must be of that
    // type.
    target.pb_cpu_wendu = Utils.findRequiredViewAsType(source, R.id.pb_cpu_wendu, "field 'pb_cpu_wendu'", ProgressBar.class);
    // Each ProgressBar binding is paired with a TextView that shows the same reading as text, such
    // as the CPU temperature with a ℃ suffix.
    target.tv_cpu_wendu = Utils.findRequiredViewAsType(source, R.id.tv_cpu_wendu, "field 'tv_cpu_wendu'", TextView.class);
    target.ll_ll = Utils.findRequiredViewAsType(source, R.id.ll_ll, "field 'll_ll'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // This is the status-bar spacer whose height onCreate sets from getStatusBarHeight.
    target.tongzhi = Utils.findRequiredViewAsType(source, R.id.tongzhi, "field 'tongzhi'", LinearLayout.class);
    target.pb_battery_wendu = Utils.findRequiredViewAsType(source, R.id.pb_battery_wendu, "field 'pb_battery_wendu'", ProgressBar.class);
    target.tv_battery_wendu = Utils.findRequiredViewAsType(source, R.id.tv_battery_wendu, "field 'tv_battery_wendu'", TextView.class);
    target.pb_ram = Utils.findRequiredViewAsType(source, R.id.pb_ram, "field 'pb_ram'", ProgressBar.class);
    target.tv_ram_shiyong = Utils.findRequiredViewAsType(source, R.id.tv_ram_shiyong, "field 'tv_ram_shiyong'", TextView.class);
    target.tv_ram_all = Utils.findRequiredViewAsType(source, R.id.tv_ram_all, "field 'tv_ram_all'", TextView.class);
    target.pb_sd_card = Utils.findRequiredViewAsType(source, R.id.pb_sd_card, "field 'pb_sd_card'", ProgressBar.class);
    target.tv_sd_card_shiyong = Utils.findRequiredViewAsType(source, R.id.tv_sd_card_shiyong, "field 'tv_sd_card_shiyong'", TextView.class);
    target.tv_sd_card_all = Utils.findRequiredViewAsType(source, R.id.tv_sd_card_all, "field 'tv_sd_card_all'", TextView.class);
    target.pb_battery_level = Utils.findRequiredViewAsType(source, R.id.pb_battery_level, "field 'pb_battery_level'", ProgressBar.class);
    target.tv_level_s = Utils.findRequiredViewAsType(source, R.id.tv_level_s, "field 'tv_level_s'", TextView.class);
    target.tv_level_all = Utils.findRequiredViewAsType(source, R.id.tv_level_all, "field 'tv_level_all'", TextView.class);
    target.tv_pinpai = Utils.findRequiredViewAsType(source, R.id.tv_pinpai, "field 'tv_pinpai'", TextView.class);
    target.tv_xinghao = Utils.findRequiredViewAsType(source, R.id.tv_xinghao, "field 'tv_xinghao'", TextView.class);
    target.tv_shexiang_h = Utils.findRequiredViewAsType(source, R.id.tv_shexiang_h, "field 'tv_shexiang_h'", TextView.class);
    target.tv_shexiang_q = Utils.findRequiredViewAsType(source, R.id.tv_shexiang_q, "field 'tv_shexiang_q'", TextView.class);
    // tv_imei and rl_imei work as a pair: the activity writes the IMEI into tv_imei, or hides
    // rl_imei when there is none.
    target.tv_imei = Utils.findRequiredViewAsType(source, R.id.tv_imei, "field 'tv_imei'", TextView.class);
    target.tv_ram_all_size = Utils.findRequiredViewAsType(source, R.id.tv_ram_all_size, "field 'tv_ram_all_size'", TextView.class);
    target.tv_phone_all_size = Utils.findRequiredViewAsType(source, R.id.tv_phone_all_size, "field 'tv_phone_all_size'", TextView.class);
    // These four action views all receive the activity's single shared click listener.
    target.tv_jiangwen = Utils.findRequiredViewAsType(source, R.id.tv_jiangwen, "field 'tv_jiangwen'", TextView.class);
    target.tv_ram_qingli = Utils.findRequiredViewAsType(source, R.id.tv_ram_qingli, "field 'tv_ram_qingli'", TextView.class);
    target.tv_file_qingli = Utils.findRequiredViewAsType(source, R.id.tv_file_qingli, "field 'tv_file_qingli'", TextView.class);
    target.tv_baohu = Utils.findRequiredViewAsType(source, R.id.tv_baohu, "field 'tv_baohu'", TextView.class);
    // Because the lookup is required, ll_ad is non-null once binding succeeds and becomes null
    // only after unbind.
    target.ll_ad = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'll_ad'", LinearLayout.class);
    target.rl_imei = Utils.findRequiredViewAsType(source, R.id.rl_imei, "field 'rl_imei'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Views are dropped so the binder stops pointing into the old layout; any activity code that
    // runs after this and touches a view field sees null.
    target.pb_cpu_wendu = null;
    target.tv_cpu_wendu = null;
    target.ll_ll = null;
    target.tv_title = null;
    target.tongzhi = null;
    target.pb_battery_wendu = null;
    target.tv_battery_wendu = null;
    target.pb_ram = null;
    target.tv_ram_shiyong = null;
    target.tv_ram_all = null;
    target.pb_sd_card = null;
    target.tv_sd_card_shiyong = null;
    target.tv_sd_card_all = null;
    target.pb_battery_level = null;
    target.tv_level_s = null;
    target.tv_level_all = null;
    target.tv_pinpai = null;
    target.tv_xinghao = null;
    target.tv_shexiang_h = null;
    target.tv_shexiang_q = null;
    target.tv_imei = null;
    target.tv_ram_all_size = null;
    target.tv_phone_all_size = null;
    target.tv_jiangwen = null;
    target.tv_ram_qingli = null;
    target.tv_file_qingli = null;
    target.tv_baohu = null;
    target.ll_ad = null;
    target.rl_imei = null;

    this.target = null;
  }
}
