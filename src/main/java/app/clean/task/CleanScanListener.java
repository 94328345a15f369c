package app.clean.task;

import android.content.Context;

import app.scan.task.BaseScanTask;

import com.dornelor.cleaner.entity.FileInfo;
import com.dornelor.cleaner.service.UnloadBroadcast;
import com.dornelor.cleaner.ui.CleanApplication;

import java.util.ArrayList;

/**
 * Acts only at the end of a scan, handing the finished list to the application as its unload
 * files and counting the app's own scan as finished. Start, per-file and cancel events are ignored.
 */
public class CleanScanListener
        implements BaseScanTask.ScanListener {
    public final Context context;
    public final UnloadBroadcast unloadBroadcast;

    public CleanScanListener(UnloadBroadcast unloadBroadcast, Context context) {
        this.unloadBroadcast = unloadBroadcast;
        this.context = context;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFileFound(FileInfo fileInfo, long size) {
    }

    @Override
    public void onScanDone(long totalSize, ArrayList<FileInfo> files) {
        // The cast assumes the application context is a CleanApplication and throws
        // ClassCastException otherwise.
        CleanApplication app = (CleanApplication) this.context.getApplicationContext();
        app.setUnloadFiles(files);
        // The rescans after an install or uninstall are no part of the scan the app waits for.
        if (unloadBroadcast == null) {
            CleanApplication.incrementFinishedScans(app);
        }
        app.checkScanFinished();
    }

    @Override
    public void onCancel() {
    }
}
