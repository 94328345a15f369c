/*
 * Binds the views of AppMngActivity's layout into its public fields and clears them again. The
 * constructor looks up each view by ID in the given source view, checks it has the expected type
 * and stores it in the target. Butter Knife's findRequiredViewAsType throws if a required view is
 * missing. unbind nulls the same fields and then the target, so a second unbind throws. The search
 * container and normal bar are not bound here; toggleSearchBar finds them with findViewById.
 */
package com.dornelor.cleaner.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dornelor.cleaner.R;

public class AppMngActivity_ViewBinding<T extends AppMngActivity> implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    public T target;

    @UiThread
    public AppMngActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.ll_ll = Utils.findRequiredViewAsType(source, R.id.ll_ll, "field 'll_ll'", LinearLayout.class);
        target.bt_queren = Utils.findRequiredViewAsType(source, R.id.bt_queren, "field 'bt_queren'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tongzhi = Utils.findRequiredViewAsType(source, R.id.tongzhi, "field 'tongzhi'", LinearLayout.class);
        target.iv_setting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
        target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", ImageButton.class);
        target.search_edit_text = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'search_edit_text'", EditText.class);
        target.iv_touying = Utils.findRequiredViewAsType(source, R.id.iv_touying, "field 'iv_touying'", ImageView.class);
        target.rl_install_data = Utils.findRequiredViewAsType(source, R.id.rl_install_data, "field 'rl_install_data'", RelativeLayout.class);
        target.rl_runing_time = Utils.findRequiredViewAsType(source, R.id.rl_runing_time, "field 'rl_runing_time'", RelativeLayout.class);
        target.rl_app_size = Utils.findRequiredViewAsType(source, R.id.rl_app_size, "field 'rl_app_size'", RelativeLayout.class);
        target.tv_install_data = Utils.findRequiredViewAsType(source, R.id.tv_install_data, "field 'tv_install_data'", TextView.class);
        target.tv_runing_time = Utils.findRequiredViewAsType(source, R.id.tv_runing_time, "field 'tv_runing_time'", TextView.class);
        target.tv_app_size = Utils.findRequiredViewAsType(source, R.id.tv_app_size, "field 'tv_app_size'", TextView.class);
        target.iv_install_data = Utils.findRequiredViewAsType(source, R.id.iv_install_data, "field 'iv_install_data'", ImageView.class);
        target.iv_runing_time = Utils.findRequiredViewAsType(source, R.id.iv_runing_time, "field 'iv_runing_time'", ImageView.class);
        target.iv_app_size = Utils.findRequiredViewAsType(source, R.id.iv_app_size, "field 'iv_app_size'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listview = null;
        target.ll_ll = null;
        target.bt_queren = null;
        target.tv_title = null;
        target.tongzhi = null;
        target.iv_setting = null;
        target.clear = null;
        target.search_edit_text = null;
        target.iv_touying = null;
        target.rl_install_data = null;
        target.rl_runing_time = null;
        target.rl_app_size = null;
        target.tv_install_data = null;
        target.tv_runing_time = null;
        target.tv_app_size = null;
        target.iv_install_data = null;
        target.iv_runing_time = null;
        target.iv_app_size = null;

        this.target = null;
    }
}
