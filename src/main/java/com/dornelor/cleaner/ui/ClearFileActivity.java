/*
 * Runs the junk-cleaning screen. onCreate sums five size categories from the CleanApplication and
 * hides bt_queren when that sum is zero. It then starts two background threads, one counting sizes
 * and one walking the combined file list, and posts four delayed updaters on the main-thread
 * Handler. Each category has its own list view and FileListAdapter, and all five progress frames
 * spin with one shared rotation animation. showList later swaps the scroll view for a single list
 * fed from fileList and starts a progress thread. The static helpers give other classes access to
 * totalSize, cleanApp, showList and the title colour animation, which steps through at most two
 * colour changes as the running size passes 100 and 200 × 1024 × 1024 bytes.
 */
package com.dornelor.cleaner.ui;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.cleaner.adapter.FileListAdapter;

import app.clean.listener2.ClearFileAdTask;
import app.clean.listener2.ClearFileBackClick;
import app.clean.listener2.ClearFileCacheUpdater;
import app.clean.listener2.ClearFileClickListener;
import app.clean.listener2.ClearFileCounter;
import app.clean.listener2.ClearFileDataUpdater;
import app.clean.listener2.ClearFilePathAnimator;
import app.clean.listener2.ClearFileProgressTask;
import app.clean.listener2.ClearFileScrollListener;
import app.clean.listener2.ClearFileSizeUpdater;
import app.clean.listener2.ClearFileUnloadUpdater;

import app.system.util.SettingsStore;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.R;
import com.dornelor.cleaner.base.BaseActivity;
import com.dornelor.cleaner.entity.FileInfo;
import com.dornelor.cleaner.view.ListViewForScrollView;
import com.dornelor.cleaner.view.MyScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * app清理页面
 */
public class ClearFileActivity extends BaseActivity {

    public LinearLayout ll_ll;
    public LinearLayout tongzhi;
    public TextView tv_title;
    public ListViewForScrollView listView1;
    public ListViewForScrollView listView2;
    public ListViewForScrollView listView3;
    public ListViewForScrollView listView4;
    public ListViewForScrollView listView5;
    public TextView tv_cache;
    public TextView tv_apk_file;
    public TextView tv_unload_c;
    public TextView tv_log;
    public TextView tv_data;
    public TextView cache_size;
    public TextView apk_size;
    public TextView unload_size;
    public TextView log_size;
    public TextView data_size;
    public FrameLayout cache_pro;
    public FrameLayout apk_pro;
    public FrameLayout unload_pro;
    public FrameLayout log_pro;
    public FrameLayout data_pro;
    public LinearLayout ll_cache;
    public LinearLayout ll_apk_file;
    public LinearLayout ll_unload_c;
    public LinearLayout ll_log;
    public LinearLayout ll_data;
    public LinearLayout ll_all;
    public TextView tv_run_size_all;
    public TextView tv_danwei;
    public TextView tv_speed_tihsi;
    public TextView bt_queren;
    public MyScrollView clear_scroll;

    public TextView tv_path;
    public LinearLayout ll_title_back;
    public ListView clearList_view;

    public ImageView iv_touying;

    /**
     * One adapter per category list, paired as cache/listView1, apk/listView2, unload/listView3,
     * log/listView4 and data/listView5.
     */
    public FileListAdapter cacheAdapter;
    public FileListAdapter apkAdapter;
    public FileListAdapter unloadAdapter;
    public FileListAdapter logAdapter;
    public FileListAdapter dataAdapter;

    /**
     * Feeds clearList_view, but is only set on it once showList runs.
     */
    public FileListAdapter fileListAdapter;

    /**
     * Sum of the five category sizes, set by startScan and replaceable through setTotalSize.
     */
    public long totalSize;
    public long scannedBytes = 0L;
    /**
     * Application instance cast in onCreate; every size and file list this screen reads comes from
     * it.
     */
    public CleanApplication cleanApp;
    /**
     * Created empty by initAdapters; showList copies whatever it holds at that moment into
     * fileListAdapter.
     */
    public List<FileInfo> fileList;
    /**
     * Created first in onCreate because both the optional delayed task and startScan's four
     * updaters post on it; being built on the main thread, its tasks run there.
     */
    public Handler handler;
    public long cleanedBytes;
    public View.OnClickListener clickListener = new ClearFileClickListener(this);

