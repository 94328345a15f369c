/*
 * Listener for the log-file BaseScanTask that acts only on the done callback. Cancel, per-file and
 * start events are ignored.
 */
package app.clean.listener2;

import app.scan.task.BaseScanTask;

import com.dornelor.cleaner.entity.FileInfo;
import com.dornelor.cleaner.ui.CleanApplication;

import java.util.ArrayList;

/**
 * Same flow as the APK listener, but the results are stored as log size and log files. The scan is
 * counted before checkScanFinished runs.
 */
public class LogScanListener implements BaseScanTask.ScanListener {

    public final CleanApplication application;

    public LogScanListener(CleanApplication app) {
        application = app;
    }

    @Override
    public void onScanDone(long totalSize, ArrayList<FileInfo> files) {
        CleanApplication.setLogSize(application, totalSize);
        // Replaces the whole log list, unlike ApkLogScanListener, which appends at most 25 entries
        // to it.
        CleanApplication.setLogFiles(application, files);
        CleanApplication.incrementFinishedScans(application);
        application.checkScanFinished();
    }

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
