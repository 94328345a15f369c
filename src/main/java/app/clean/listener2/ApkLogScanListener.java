/*
 * Receives one combined APK-and-log scan result and stores it in CleanApplication. The APK size
 * and list are replaced. The log size is set, while log entries are appended. The finished-scan
 * count then rises by two before the completion check runs.
 */
package app.clean.listener2;

import app.scan.task.FileScanThread;

import com.dornelor.cleaner.entity.FileInfo;
import com.dornelor.cleaner.ui.CleanApplication;

import java.util.ArrayList;

public class ApkLogScanListener implements FileScanThread.ScanListener {

    public final CleanApplication application;

    public ApkLogScanListener(CleanApplication app) {
        application = app;
    }

    @Override
    public void onScanFinished(long apkSize, long logSize, ArrayList<FileInfo> apkFiles, ArrayList<FileInfo> logFiles) {
        CleanApplication.setApkSize(application, apkSize);
        CleanApplication.setLogSize(application, logSize);
        CleanApplication.setApkFiles(application, apkFiles);
        // Only the first 25 logs are appended, though the loop still walks the whole list.
        // Items are added rather than replaced, so any existing entries stay.
        int index = 0;
        for (FileInfo fileInfo : logFiles) {
            if (++index <= 25) {
                application.getLogFiles().add(fileInfo);
            }
        }

        // this scan delivers two results at once; the other scans count on their own threads
        synchronized (application) {
            // The add and the check share the lock, so another caller synchronized on the
            // application cannot slip in between them.
            CleanApplication.setFinishedScans(application, CleanApplication.getFinishedScans(application) + 2);
            application.checkScanFinished();
        }
    }
}
