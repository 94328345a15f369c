/*
 * ButterKnife binder that fills LodingActivity's ll_ad and load_time fields from the inflated view
 * and clears them again in unbind.
 */
package com.dornelor.cleaner.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.view.LoadTime;

public class LodingActivity_ViewBinding<T extends LodingActivity> implements Unbinder {
  public T target;

  @UiThread
  public LodingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ll_ad = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'll_ad'", LinearLayout.class);
    target.load_time = Utils.findRequiredViewAsType(source, R.id.load_time, "field 'load_time'", LoadTime.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks an earlier unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_ad = null;
    target.load_time = null;

    this.target = null;
  }
}
