/*
 * Listener for the cache BaseScanTask that builds its results incrementally in onFileFound. The
 * final callback adds nothing, so the stored totals are exactly what the per-file events
 * accumulated.
 */
package app.clean.listener2;

import app.scan.task.BaseScanTask;

import com.dornelor.cleaner.entity.FileInfo;
import com.dornelor.cleaner.ui.CleanApplication;

import java.util.ArrayList;

/**
 * Gathers cache files one at a time: each found file adds its size to the running cache total and
 * joins the cache list. The done callback only counts the scan as finished.
 */
public class CacheScanListener implements BaseScanTask.ScanListener {

    public final CleanApplication application;

    public CacheScanListener(CleanApplication app) {
        application = app;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onScanDone(long totalSize, ArrayList<FileInfo> files) {
        // The totalSize and files passed here are ignored. The cache size and list were already
        // built file by file.
        CleanApplication.incrementFinishedScans(application);
        application.checkScanFinished();
    }

    @Override
    public void onFileFound(FileInfo fileInfo, long size) {
        // The total starts from whatever the application already holds and is never reset here.
        CleanApplication.setCacheSize(application, size + CleanApplication.getCacheSize(application));
        // The list is appended to, so files from any earlier scan stay in it.
        CleanApplication.getCacheFiles(application).add(fileInfo);
    }

    @Override
    public void onStart() {
    }
}
