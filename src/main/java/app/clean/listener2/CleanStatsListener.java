package app.clean.listener2;

import app.scan.task.FileScanThread;

import com.dornelor.cleaner.entity.FileInfo;
import com.dornelor.cleaner.ui.CleanApplication;

import java.util.ArrayList;

public class CleanStatsListener implements FileScanThread.ScanListener {

    public final CleanApplication application;

    public CleanStatsListener(CleanApplication app) {
        application = app;
    }

    @Override
    public void onScanFinished(long fileSize, long PictureSize, ArrayList<FileInfo> list1, ArrayList<FileInfo> list2) {
        CleanApplication.setApkSize(application, fileSize);
        CleanApplication.setLogSize(application, PictureSize);
        CleanApplication.setApkFiles(application, list1);
        // Only the first 25 logs are appended, though the loop still walks the whole list.
        // Items are added rather than replaced, so any existing entries stay.
        int index = 0;
        for (FileInfo fileInfo : list2) {
            if (++index <= 25) {
                application.getLogFiles().add(fileInfo);
            }
        }

        // this scan delivers two results at once; the other scans count on their own threads
        synchronized (application) {
            CleanApplication.setFinishedScans(application, CleanApplication.getFinishedScans(application) + 2);
            application.checkScanFinished();
        }
    }
}
