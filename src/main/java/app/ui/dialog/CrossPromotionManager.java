/*
 * Chooses which cross-promotion to show for an ad position from a JSON config and opens it in a
 * CrossPromotionDialog. A parse failure or empty data ends in onShown(false), and so does finding
 * no promotion whose package is absent from the device. An ad position listed in the sequence
 * section is served only from its index list. Other positions take the first uninstalled promotion
 * in list order.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;

import com.norvomex.entity.CrossPromotionData;

import app.ui.util.AppInstallChecker;
import app.ui.util.JsonParser;

import java.util.List;

public class CrossPromotionManager {
    public static void showCrossPromotion(FragmentActivity fragmentActivity, String adPosition,String jsonData, final CrossPromotionDialog.CrossPromotionListener listener) {

        if(TextUtils.isEmpty(jsonData)){
            Log.e("DialogManager","jsonData is null");
            if(listener != null){
                listener.onShown(false);
            }
            return;
        }

        // A null result from the parser is reported the same way as empty input.
        CrossPromotionData crossPromotionData = JsonParser.getInstance().fromJson(jsonData, CrossPromotionData.class);
        if(crossPromotionData == null) {
            Log.e("DialogManager","crossPromotionData is null");
            if(listener != null){
                listener.onShown(false);
            }
            return;
        }

        List<CrossPromotionData.CrossPromotion> crossPromotionList = crossPromotionData.crossPromotion;
        if(crossPromotionList == null){
            Log.e("DialogManager", "crossPromotionList is null");
            if(listener != null){
                listener.onShown(false);
            }
            return;
        }

        int size = crossPromotionList.size();
        Log.e("DialogManager", "crossPromotionList size="+size);
        if(size == 0){
            Log.e("DialogManager", "crossPromotionList is empty");
            if(listener != null){
                listener.onShown(false);
            }
            return;
        }

        boolean isPositionMatch = false;
        List<CrossPromotionData.PromotionSequence> positionSequenceList = crossPromotionData.promotionSequence;
        // With no sequence section nothing matches, and list order applies.
        if (positionSequenceList != null) {
            // Every sequence entry with this adPosition is tried in listed order. Within an entry,
            // indexes are tried in order and matched against each promotion's index field, not its
            // list position. Example: with sequence 3, 1, where the app at index 3 is installed
            // and the one at index 1 is not, index 1 is shown.
            for(CrossPromotionData.PromotionSequence positionSequence : positionSequenceList) {
                if(TextUtils.equals(adPosition, positionSequence.adPosition)) {
                    isPositionMatch = true;
                    for(Integer index : positionSequence.sequence) {
                        int mIndex = index;
                        for(CrossPromotionData.CrossPromotion crossPromotion : crossPromotionList) {
                            // When several promotions share an index, the first uninstalled one in
                            // list order is shown.
                            if(crossPromotion.index == mIndex && !AppInstallChecker.isAppInstalled(fragmentActivity, crossPromotion.pkg)) {
                                showPromotionDialog(fragmentActivity, crossPromotion, listener);
                                return;
                            }
                        }
                    }
                }
            }
        }

        // A matched position never falls back to list order. If all of its sequenced apps are
        // installed, the method ends with onShown(false).
        if(isPositionMatch == false){
            for(CrossPromotionData.CrossPromotion crossPromotion : crossPromotionList){
                if(!AppInstallChecker.isAppInstalled(fragmentActivity, crossPromotion.pkg)){
                    showPromotionDialog(fragmentActivity, crossPromotion, listener);
                    return;
                }
            }
        }

        if(listener != null){
            listener.onShown(false);
        }
    }

    /**
     * Here jsonData comes before adPosition, the reverse of showCrossPromotion, to which this
     * delegates after the same empty check.
     */
    public static final void showCrossPromotionJson(FragmentActivity fragmentActivity, String jsonData, String adPosition, final CrossPromotionDialog.CrossPromotionListener listener) {

        if(TextUtils.isEmpty(jsonData)){
            Log.e("DialogManager", "jsonData not can be null");
            if(listener != null){
                listener.onShown(false);
            }
            return;
        }
        showCrossPromotion(fragmentActivity, adPosition, jsonData, listener);
    }

    public static void showPromotionDialog(FragmentActivity fragmentActivity, CrossPromotionData.CrossPromotion crossPromotion, CrossPromotionDialog.CrossPromotionListener listener) {
        CrossPromotionDialog dialogFragment = new CrossPromotionDialog();
        Bundle bundle = new Bundle();
        // The key must match the one CrossPromotionDialog.onViewCreated reads, or the dialog finds
        // no promotion and binds nothing.
        bundle.putSerializable("cross_promotion", crossPromotion);
        dialogFragment.setArguments(bundle);
        dialogFragment.setListener(listener);
        try {
            // show() only commits a fragment transaction, so onShown(true) means the request was
            // accepted, before the dialog's view exists. An exception here, such as from
            // committing after the activity saved its state, becomes onShown(false).
            dialogFragment.show(fragmentActivity.getSupportFragmentManager(), "");
            if(listener != null){
                listener.onShown(true);
            }
        }
        catch (Exception e) {
            if(listener != null){
                listener.onShown(false);
            }
        }
    }
}
