/*
 * Update prompt built on a plain AlertDialog whose content is replaced by a custom layout. show()
 * creates and displays the dialog, stores the title, icon and button views in fields, and routes
 * the update area and the cancel image to InstallClickListener and CancelClickListener. Those
 * handlers reach the listener through getListener and then call dismiss().
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.res.Ids;
import app.res.Layouts;

public class UpdateDialog {

  /**
   * Created with the instance, so both handlers hold this object before show() runs. They read the
   * listener at click time, so setListener may be called after show().
   */
  public View.OnClickListener updateClickListener = new InstallClickListener(this);
  public View.OnClickListener cancelClickListener = new CancelClickListener(this);

  public TextView buttonTextView, titleView;
  public ImageView buttonImageView, iconView, cancelView;
  public Dialog dialog;
  public Context context;
  public UpdateListener listener;

   public UpdateDialog(Context context) {
        this.context = context;
    }

  public UpdateDialog setListener(UpdateListener listener) {
    this.listener = listener;
    return this;
  }

  public UpdateDialog show() {

    dialog = new AlertDialog.Builder(context).create();
    // The layout is set only after show() because AlertDialog installs its own content when first
    // shown and would replace anything set earlier.
    dialog.show();

    Window window = dialog.getWindow();

    int width = WindowManager.LayoutParams.WRAP_CONTENT;
    int height = WindowManager.LayoutParams.MATCH_PARENT;
    // The params ask for content width and full window height for the inflated layout.
    WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height);

    LayoutInflater inflater = LayoutInflater.from(context);
    View view = inflater.inflate(Layouts.ivy_module_ivyui_new_version, null);

    window.setContentView(view, params);

    // The transparent background keeps the default dialog frame from showing around the custom
    // layout.
    window.setBackgroundDrawableResource(android.R.color.transparent);

    // These views are only found, not filled. They stay null until show() returns, so callers set
    // their text or images afterwards.
    titleView = view.findViewById(Ids.ivy_module_ivyui_customerTypefaceTextView2);
    iconView = view.findViewById(Ids.ivy_module_ivyui_headImage);
    buttonImageView = view.findViewById(Ids.ivy_module_ivyui_btnImage);
    buttonTextView = view.findViewById(Ids.ivy_module_ivyui_btnText);

    FrameLayout layout = view.findViewById(Ids.ivy_module_ivyui_new_version_update);
    cancelView = view.findViewById(Ids.ivy_module_ivyui_new_version_cancel);
    layout.setOnClickListener(updateClickListener);
    cancelView.setOnClickListener(cancelClickListener);

    return this;
  }

  public void dismiss() {
    // The check makes dismiss() do nothing before show(), when dialog is null, or once the dialog
    // is already closed.
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  public interface UpdateListener {
    void onUpdate(UpdateDialog dialog);

    void onCancel(UpdateDialog dialog);
  }

  /**
   * Static accessors used by the click listeners. getListener returns null when no listener was
   * set, and the listeners check for that.
   */
  public static UpdateListener getListener(UpdateDialog dialog) {
    return dialog.listener;
  }

  public static Context getContext(UpdateDialog dialog) {
    return dialog.context;
  }

}
