package app.clean.listener2;

import app.scan.task.BaseScanTask;
import com.dornelor.cleaner.entity.FileInfo;
import com.dornelor.cleaner.ui.CleanApplication;

import java.util.ArrayList;

/**
 * Callback for the file scan task.
 * Stores the total size and the found FileInfo items when the scan finishes;
 * the other callbacks are no-ops.
 */
public class FileScanCallback implements BaseScanTask.ScanListener {

    public final CleanApplication application;

    public FileScanCallback(CleanApplication application) {
        this.application = application;
    }

    @Override
    public void onFileFound(FileInfo file, long totalBytes) {
        // Individual file scanned — no-op
    }

    /**
     * The size and file list are stored before collectRunningApps, so the saved state includes them.
     * The result is shown only after that.
     */
    @Override
    public void onScanDone(long totalSize, ArrayList<FileInfo> files) {
        CleanApplication.setJunkSize(application, totalSize);
        // The files list is stored exactly as the scan task passed it.
        CleanApplication.setInstalledApps(application, files);
        CleanApplication.collectRunningApps(application);
        application.onAppListScanned();
    }

    @Override
    public void onCancel() {
        // Scan cancelled — no-op
    }

    @Override
    public void onStart() {
        // Scan started — no-op
    }
}
