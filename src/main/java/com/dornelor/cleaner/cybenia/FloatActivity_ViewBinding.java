/*
 * Binds an inflated view hierarchy to the fields of a FloatActivity and later releases them, in
 * the shape ButterKnife's Unbinder expects. The constructor looks up each field in the source view
 * by resource id, checks its type, and stores the activity in target. unbind then sets those same
 * fields to null and clears target. The two must run in that order and once each: unbind needs the
 * target set by the constructor and refuses to run again after clearing it.
 */
package com.dornelor.cleaner.cybenia;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.view.FloatWaterView;
import com.dornelor.cleaner.view.HorizontalListView;

/**
 * Generic over T so a subclass of FloatActivity can use the same bindings; only fields reachable
 * through FloatActivity are assigned.
 */
public class FloatActivity_ViewBinding<T extends FloatActivity> implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; that null is what marks the bindings as
   * already cleared.
   */
  public T target;

  /**
   * Runs on the UI thread, after the layout holding every listed id is part of source.
   * findRequiredViewAsType throws if an id is absent or its view is not of the stated class. A
   * layout change that drops or retypes one of these views therefore fails here rather than later
   * through a null field. The quoted string only labels that error message.
   */
  @UiThread
  public FloatActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.horizontal_listview, "field 'listview'", HorizontalListView.class);
    target.waterView = Utils.findRequiredViewAsType(source, R.id.water_view, "field 'waterView'", FloatWaterView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.fl_dian = Utils.findRequiredViewAsType(source, R.id.fl_dian, "field 'fl_dian'", FrameLayout.class);
    target.iv_wifi = Utils.findRequiredViewAsType(source, R.id.iv_wifi, "field 'iv_wifi'", ImageView.class);
    target.ll_wifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'll_wifi'", LinearLayout.class);
    target.tv_wifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tv_wifi'", TextView.class);
    target.iv_liuliang = Utils.findRequiredViewAsType(source, R.id.iv_liuliang, "field 'iv_liuliang'", ImageView.class);
    target.ll_liuliang = Utils.findRequiredViewAsType(source, R.id.ll_liuliang, "field 'll_liuliang'", LinearLayout.class);
    target.tv_liuliang = Utils.findRequiredViewAsType(source, R.id.tv_liuliang, "field 'tv_liuliang'", TextView.class);
    target.iv_xianshi = Utils.findRequiredViewAsType(source, R.id.iv_xianshi, "field 'iv_xianshi'", ImageView.class);
    target.ll_xianshi = Utils.findRequiredViewAsType(source, R.id.ll_xianshi, "field 'll_xianshi'", LinearLayout.class);
    target.tv_xianshi = Utils.findRequiredViewAsType(source, R.id.tv_xianshi, "field 'tv_xianshi'", TextView.class);
    target.iv_shengyin = Utils.findRequiredViewAsType(source, R.id.iv_shengyin, "field 'iv_shengyin'", ImageView.class);
    target.ll_shengyin = Utils.findRequiredViewAsType(source, R.id.ll_shengyin, "field 'll_shengyin'", LinearLayout.class);
    target.tv_shengyin = Utils.findRequiredViewAsType(source, R.id.tv_shengyin, "field 'tv_shengyin'", TextView.class);
    target.iv_gps = Utils.findRequiredViewAsType(source, R.id.iv_gps, "field 'iv_gps'", ImageView.class);
    target.ll_gps = Utils.findRequiredViewAsType(source, R.id.ll_gps, "field 'll_gps'", LinearLayout.class);
    target.tv_gps = Utils.findRequiredViewAsType(source, R.id.tv_gps, "field 'tv_gps'", TextView.class);
    target.ll_ad = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'll_ad'", LinearLayout.class);
    // The twenty views are collected in id order, so iv[0] is iv_q1 and iv[19] is iv_q20; any code
    // that indexes iv depends on this order. They all share the label "field 'iv'", so an error
    // message does not say which one was missing.
    target.iv = Utils.arrayOf(new ImageView[]{Utils.findRequiredViewAsType(source, R.id.iv_q1, "field 'iv'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_q2, "field 'iv'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_q3, "field 'iv'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_q4, "field 'iv'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_q5, "field 'iv'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_q6, "field 'iv'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_q7, "field 'iv'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_q8, "field 'iv'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_q9, "field 'iv'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_q10, "field 'iv'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_q11, "field 'iv'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_q12, "field 'iv'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_q13, "field 'iv'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_q14, "field 'iv'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_q15, "field 'iv'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_q16, "field 'iv'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_q17, "field 'iv'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_q18, "field 'iv'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_q19, "field 'iv'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_q20, "field 'iv'", ImageView.class)});
  }

  /**
   * Removes the activity's references to its views so they no longer hold the hierarchy alive
   * through this target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails immediately instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is cleared here. A field added to one list must be
    // added to the other, or it keeps its view referenced after unbinding.
    target.listview = null;
    target.waterView = null;
    target.ll = null;
    target.fl_dian = null;
    target.iv_wifi = null;
    target.ll_wifi = null;
    target.tv_wifi = null;
    target.iv_liuliang = null;
    target.ll_liuliang = null;
    target.tv_liuliang = null;
    target.iv_xianshi = null;
    target.ll_xianshi = null;
    target.tv_xianshi = null;
    target.iv_shengyin = null;
    target.ll_shengyin = null;
    target.tv_shengyin = null;
    target.iv_gps = null;
    target.ll_gps = null;
    target.tv_gps = null;
    target.ll_ad = null;
    target.iv = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
