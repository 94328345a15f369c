package app.scan.task;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.dornelor.cleaner.entity.FileInfo;

import java.util.ArrayList;

/**
 * A scan on its own thread: start() tells the listener onStart, then runs runTask, which reports
 * each item found and the total at the end.
 */
public abstract class BaseScanTask extends Thread {

    public interface ScanListener {
        void onStart();

        void onFileFound(FileInfo fileInfo, long size);

        void onCleanDone(long totalSize, ArrayList<FileInfo> fileInfos);

        void onCancel();
    }

    public Context context;
    public ScanListener listener;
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

    @Override
    public void run() {
        if (listener != null) {
            listener.onStart();
        }
        runTask();
    }
}
