/*
 * Assigns every view field of AllFileActivity from its inflated layout and clears them again on
 * unbind, in the form of a Butter Knife binder. The constructor looks up each view by id under the
 * given root and casts it to the field's type. unbind nulls the same fields and then its own
 * target, so a binding can be released only once. The activity's onCreate and initAdapters depend
 * on these fields being set before they use them.
 */
package com.dornelor.cleaner.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.view.ListViewForScrollView;
import com.dornelor.cleaner.view.MyScrollView;

/**
 * T lets the binder serve subclasses of AllFileActivity too, since it only touches fields declared
 * there.
 */
public class AllFileActivity_ViewBinding<T extends AllFileActivity> implements Unbinder {
  /**
   * Null after unbind; unbind relies on that to reject a second call.
   */
  public T target;

  @UiThread
  public AllFileActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException when the id is absent under source or
    // the view is not of the given class. The message names the field from the description string,
    // so a layout missing any of these ids fails here.
    target.ll_ll = Utils.findRequiredViewAsType(source, R.id.ll_ll, "field 'll_ll'", LinearLayout.class);
    target.tongzhi = Utils.findRequiredViewAsType(source, R.id.tongzhi, "field 'tongzhi'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The numbered lists map to ids in category order: listView1 to app_cache, listView2 to
    // app_apk_file, listView3 to app_unload_c, listView4 to app_log, listView5 to app_data,
    // listView6 to app_ram. initAdapters relies on this order when it gives them the cache, apk,
    // unload, log, data and ram adapters.
    target.listView1 = Utils.findRequiredViewAsType(source, R.id.app_cache, "field 'listView1'", ListViewForScrollView.class);
    target.listView2 = Utils.findRequiredViewAsType(source, R.id.app_apk_file, "field 'listView2'", ListViewForScrollView.class);
    target.listView3 = Utils.findRequiredViewAsType(source, R.id.app_unload_c, "field 'listView3'", ListViewForScrollView.class);
    target.listView4 = Utils.findRequiredViewAsType(source, R.id.app_log, "field 'listView4'", ListViewForScrollView.class);
    target.listView5 = Utils.findRequiredViewAsType(source, R.id.app_data, "field 'listView5'", ListViewForScrollView.class);
    target.listView6 = Utils.findRequiredViewAsType(source, R.id.app_ram, "field 'listView6'", ListViewForScrollView.class);
    target.cache_size = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'cache_size'", TextView.class);
    target.apk_size = Utils.findRequiredViewAsType(source, R.id.apk_size, "field 'apk_size'", TextView.class);
    target.unload_size = Utils.findRequiredViewAsType(source, R.id.unload_size, "field 'unload_size'", TextView.class);
    target.log_size = Utils.findRequiredViewAsType(source, R.id.log_size, "field 'log_size'", TextView.class);
    target.data_size = Utils.findRequiredViewAsType(source, R.id.data_size, "field 'data_size'", TextView.class);
    target.ram_size = Utils.findRequiredViewAsType(source, R.id.ram_size, "field 'ram_size'", TextView.class);
    // The _pro images are the indicators that initAdapters sets rotating.
    target.cache_pro = Utils.findRequiredViewAsType(source, R.id.cache_pro, "field 'cache_pro'", ImageView.class);
    target.apk_pro = Utils.findRequiredViewAsType(source, R.id.apk_pro, "field 'apk_pro'", ImageView.class);
    target.unload_pro = Utils.findRequiredViewAsType(source, R.id.unload_pro, "field 'unload_pro'", ImageView.class);
    target.log_pro = Utils.findRequiredViewAsType(source, R.id.log_pro, "field 'log_pro'", ImageView.class);
    target.data_pro = Utils.findRequiredViewAsType(source, R.id.data_pro, "field 'data_pro'", ImageView.class);
    target.ram_pro = Utils.findRequiredViewAsType(source, R.id.ram_pro, "field 'ram_pro'", ImageView.class);
    target.ll_cache = Utils.findRequiredViewAsType(source, R.id.ll_cache, "field 'll_cache'", LinearLayout.class);
    target.ll_apk_file = Utils.findRequiredViewAsType(source, R.id.ll_apk_file, "field 'll_apk_file'", LinearLayout.class);
    target.ll_unload_c = Utils.findRequiredViewAsType(source, R.id.ll_unload_c, "field 'll_unload_c'", LinearLayout.class);
    target.ll_log = Utils.findRequiredViewAsType(source, R.id.ll_log, "field 'll_log'", LinearLayout.class);
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.ll_ram = Utils.findRequiredViewAsType(source, R.id.ll_ram, "field 'll_ram'", LinearLayout.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.tv_run_size_all = Utils.findRequiredViewAsType(source, R.id.tv_run_size_all, "field 'tv_run_size_all'", TextView.class);
    target.tv_danwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tv_danwei'", TextView.class);
    target.tv_speed_tihsi = Utils.findRequiredViewAsType(source, R.id.tv_speed_tihsi, "field 'tv_speed_tihsi'", TextView.class);
    target.bt_queren = Utils.findRequiredViewAsType(source, R.id.bt_queren, "field 'bt_queren'", TextView.class);
    // clear_scroll and clearList_view share screen space; showClearList swaps their visibility.
    target.clear_scroll = Utils.findRequiredViewAsType(source, R.id.clear_scroll, "field 'clear_scroll'", MyScrollView.class);
    target.tv_path = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'tv_path'", TextView.class);
    // ll_title_back is the view whose background animateBackground fades.
    target.ll_title_back = Utils.findRequiredViewAsType(source, R.id.ll_title_back, "field 'll_title_back'", LinearLayout.class);
    target.clearList_view = Utils.findRequiredViewAsType(source, R.id.clearList_view, "field 'clearList_view'", ListView.class);
    target.iv_touying = Utils.findRequiredViewAsType(source, R.id.iv_touying, "field 'iv_touying'", ImageView.class);
    target.clear_tv = Utils.findRequiredViewAsType(source, R.id.clear_tv, "field 'clear_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy, so the null check and the field clearing use one reference.
    T target = this.target;
    // A second unbind fails here, because the last step below clears this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views; any later use of them in
    // the activity meets null.
    target.ll_ll = null;
    target.tongzhi = null;
    target.tv_title = null;
    target.listView1 = null;
    target.listView2 = null;
    target.listView3 = null;
    target.listView4 = null;
    target.listView5 = null;
    target.listView6 = null;
    target.cache_size = null;
    target.apk_size = null;
    target.unload_size = null;
    target.log_size = null;
    target.data_size = null;
    target.ram_size = null;
    target.cache_pro = null;
    target.apk_pro = null;
    target.unload_pro = null;
    target.log_pro = null;
    target.data_pro = null;
    target.ram_pro = null;
    target.ll_cache = null;
    target.ll_apk_file = null;
    target.ll_unload_c = null;
    target.ll_log = null;
    target.ll_data = null;
    target.ll_ram = null;
    target.ll_all = null;
    target.tv_run_size_all = null;
    target.tv_danwei = null;
    target.tv_speed_tihsi = null;
    target.bt_queren = null;
    target.clear_scroll = null;
    target.tv_path = null;
    target.ll_title_back = null;
    target.clearList_view = null;
    target.iv_touying = null;
    target.clear_tv = null;

    // Cleared last, after the fields, so the guard above rejects any later call.
    this.target = null;
  }
}
