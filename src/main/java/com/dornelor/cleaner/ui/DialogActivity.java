/*
 * Shows how much space a package's files take and wires bt_queren, bt_quxiao and iv_cha to one
 * shared DialogClickListener, taking the package from the "packageName" extra. It sums matching
 * leftover entries first, falls back to the package's Android/data folder when the package is
 * installed, and finishes at once when neither matches. deleteRecursively removes a path
 * bottom-up, and any result from a started activity closes this screen.
 */
package com.dornelor.cleaner.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.clean.listener2.DialogClickListener;
import app.scan.task.StoragePathUtil;
import app.system.util.SizeFormatter;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.R;
import com.dornelor.cleaner.base.BaseActivity;
import com.dornelor.cleaner.entity.FileInfo;

import java.io.File;

/**
 * 卸载残留确认界面
 *
 */
public class DialogActivity extends BaseActivity {

    public TextView tv_size;
    public TextView bt_queren;
    public TextView bt_quxiao;
    public ImageView iv_cha;

    /**
     * Starts at 0 and grows across matches; path holds the location onCreate settled on.
     */
    public long size;
    public String path;


    public View.OnClickListener clickListener = new DialogClickListener(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unload);
        CleanApplication cleanApp = (CleanApplication) getApplication();
        tv_size = findViewById(R.id.tv_size);
        bt_queren = findViewById(R.id.bt_queren);
        bt_quxiao = findViewById(R.id.bt_quxiao);
        iv_cha = findViewById(R.id.iv_cha);

        // A missing extra gives null, which equals no package name, so the activity finishes.
        String packageName = getIntent().getStringExtra("packageName");
        boolean found=false;
        AndroidSdk.track("卸载残留页面", "展示", "", 1);
        // Leftover entries are searched first. Their sizes add up (the package's data and obb
        // folders); Clean deletes every one of them.
        for (FileInfo f : cleanApp.getUnloadFiles()) {
            if (f.packageName.equals(packageName)) {
                found=true;
                // Example: leftover entries of 3 MB and 5 MB give 8 MB; the text is rewritten on
                // each match and ends on the total, while path is overwritten each time and keeps
                // the last match's path.
                size += f.size;
                path = f.path;
                tv_size.setText(SizeFormatter.formatSize(size));
                bt_queren.setOnClickListener(clickListener);
                bt_quxiao.setOnClickListener(clickListener);
                iv_cha.setOnClickListener(clickListener);
            }
        }
        if (!found) {
            // Runs only when no leftover entry matched; size is then the measured size of the
            // storage path plus /Android/data/<packageName>, assigned rather than added.
            for (FileInfo f : cleanApp.getInstalledApps()) {
                if (f.packageName.equals(packageName)) {
                    found=true;
                    path = StoragePathUtil.getStoragePath() + "/Android/data/" + packageName;
                    size = SizeFormatter.getDirSize(new File(path));
                    tv_size.setText(SizeFormatter.formatSize(size));
                    bt_queren.setOnClickListener(clickListener);
                    bt_quxiao.setOnClickListener(clickListener);
                    iv_cha.setOnClickListener(clickListener);
                }
            }
        }
        if (!found){
            finish();
        }
    }

    /**
     * Deletes depth-first: children go before their directory, and a directory is removed only if
     * it is empty afterwards. An empty or null path does nothing. Any exception is caught and
     * printed, so the method never throws and can leave part of the tree behind.
     */
    public void deleteRecursively(String filePath) {
        try {
            if (!TextUtils.isEmpty(filePath)) {
                File file = new File(filePath);
                if (file.isDirectory()) {
                    File[] children = file.listFiles();
                    for (int i = 0; i < children.length; i++) {
                        deleteRecursively(children[i].getAbsolutePath());
                    }
                }
                if (!file.isDirectory()) {
                    file.delete();
                } else {
                    // The directory is listed again after the recursion; if any child survived,
                    // the directory stays.
                    if (file.listFiles().length == 0) {
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Closes the screen for any request or result code.
        finish();
    }


}
