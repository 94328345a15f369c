/*
 * Handles the native ad's "next" button, which SuccessAdLoadListener wires up on a loaded ad. It
 * asks SuccessActivity1 to reload the ad and swaps the ad text for a spinning icon.
 */
package app.clean.listener2;

import android.view.View;

import com.dornelor.cleaner.ui.SuccessActivity1;

public class AdNextClickListener implements View.OnClickListener {
    public final SuccessAdLoadListener owner;

    public AdNextClickListener(SuccessAdLoadListener successAdLoadListener) {
        this.owner = successAdLoadListener;
    }
    public void onClick(View view) {
        this.owner.activity.reloadNativeAd();
        // INVISIBLE keeps the text's layout space, so swapping in the icon does not shift the
        // surrounding views.
        SuccessActivity1.getAdTextView(this.owner.activity).setVisibility(View.INVISIBLE);
        SuccessActivity1.getAdIcon(this.owner.activity).setVisibility(View.VISIBLE);
        SuccessActivity1.getAdIcon(this.owner.activity).startAnimation(SuccessActivity1.getRotateAnim(this.owner.activity));
    }
}
