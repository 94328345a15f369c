/*
 * Base for scan threads: start() leads to run(), which calls the listener's onStart and then the
 * subclass's runTask on the same thread. Subclasses gather FileInfo items with addFolder, which
 * both records and reports each one, and then end with onScanDone. The listener may be null
 * everywhere it is used, and every callback arrives on the scan thread rather than the main
 * thread.
 */
package app.scan.task;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import app.system.util.SizeFormatter;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.entity.FileInfo;

import java.io.File;

import java.util.ArrayList;

/**
 * A scan on its own thread: start() tells the listener onStart, then runs runTask, which reports
 * each item found and the total at the end.
 */
public abstract class BaseScanTask extends Thread {

    /**
     * Its methods are invoked on the scan thread, so any view work must be posted to the main
     * thread by the implementer.
     */
    public interface ScanListener {
        void onStart();

        void onFileFound(FileInfo fileInfo, long size);

        void onScanDone(long totalSize, ArrayList<FileInfo> fileInfos);

        void onCancel();
    }

    public Context context;
    public ScanListener listener;
    /**
     * Both services are fetched once in the constructor, so subclasses can use them without
     * another context lookup.
     */
    public PackageManager packageManager;
    public ActivityManager activityManager;
    // When set, a task stops after its first item.
    public boolean singleItem;

    public BaseScanTask(Context context, ScanListener listener, String name) {
        super(name);
        this.context = context;
        this.listener = listener;
        packageManager = context.getPackageManager();
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    public abstract void runTask();

    /**
     * Reports a folder as one item with its size and returns the size; an empty folder is left out.
     */
    public long addFolder(File folder, String name, String packageName, ArrayList<FileInfo> fileInfos) {
        // A size of 0 or less drops the folder: no FileInfo is made, no onFileFound is sent, and 0
        // is added to the caller's total.
        long size = SizeFormatter.getDirSize(folder);
        if (size <= 0) {
            return 0;
        }
        FileInfo fileInfo = new FileInfo(context.getResources().getDrawable(R.drawable.icon),
                folder.getAbsolutePath(), name, packageName, true, size);
        fileInfos.add(fileInfo);
        if (listener != null) {
            // Reported before returning, so a listener sees each item before the onScanDone that
            // follows.
            listener.onFileFound(fileInfo, size);
        }
        return size;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onStart();
        }
        // runTask must send onScanDone itself, because run does nothing after it returns.
        runTask();
    }
}