    /**
     * These static helpers take the activity explicitly and just forward to its fields or methods,
     * so callers need only a ClearFileActivity reference.
     */
    public static CleanApplication getCleanApp(ClearFileActivity activity) {
        return activity.cleanApp;
    }

    public static long getTotalSize(ClearFileActivity activity) {
        return activity.totalSize;
    }

    public static void refreshList(ClearFileActivity activity) {
        activity.showList();
    }

    /**
     * Returns the value it stored, so a caller can assign and use the new total in one expression.
     */
    public static long setTotalSize(ClearFileActivity activity, long totalSize) {
        activity.totalSize = totalSize;
        return totalSize;
    }

    /**
     * Forwards to animateTitleBackground; repeated calls still start each colour step at most
     * once.
     */
    public static void animateTitleFor(ClearFileActivity activity, long currentSize) {
        activity.animateTitleBackground(currentSize);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view fields must already be populated once setContentView returns, because the lines
        // below use tongzhi, ll_ll, tv_title and bt_queren straight away.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_clear_file);
        handler = new Handler();
        // The delayed ClearFileAdTask is posted, 600 ms out, only when the stored "full_file"
        // setting equals 1; any other value skips it.
        if (SettingsStore.loadInt(this, "full_file") == 1) {
            handler.postDelayed(new ClearFileAdTask(this), 600);
        }
        cleanApp = (CleanApplication) getApplication();
        // Sizes the tongzhi spacer to the status bar height so the content starts below it.
        ViewGroup.LayoutParams params = tongzhi.getLayoutParams();
        params.height = getStatusBarHeight(this);
        tongzhi.setLayoutParams(params);
        ll_ll.setOnClickListener(new ClearFileBackClick(this));
        tv_title.setText(getText(R.string.main_list3));
        // bt_queren starts with the R.string.main_ing text; startScan hides it when the total is
        // zero.
        bt_queren.setText(R.string.main_ing);
        //app别表adapter初始化
        initAdapters();
        // Runs after initAdapters so the adapters and fileList already exist when the threads and
        // tasks started here receive the activity.
        startScan();
    }

    /**
     * 初始化 adapter
     */
    public final void initAdapters() {
        cacheAdapter = new FileListAdapter(this);
        apkAdapter = new FileListAdapter(this);
        unloadAdapter = new FileListAdapter(this);
        logAdapter = new FileListAdapter(this);
        dataAdapter = new FileListAdapter(this);

        fileListAdapter = new FileListAdapter(this);
        fileList = new ArrayList<>();
        listView1.setAdapter(cacheAdapter);
        listView2.setAdapter(apkAdapter);
        listView3.setAdapter(unloadAdapter);
        listView4.setAdapter(logAdapter);
        listView5.setAdapter(dataAdapter);
        // One Animation instance is started on all five frames, so they share its timing.
        Animation rotation = AnimationUtils.loadAnimation(
                this, R.anim.rotate_ni);
        cache_pro.startAnimation(rotation);
        apk_pro.startAnimation(rotation);
        unload_pro.startAnimation(rotation);
        log_pro.startAnimation(rotation);
        data_pro.startAnimation(rotation);

        //滑动监听监听
        clear_scroll.setScrollViewListener(new ClearFileScrollListener(this));


    }


