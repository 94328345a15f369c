/*
 * Receives one package's size answer for the user-id form of getPackageSizeInfo, used on API 18
 * through 23, and forwards it to AppSizeTask.
 */
package app.scan.task;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.os.RemoteException;

public class UserStatsObserver extends IPackageStatsObserver.Stub {
    public final AppSizeTask task;
    public final PackageInfo info;

    public UserStatsObserver(AppSizeTask task, PackageInfo info) {
        this.task = task;
        this.info = info;
    }

    @Override
    public void onGetStatsCompleted(PackageStats pStats, boolean succeed)
            throws RemoteException {
        // The succeed flag is not read; hasStats is passed as true.
        task.recordSize(true, pStats, info);
    }

}
