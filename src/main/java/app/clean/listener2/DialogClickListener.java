/*
 * Click handler for every button of the leftovers dialog. Only the confirm button deletes
 * anything. The package whose entries it removes comes from the dialog intent's "packageName"
 * extra.
 */
package app.clean.listener2;

import android.text.TextUtils;
import android.view.View;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.R;
import com.dornelor.cleaner.entity.FileInfo;
import com.dornelor.cleaner.ui.CleanApplication;
import com.dornelor.cleaner.ui.DialogActivity;

import java.util.ArrayList;

/**
 * The confirm button deletes the leftovers at the dialog's path and every residue entry of the
 * package, dropping them from the residue list; every button closes the dialog.
 */
public class DialogClickListener implements View.OnClickListener {

    public final DialogActivity activity;

    public DialogClickListener(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_queren) {
            AndroidSdk.track("卸载残留页面", "清理", "", 1);
            // Deletes the files at the path first; the list entries are then dropped from the
            // application.
            activity.deleteRecursively(activity.path);
            CleanApplication app = (CleanApplication) activity.getApplication();
            String packageName = activity.getIntent().getStringExtra("packageName");
            // The loop walks a copy, so removeUnloadFile can change the application's list during
            // the loop.
            for (FileInfo f : new ArrayList<>(app.getUnloadFiles())) {
                // TextUtils.equals also matches two nulls, so a missing extra removes entries
                // whose packageName is null.
                if (TextUtils.equals(f.packageName, packageName)) {
                    app.removeUnloadFile(f);
                }
            }
        }
        activity.finish();
    }
}