    /**
     * Each flag lets its colour step run once per activity instance; nothing resets them.
     */
    public boolean firstColorPending =true;
    public boolean secondColorPending =true;
    public final void animateTitleBackground(long currentSize) {
        // Thresholds are 104,857,600 and 209,715,200 bytes, small enough for int arithmetic.
        // Example: 150 MB fades clear1 to clear2, and a later 250 MB fades clear2 to clear3. If
        // the first value seen is already above 200 MB, only the second fade runs; at or below
        // 104,857,600 nothing happens.
        if (currentSize > 100 * 1024 * 1024 && currentSize <= 200 * 1024 * 1024) {
            if (firstColorPending) {
                firstColorPending = false;
                // Animates the backgroundColor property through its setter; ArgbEvaluator is
                // needed because a plain int animation would step through the packed colour
                // integers and give wrong intermediate colours.
                ObjectAnimator colorAnimator = ObjectAnimator.ofInt(
                        ll_title_back, "backgroundColor",
                        getResources().getColor(R.color.clear1), getResources()
                                .getColor(R.color.clear2));
                colorAnimator.setDuration(2000);
                colorAnimator.setRepeatCount(0);
                colorAnimator.setEvaluator(new ArgbEvaluator());
                colorAnimator.start();
            }
        } else if (currentSize > 200 * 1024 * 1024) {
            if (secondColorPending) {
                secondColorPending = false;
                ObjectAnimator colorAnimator = ObjectAnimator.ofInt(
                        ll_title_back, "backgroundColor",
                        getResources().getColor(R.color.clear2), getResources()
                                .getColor(R.color.clear3));
                colorAnimator.setDuration(2000);
                colorAnimator.setRepeatCount(0);
                colorAnimator.setEvaluator(new ArgbEvaluator());
                colorAnimator.start();
            }
        }
    }

    /**
     * 开始后台扫描进程
     */
    public final void startScan() {
        // Each size is read once here, so later changes in CleanApplication reach totalSize only
        // through setTotalSize.
        long cacheSize = cleanApp.getCacheSize();
        long apkSize = cleanApp.getApkSize();
        long unloadSize = cleanApp.getUnloadSize();
        long logSize = cleanApp.getLogSize();
        long dataSize = cleanApp.getDataSize();
        totalSize = cacheSize + apkSize + unloadSize + logSize + dataSize;
        // With nothing to clean, bt_queren is removed from the layout (GONE, not merely hidden).
        if (totalSize == 0) {
            bt_queren.setVisibility(View.GONE);
        }
        // Both loaders start new threads and return at once, so their work overlaps the updaters
        // posted below.
        loadFileSizes(totalSize);
        loadFileList();
        // The updaters fire 800, 1000, 1200 and 1300 ms after this call, in that order, on the
        // main thread.
        handler.postDelayed(new ClearFileCacheUpdater(this), 800);
        handler.postDelayed(new ClearFileUnloadUpdater(this), 1000);
        handler.postDelayed(new ClearFileSizeUpdater(this), 1200);
        handler.postDelayed(new ClearFileDataUpdater(this), 1300);

    }

    /**
     * 加载大小
     */
    public void loadFileSizes(final long totalSize) {
        new Thread(new ClearFileCounter(this, totalSize)).start();
    }

    /**
     * 加载文件列表
     */
    public final void loadFileList() {
        // The combined list follows cache, apk, log, data, unload order, unlike the cache, apk,
        // unload, log, data order used for the sizes and list views.
        List<FileInfo> listFiles = new ArrayList<>();
        listFiles.addAll(cleanApp.getCacheFiles());
        listFiles.addAll(cleanApp.getApkFiles());
        listFiles.addAll(cleanApp.getLogFiles());
        listFiles.addAll(cleanApp.getDataFiles());
        listFiles.addAll(cleanApp.getUnloadFiles());
        // The thread gets this new ArrayList rather than cleanApp's own lists, though the FileInfo
        // objects inside are the same instances.
        new Thread(new ClearFilePathAnimator(this, listFiles)).start();
    }

    /**
     * 显示列表
     */
    public final void showList() {
        // INVISIBLE keeps the scroll view's layout space while clearList_view takes over.
        clear_scroll.setVisibility(View.INVISIBLE);
        clearList_view.setVisibility(View.VISIBLE);
        fileListAdapter.clear();
        fileListAdapter.addItems(fileList);
        clearList_view.setAdapter(fileListAdapter);
        // The progress thread starts only after the list is visible and filled.
        new Thread(new ClearFileProgressTask(this)).start();
    }


    @Override
    public void onResume() {
        super.onResume();
        AndroidSdk.onResumeWithoutTransition(this);
    }

    @Override
    public void onBackPressed() {
        // Records a tracking event with value 1, then calls finish() directly instead of
        // super.onBackPressed.
        AndroidSdk.track("垃圾清理", "清理过程", "返回键返回", 1);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 closes the screen; requestCode is ignored and any other result leaves
        // it open.
        switch (resultCode) {
            case 1:
                finish();
                break;
        }
    }
}
