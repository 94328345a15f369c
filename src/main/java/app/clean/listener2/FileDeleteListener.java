package app.clean.listener2;

import app.scan.task.BaseScanTask;

import com.dornelor.cleaner.entity.FileInfo;
import com.dornelor.cleaner.ui.CleanApplication;

import java.util.ArrayList;

/**
 * Stores a finished scan's total size and files as the data results and counts one finished scan.
 * It then runs the application's completion check.
 */
public class FileDeleteListener implements BaseScanTask.ScanListener {
    public final CleanApplication application;

    public FileDeleteListener(CleanApplication app) {
        application = app;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onCleanDone(long l, ArrayList<FileInfo> arrayList) {
        CleanApplication.setDataSize(application, l);
        CleanApplication.setDataFiles(application, arrayList);
        CleanApplication.incrementFinishedScans(application);
        application.checkScanFinished();
    }

    @Override
    public void onFileFound(FileInfo fileInfo, long humanSize) {
    }

    @Override
    public void onStart() {
    }
}
