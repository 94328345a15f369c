/*
 * Walks every installed package except this app, measures its folder under Android/data on the
 * storage path, and reports each package whose size is positive. Each hit goes to the listener
 * through onFileFound as soon as it is found, and onScanDone then delivers the summed size and the
 * full list once at the end.
 */
package app.scan.task;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;

import app.system.util.LogUtil;
import app.system.util.SizeFormatter;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.entity.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppCacheTask extends BaseScanTask {

    public AppCacheTask(Context context, ScanListener listener) {
        super(context, listener, "AppCacheTask");
    }

    @Override
    public void runTask() {
        long st = System.currentTimeMillis();
        ArrayList<FileInfo> fileInfos = new ArrayList<>();
        // The package manager is fetched here if the base task has not set one.
        if (packageManager == null) {
            packageManager = context.getPackageManager();
        }

        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);

        long totalSize = 0;
        String prefix = StoragePathUtil.getStoragePath();

        for (PackageInfo packageInfo : packageInfoList) {
            String packageName = packageInfo.packageName;

            if (packageName.equals(context.getPackageName()))
                continue;

            // With a prefix of /sdcard and package com.example.app, the folder measured is
            // /sdcard/Android/data/com.example.app.
            String path = prefix + "/Android/data/" + packageName;

            long cacheSize = 0;
            try {
                // A failing measurement leaves the size at 0, which drops the package below.
                cacheSize = SizeFormatter.getDirSize(new File(path));
            } catch (Exception ex) {

            }

            if (cacheSize > 0) {

                Drawable icon = null;
                try {
                    icon = packageInfo.applicationInfo.loadIcon(packageManager);
                } catch (Exception ex) {
                    // Falls back to the bundled icon resource when the package's icon can't be
                    // loaded.
                    icon = context.getResources().getDrawable(R.drawable.icon);
                }
                String name = packageInfo.applicationInfo.loadLabel(packageManager).toString();

                FileInfo fileInfo = new FileInfo(icon, path, name, packageName, true, cacheSize);
                totalSize += cacheSize;

                fileInfos.add(fileInfo);
                if (listener != null) {
                    listener.onFileFound(fileInfo, cacheSize);
                }
                icon.setCallback(null);
            }

            // In single-item mode the loop stops after the first package other than this app,
            // whether or not it had data. onCancel then comes before onScanDone.
            if (singleItem) {
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            }
        }

        if (listener != null) {
            LogUtil.debug("aaa", (System.currentTimeMillis() - st) + "======应用缓存时间");
            listener.onScanDone(totalSize, fileInfos);
        }
    }
}
