package app.scan.task;

import android.content.Context;
import android.content.pm.PackageManager;

import app.system.util.SizeFormatter;

import com.dornelor.cleaner.R;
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
            File[] folders = prefix == null ? null : new File(prefix + dir).listFiles();
            if (folders == null)
                continue;
            for (File folder : folders) {
                String packageName = folder.getName();
                if (!folder.isDirectory() || isInstalled(packageName))
                    continue;
                long size = 0;
                try {
                    size = SizeFormatter.getDirSize(folder);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (size <= 0)
                    continue;
                FileInfo fileInfo = new FileInfo(context.getResources().getDrawable(R.drawable.icon),
                        folder.getAbsolutePath(), packageName, packageName, true, size);
                totalSize += size;
                fileInfos.add(fileInfo);
                if (listener != null) {
                    listener.onFileFound(fileInfo, size);
                }
            }
        }
        if (listener != null) {
            listener.onCleanDone(totalSize, fileInfos);
        }
    }

    public final boolean isInstalled(String packageName) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
