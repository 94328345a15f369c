/*
 * Lists the package-named folders under Android/data and Android/obb on shared storage and asks
 * AppInstallChecker whether each package is installed. The folders of packages that are not
 * installed are reported through addFolder. The two roots are scanned in turn, so a package with
 * both a data and an obb folder appears twice.
 */
package app.scan.task;

import android.content.Context;

import app.ui.util.AppInstallChecker;

import com.dornelor.cleaner.entity.FileInfo;

import java.io.File;
import java.util.ArrayList;

/**
 * Uninstall residue: folders under Android/data and Android/obb on shared storage whose name is
 * a package that is not installed. Empty folders are not reported.
 */
public class ResidueScanTask extends BaseScanTask {

    public ResidueScanTask(Context context, ScanListener listener) {
        super(context, listener, "ResidueScanTask");
    }

    @Override
    public void runTask() {
        ArrayList<FileInfo> fileInfos = new ArrayList<>();
        long totalSize = 0;
        String prefix = StoragePathUtil.getStoragePath();
        for (String dir : new String[]{"/Android/data", "/Android/obb"}) {
            // listFiles returns null when the path is missing or unreadable, and unmounted storage
            // also gives null; either way that root is skipped.
            File[] folders = prefix == null ? null : new File(prefix + dir).listFiles();
            if (folders == null)
                continue;
            for (File folder : folders) {
                // The folder name is taken as the package name; plain files and the folders of
                // installed packages are passed over.
                String packageName = folder.getName();
                if (folder.isDirectory() && !AppInstallChecker.isAppInstalled(context, packageName)) {
                    totalSize += addFolder(folder, packageName, packageName, fileInfos);
                }
            }
        }
        if (listener != null) {
            listener.onScanDone(totalSize, fileInfos);
        }
    }
}
