/*
 * Listener for a data-file BaseScanTask. It ignores start, cancel and per-file events, and on
 * completion replaces the stored data size and list with the task's results.
 */
package app.clean.listener2;

import app.scan.task.BaseScanTask;

import com.dornelor.cleaner.entity.FileInfo;
import com.dornelor.cleaner.ui.CleanApplication;

import java.util.ArrayList;

/**
 * Stores a finished scan's total size and files as the data results and counts one finished scan.
 * It then runs the application's completion check.
 */
public class DataScanListener implements BaseScanTask.ScanListener {
    public final CleanApplication application;

    public DataScanListener(CleanApplication app) {
        application = app;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onScanDone(long totalSize, ArrayList<FileInfo> files) {
        CleanApplication.setDataSize(application, totalSize);
        CleanApplication.setDataFiles(application, files);
        CleanApplication.incrementFinishedScans(application);
        // Runs after the increment, so this scan is already counted when checkScanFinished looks.
        application.checkScanFinished();
    }

    @Override
    public void onFileFound(FileInfo fileInfo, long size) {
    }

    @Override
    public void onStart() {
    }
}
