package com.dornelor.cleaner.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.clean.task.CleanScanListener;
import app.scan.task.ResidueScanTask;
import app.system.util.SettingsStore;

import com.dornelor.cleaner.entity.FileInfo;
import com.dornelor.cleaner.ui.CleanApplication;
import com.dornelor.cleaner.ui.DialogActivity;

import java.util.ArrayList;

/**
 * Reacts to installed and removed packages: scans the uninstall residue again after an install
 * (a new package's folders are no longer residue) and, after an uninstall,
 * shows the dialog and drops the removed package's cached entries
 */

public class UnloadBroadcast extends BroadcastReceiver {
    /**
     * The PACKAGE_ADDED scan always runs; only the uninstall handling below is gated by
     * KEY_UNLOAD.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        /*
        App has been installed
         */
        if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
            /*
                Start a thread as soon as package added
              */
            new ResidueScanTask(context, new CleanScanListener(this, context)).start();
        }
        /*
            The switch to disable the uninstall handling
         */
        if (!SettingsStore.getBooleanOrFalse(context, "KEY_UNLOAD"))
            return;
        /*
            App has been uninstalled
         */
        if (intent.getAction().equals("android.intent.action.PACKAGE_FULLY_REMOVED")) {
            // Package broadcasts carry a package: URI, so the scheme-specific part is the bare
            // package name.
            String pkg = intent.getData().getSchemeSpecificPart();
            // The package is gone now, so a new residue scan lists its folders for the dialog.
            new ResidueScanTask(context, new CleanScanListener(this, context)).run();
            /*
                Start the unload activity which popup as a dialog
             */

            Intent dialogIntent = new Intent(context, DialogActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("packageName", pkg);
            // A receiver's context is not an activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(dialogIntent);
            /*
                Remove the uninstalled package's cached entries
             */
            for (FileInfo info : new ArrayList<>(((CleanApplication) context.getApplicationContext()).getInstalledApps())) {
                // Every entry with a matching name is removed, not only the first.
                // TextUtils.equals treats two nulls as equal.
                if (TextUtils.equals(info.packageName, pkg)) {
                    ((CleanApplication) context.getApplicationContext()).removeInstalledApp(info);
                }
            }
            /*
                Remove the uninstalled package's cached entries
             */
            for (FileInfo info : new ArrayList<>(((CleanApplication) context.getApplicationContext()).getRunningApps())) {
                // Uses the same matching rule as the installed list.
                if (TextUtils.equals(info.packageName, pkg)) {
                    ((CleanApplication) context.getApplicationContext()).removeRunningApp(info);
                }
            }
        }
    }
}
