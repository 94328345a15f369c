/*
 * Assigns CoolingActivity's eight view fields from its inflated layout by id and checked type, and
 * nulls them all again in an unbind that may be called once.
 */
package com.dornelor.cleaner.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.view.BubbleLayout;

public class CoolingActivity_ViewBinding<T extends CoolingActivity> implements Unbinder {
  public T target;

  /**
   * Each lookup throws an IllegalStateException naming the field if the id is absent from source
   * or the view has another type; bubble must be a BubbleLayout since onDestroy calls stop and
   * release on it.
   */
  @UiThread
  public CoolingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ll_ll = Utils.findRequiredViewAsType(source, R.id.ll_ll, "field 'll_ll'", LinearLayout.class);
    target.tongzhi = Utils.findRequiredViewAsType(source, R.id.tongzhi, "field 'tongzhi'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // cooling_fl is the frame that shrinks to nothing and cooling_2 the image that spins in
    // CoolingActivity's animation.
    target.cooling_fl = Utils.findRequiredViewAsType(source, R.id.cooling_fl, "field 'cooling_fl'", FrameLayout.class);
    target.cooling_1 = Utils.findRequiredViewAsType(source, R.id.cooling_1, "field 'cooling_1'", ImageView.class);
    target.cooling_2 = Utils.findRequiredViewAsType(source, R.id.cooling_2, "field 'cooling_2'", ImageView.class);
    target.cooling_3 = Utils.findRequiredViewAsType(source, R.id.cooling_3, "field 'cooling_3'", ImageView.class);
    target.bubble = Utils.findRequiredViewAsType(source, R.id.bubble, "field 'bubble'", BubbleLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_ll = null;
    target.tongzhi = null;
    target.tv_title = null;
    target.cooling_fl = null;
    target.cooling_1 = null;
    target.cooling_2 = null;
    target.cooling_3 = null;
    target.bubble = null;

    // Clearing target makes a second unbind fail at the check above.
    this.target = null;
  }
}
