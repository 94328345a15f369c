/*
 * Checks each name in FileConstants.cacheDirs under the storage root and reports those that exist
 * as folders with content. Each is labelled with the folder's own name and carries the configured
 * relative path as its package name.
 */
package app.scan.task;

import android.content.Context;

import app.file.mime.FileConstants;

import com.dornelor.cleaner.entity.FileInfo;

import java.io.File;
import java.util.ArrayList;

/**
 * Ad and data junk: the known junk folders of FileConstants.cacheDirs under the storage root.
 * Missing or empty folders are not reported.
 */
public class JunkFolderScanTask extends BaseScanTask {

    public JunkFolderScanTask(Context context, ScanListener listener) {
        super(context, listener, "JunkFolderScanTask");
    }

    @Override
    public void runTask() {
        ArrayList<FileInfo> fileInfos = new ArrayList<>();
        long totalSize = 0;
        String prefix = StoragePathUtil.getStoragePath();
        for (String dir : FileConstants.cacheDirs) {
            File folder = new File(prefix + "/" + dir);
            // When storage is not mounted, every entry is skipped, so onScanDone still arrives
            // with 0 and an empty list.
            if (prefix == null || !folder.isDirectory())
                continue;
            // The relative entry is passed as packageName while the label is only its last part,
            // so a dir of a/b is labelled b.
            totalSize += addFolder(folder, folder.getName(), dir, fileInfos);
        }
        if (listener != null) {
            listener.onScanDone(totalSize, fileInfos);
        }
    }
}
