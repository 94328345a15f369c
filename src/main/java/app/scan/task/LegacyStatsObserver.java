/*
 * Receives one package's size answer for the two-argument getPackageSizeInfo call and passes it to
 * AppSizeTask.
 */
package app.scan.task;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.os.RemoteException;

public class LegacyStatsObserver extends IPackageStatsObserver.Stub {
    public final AppSizeTask task;
    public final PackageInfo info;

    public LegacyStatsObserver(AppSizeTask task, PackageInfo info) {
        this.task = task;
        this.info = info;
    }

    @Override
    public void onGetStatsCompleted(PackageStats pStats, boolean succeeded)
            throws RemoteException {
        // Always records with hasStats true, whatever succeeded says, so the task's pending count
        // drops.
        task.recordSize(true, pStats, info);
    }
}
