/*
 * Scans the storage root on its own thread for .apk and .log files, builds a FileInfo for each and
 * sums their sizes per kind. run starts scanStorage, and scanFiles walks each top-level entry
 * through the recursive scanFile, which hands regular files to collectFile. The listener gets both
 * lists and both totals once at the end, on this thread.
 */
package app.scan.task;

import android.content.Context;
import android.text.TextUtils;

import app.system.util.SizeFormatter;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.entity.FileInfo;

import java.io.File;
import java.util.ArrayList;

public class FileScanThread extends Thread {

    public Context context;
    public ScanListener listener;
    /**
     * Running byte totals, filled by collectFile and read once by scanFiles.
     */
    public long logBytes = 0;
    public long apkBytes = 0;
    public String rootPath;

    public interface ScanListener {
        public void onScanFinished(long apkSize, long logSize, ArrayList<FileInfo> apkInfos, ArrayList<FileInfo> logInfos);
    }

    public FileScanThread(Context context, ScanListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void scanStorage() {
        rootPath = StoragePathUtil.getStoragePath();
        // Falls back to /storage/ when no storage path is found; a null listing from an unreadable
        // root still yields empty results.
        if (rootPath == null)
            rootPath = "/storage/";
        File root = new File(rootPath);
        File[] files = root.listFiles();
        scanFiles(files);
    }

    public final void collectFile(File f, ArrayList<FileInfo> apkInfos, ArrayList<FileInfo> logInfos) {
        if (f.isFile()) {
            String fileName = f.getName();
            int pos = fileName.lastIndexOf(".");
            if (pos < 0)
                return;
            // Takes the text after the last dot, lowercased, so "Setup.APK" gives "apk"; a name
            // ending in a dot has no extension and is skipped.
            String ext = fileName.substring(pos + 1, fileName.length()).toLowerCase();
            if (TextUtils.isEmpty(ext))
                return;
            if ("apk".equals(ext)) {
                FileInfo info = new FileInfo(f.getAbsolutePath(), f.getName(), f.lastModified(), true, SizeFormatter.getApkIcon(context, f.getAbsolutePath()), f.length());
                apkBytes += f.length();
                apkInfos.add(info);
            }
            if ("log".equals(ext)) {
                FileInfo info = new FileInfo(f.getAbsolutePath(), f.getName(), f.lastModified(), true, context.getResources().getDrawable(R.drawable.log_file), f.length());
                logBytes += f.length();
                logInfos.add(info);
            }
        }
    }

    @Override
    public void run() {
        super.run();
        scanStorage();
    }

    public final void scanFiles(File[] files) {
        ArrayList<FileInfo> apkInfos = new ArrayList<>();
        ArrayList<FileInfo> logInfos = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                scanFile(file, apkInfos, logInfos);
            }
        }
        if (listener != null) {
            listener.onScanFinished(apkBytes, logBytes, apkInfos, logInfos);
        }
    }

    public final void scanFile(File f, ArrayList<FileInfo> apkInfos, ArrayList<FileInfo> logInfos) {
        if (f == null || !f.exists() || !f.canRead())
            return;
        if (!f.isDirectory()) {
            // Empty files are skipped before any extension check.
            if (f.length() <= 0) {
                return;
            }
            collectFile(f, apkInfos, logInfos);
        } else {
            File[] files = f.listFiles();
            // Directories whose length() is 0 are not descended into, and the 20-entry cap applies
            // at every level below the root, while scanFiles covers all top-level entries.
            if (files != null && f.length() != 0) {
                // only the first 20 entries of each directory are scanned
                int count = 0;
                for (File file : files) {
                    count += 1;
                    if (count > 20)
                        break;
                    scanFile(file, apkInfos, logInfos);
                }
            }
        }
    }
}
