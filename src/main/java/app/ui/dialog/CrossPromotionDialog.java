/*
 * Dialog fragment that shows one cross-promoted app, received as a serialized CrossPromotion under
 * the argument key "cross_promotion". onViewCreated reads it, picks the banner text and app name
 * for the device language with English as the fallback, loads the icon and banner images and wires
 * the clicks. A tap on cancel reports onClose, and a tap on the banner, footer or install button
 * opens the store and reports onInstall. Both paths then dismiss the dialog, which reaches
 * onDismiss and so onDismissed on the same listener.
 */
package app.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvomex.entity.CrossPromotionData;

import app.res.Drawables;
import app.res.Ids;
import app.res.Layouts;
import app.res.Styles;
import app.ui.util.AppInstallChecker;

import java.util.Locale;

public class CrossPromotionDialog extends BaseDialogFragment implements View.OnClickListener {
    public TextView appNameView;
    public TextView appContentView;
    public ImageView appIconView;
    public ImageView bannerView;
    public Button installButton;
    public CrossPromotionData.CrossPromotion promotion;
    /**
     * Optional, and every callback site checks it for null.
     */
    public CrossPromotionListener listener;

    public void setListener(CrossPromotionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The DimPanel style is set in onCreate because setStyle only takes effect before the
        // dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, Styles.DimPanel);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(Layouts.ivy_module_ivyui_cross_promotion, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, whether from the buttons here or from back or an outside tap.
        // So when a button is used, onDismissed follows onClose or onInstall.
        Log.e("rqy","onDismiss");
        if (listener != null){
            listener.onDismissed(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Width comes from AppInstallChecker.dp2px for 300 and height wraps the content. It is
        // reapplied on each resume, when the dialog window exists.
        int w = AppInstallChecker.dp2px(getActivity(), 300.0F);
        getDialog().getWindow().setLayout(w, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            promotion = (CrossPromotionData.CrossPromotion) bundle.getSerializable("cross_promotion");
        }
        // Without a promotion the method stops before binding any view or click handler. The bare
        // layout shows, and the view fields stay null.
        if(promotion == null) {
            return;
        }

        // The show event is logged after the null check, so only dialogs that carry a promotion
        // are counted.
        AppInstallChecker.logEvent("交叉推广展示数", "", "", 1);

        appContentView = view.findViewById(Ids.promotion_app_content);

        // 优先使用系统语言，否则使用英文
        CrossPromotionData.CrossPromotion.BannerContent englishContent = null;
        CrossPromotionData.CrossPromotion.BannerContent localContent = null;

        String language = Locale.getDefault().getLanguage();
        // Each "en" entry is remembered as the loop goes, and the first entry matching the device
        // language ends the loop. Example: entries en, fr, de on a French device give
        // englishContent en and localContent fr. On a Japanese device the loop runs to the end
        // with only en found.
        for(CrossPromotionData.CrossPromotion.BannerContent bannerContent : promotion.bannerContent){
            Log.e("rqy","language="+language);
            if(TextUtils.equals(bannerContent.lag,"en")){
                englishContent = bannerContent;
            }
            if(TextUtils.equals(language, bannerContent.lag)) {
                localContent = bannerContent;
                break;
            }
        }

        CrossPromotionData.CrossPromotion.AppName englishName = null;
        CrossPromotionData.CrossPromotion.AppName localName = null;
        // Same selection as for the banner text, applied to the localized app names.
        for(CrossPromotionData.CrossPromotion.AppName appName : promotion.appName){
            Log.e("rqy","language="+language);
            if(TextUtils.equals(appName.lag,"en")){
                englishName = appName;
            }
            if(TextUtils.equals(language, appName.lag)) {
                localName = appName;
                break;
            }
        }

        CrossPromotionData.CrossPromotion.BannerContent bannerContent = localContent != null ? localContent : englishContent;
        // Lines are appended to whatever text the view already holds and joined by newlines, with
        // none after the last: content A, B gives A, a newline, then B.
        if(bannerContent != null && bannerContent.content != null){
            int size = bannerContent.content.size();
            for(int i=0;i<size;i++) {
                appContentView.append(bannerContent.content.get(i) + (i != size - 1 ? "\n" : ""));
            }
        }

        appIconView = view.findViewById(Ids.promotion_app_icon);
        // The icon and the banner both load through AppInstallChecker.loadImage, each with a
        // bundled drawable passed beside its URL.
        AppInstallChecker.loadImage(getContext(), promotion.appIconUrl, appIconView, Drawables.promotion_app_icon);

        bannerView = view.findViewById(Ids.promotion_bg);
        AppInstallChecker.loadImage(getContext(), promotion.bannerUrl, bannerView, Drawables.promotion_img);
        // The banner, the footer and the install button share one click handler, which treats any
        // id other than promotion_cancel as an install.
        bannerView.setOnClickListener(this);

        view.findViewById(Ids.layout_foot).setOnClickListener(this);

        appNameView = view.findViewById(Ids.promotion_app_name);
        CrossPromotionData.CrossPromotion.AppName appName = localName != null ? localName : englishName;
        // A name in neither the device language nor English leaves the name blank.
        if (appName != null)
            appNameView.setText(appName.content);

        installButton = view.findViewById(Ids.promotion_app_install);
        installButton.setOnClickListener(this);
        view.findViewById(Ids.promotion_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == Ids.promotion_cancel) {
            AppInstallChecker.logEvent("交叉推广close", "", "", 1);
            if(listener != null){
                listener.onClose(this);
            }
        } else {
            AppInstallChecker.logEvent("交叉推广install", "", "", 1);
            // A non-empty url is passed to openStore in place of the package name; otherwise pkg
            // is passed.
            String installPackage = !TextUtils.isEmpty(promotion.url) ? promotion.url : promotion.pkg;
            AppInstallChecker.openStore(getContext(), installPackage);

            if(listener != null){
                listener.onInstall(this);
            }
        }
        // dismissAllowingStateLoss lets a click close the dialog even after the activity has saved
        // its state, where plain dismiss would throw. The resulting onDismiss still calls
        // onDismissed.
        dismissAllowingStateLoss();
    }

    /**
     * onShown reports whether the dialog was shown at all. onDismissed fires on every dismissal.
     */
    public interface CrossPromotionListener {
        void onShown(boolean isShown);
        void onInstall(CrossPromotionDialog dialog);
        void onClose(CrossPromotionDialog dialogFragment);
        void onDismissed(CrossPromotionDialog dialog);
    }
}
