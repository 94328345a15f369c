/*
 * Listener for a BaseScanTask that acts only on the done callback. It replaces the stored APK size
 * and list wholesale instead of building them file by file.
 */
package app.clean.listener2;

import app.scan.task.BaseScanTask;

import com.dornelor.cleaner.entity.FileInfo;
import com.dornelor.cleaner.ui.CleanApplication;

import java.util.ArrayList;

/**
 * Stores a finished scan's total size and files as the APK results and counts one more finished
 * scan. It then runs the application's completion check.
 */
public class ApkScanListener implements BaseScanTask.ScanListener {
    public final CleanApplication application;

    public ApkScanListener(CleanApplication app) {
        application = app;
    }

    @Override
    public void onScanDone(long size, ArrayList<FileInfo> fileInfoList) {
        CleanApplication.setApkSize(application, size);
        CleanApplication.setApkFiles(application, fileInfoList);
        CleanApplication.incrementFinishedScans(application);
        // Runs after the increment so the check sees this scan counted.
        application.checkScanFinished();
    }

    /**
     * Cancel, per-file and start events are ignored. Only the final result is stored.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onFileFound(FileInfo fileInfo, long size) {

    }

    @Override
    public void onStart() {

    }
}
