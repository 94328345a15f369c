/*
 * Shows the results of a storage scan in six categories and drives the screen from those results.
 * onCreate sizes the status-bar spacer, gives each category list its own FileListAdapter and
 * starts the spinning indicators. startScan then sums the sizes held by CleanApplication, starts a
 * counting thread and a file-processing thread, and posts staggered updaters on the main-thread
 * Handler. Helper classes receive this activity and reach its public fields and the static
 * bridges, so these fields are state shared between the main thread and the worker threads.
 * showClearList later swaps the category scroll view for a single list filled from fileList.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.cleaner.adapter.FileListAdapter;
import app.clean.listener2.ApkLogSizeUpdater;
import app.clean.listener2.BackClickListener;
import app.clean.listener2.CacheSizeUpdater;
import app.clean.feature.core.allfile.ClearListLoader;
import app.clean.feature.core.allfile.ClickListener;
import app.clean.listener2.DataSizeUpdater;
import app.clean.feature.core.allfile.AllFileAdTask;
import app.clean.feature.core.allfile.AllFileCounter;
import app.clean.listener2.PathProgressTask;
import app.clean.feature.core.allfile.ProgressUpdater;
import app.clean.listener2.ScrollVisibilityListener;
import app.clean.listener2.UnloadSizeUpdater;
import app.system.util.SettingsStore;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.R;
import com.dornelor.cleaner.base.BaseActivity;
import com.dornelor.cleaner.entity.FileInfo;
import com.dornelor.cleaner.view.ListViewForScrollView;
import com.dornelor.cleaner.view.MyScrollView;

import java.util.ArrayList;
import java.util.List;

public class AllFileActivity extends BaseActivity {


    public ImageView data_pro;
    public ImageView ram_pro;
    public ImageView apk_pro;
    public ImageView log_pro;
    public ImageView unload_pro;
    public ImageView cache_pro;
    public TextView tv_title;
    public LinearLayout ll_ll;
    public ListViewForScrollView listView1;
    public TextView cache_size;
    public LinearLayout tongzhi;
    public ListViewForScrollView listView2;
    public ListViewForScrollView listView3;
    public ListViewForScrollView listView4;
    public ListViewForScrollView listView5;
    public ListViewForScrollView listView6;
    public TextView apk_size;
    public TextView unload_size;
    public TextView log_size;
    public TextView ram_size;
    public TextView data_size;
    public FileListAdapter cacheAdapter;
    public FileListAdapter apkAdapter;
    public FileListAdapter unloadAdapter;
    public FileListAdapter logAdapter;
    public FileListAdapter ramAdapter;
    public FileListAdapter dataAdapter;
    public LinearLayout ll_cache;
    public LinearLayout ll_apk_file;
    public LinearLayout ll_unload_c;
    public LinearLayout ll_log;
    public LinearLayout ll_data;
    public LinearLayout ll_ram;
    public List<FileInfo> fileList;
    public FileListAdapter clearAdapter;
    public Handler handler;
    public LinearLayout ll_title_back;
    public LinearLayout ll_all;

    public ListView clearList_view;
    public MyScrollView clear_scroll;
    public ImageView iv_touying;
    public TextView clear_tv;
    public TextView tv_path;
    /**
     * Built when the activity is constructed, before onCreate runs, with a reference to this
     * activity.
     */
    public View.OnClickListener clickListener = new ClickListener(this);
    public CleanApplication cleanApp;
    public TextView tv_run_size_all;
    public TextView tv_danwei;
    public TextView tv_speed_tihsi;

    /**
     * Action button; hidden when nothing was found
     */
    public TextView bt_queren;

    /**
     * The static bridges let helper classes that hold the activity reach cleanApp and these methods.
     */
    public static CleanApplication getCleanApp(AllFileActivity activity) {
        return activity.cleanApp;
    }

    public static void startClearList(AllFileActivity activity) {
        activity.showClearList();
    }

    public static void updateBackground(AllFileActivity activity, long size) {
        activity.animateBackground(size);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 is handled. The activity then reports result code 2, with memoryBytes
        // under the "memory" extra, and closes through onBackPressed, so the analytics event fires
        // on this path too.
        if(resultCode==1){
            Intent intent = new Intent();
            intent.putExtra("memory",memoryBytes);
            setResult(2,intent);
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Records an analytics event through AndroidSdk before finishing; every exit through
        // onBackPressed, including the one from onActivityResult, sends it.
        AndroidSdk.track("小火箭清理","清理过程","返回键返回",1);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_all_file);
        // Created on the main thread, so every runnable posted to it, including the delayed
        // updaters in startScan, runs on the main thread.
        handler = new Handler();
        cleanApp = (CleanApplication) getApplication();
        // Only a stored value of exactly 1 schedules the task below, 600 ms after creation; what
        // loadInt returns for a missing key is decided by SettingsStore.
        int fileType = SettingsStore.loadInt(this, "full_file");
        if (fileType == 1) {
            /*
            If the switch is on in settings open the full file screen
             */
            handler.postDelayed(new AllFileAdTask(this), 600);
        }
        // Matches the tongzhi spacer's height to the status bar. This needs the view fields to be
        // assigned by the time setContentView returns, or tongzhi is null here.
        ViewGroup.LayoutParams params = tongzhi.getLayoutParams();
        params.height = getStatusBarHeight(this);
        tongzhi.setLayoutParams(params);
        ll_ll.setOnClickListener(new BackClickListener(this));
        Intent intent = getIntent();
        tv_title.setText(intent.getStringExtra("title"));
        // The button starts with the in-progress text; startScan hides it at once when the total
        // found is zero.
        bt_queren.setText(R.string.main_ing);
        // initAdapters must run before startScan: it creates fileList and the adapters before any
        // background task receives this activity.
        initAdapters();
        startScan();
    }

    /**
     * fileList starts empty here. clearAdapter is not attached to a list yet; showClearList
     * attaches it.
     */
    public final void initAdapters() {
        fileList = new ArrayList<>();
        cacheAdapter = new FileListAdapter(this);
        apkAdapter = new FileListAdapter(this);
        unloadAdapter = new FileListAdapter(this);
        logAdapter = new FileListAdapter(this);
        dataAdapter = new FileListAdapter(this);
        ramAdapter = new FileListAdapter(this);
        clearAdapter = new FileListAdapter(this);
        listView1.setAdapter(cacheAdapter);
        listView2.setAdapter(apkAdapter);
        listView3.setAdapter(unloadAdapter);
        listView4.setAdapter(logAdapter);
        listView5.setAdapter(dataAdapter);
        listView6.setAdapter(ramAdapter);
        /*
        Controls the loading pic animation
         */
        Animation rotation = AnimationUtils.loadAnimation(this, R.anim.rotate_ni);
        // One Animation instance is shared by all six indicators, so they rotate in step.
        cache_pro.startAnimation(rotation);
        apk_pro.startAnimation(rotation);
        unload_pro.startAnimation(rotation);
        log_pro.startAnimation(rotation);
        data_pro.startAnimation(rotation);
        ram_pro.startAnimation(rotation);
        clear_scroll.setScrollViewListener(new ScrollVisibilityListener(this));
    }

    /**
     * Collect the found files and process them on a worker thread
     */
    public final void loadFileLists() {
        // Builds a new list holding the cache, apk, unload, log and data entries in that order and
        // hands it to the worker thread. Running apps are not added, although getRunningMemory
        // counts toward totalSize.
        List list = new ArrayList<>();
        list.addAll(cleanApp.getCacheFiles());
        list.addAll(cleanApp.getApkFiles());
        list.addAll(cleanApp.getUnloadFiles());
        list.addAll(cleanApp.getLogFiles());
        list.addAll(cleanApp.getDataFiles());
        new Thread(new PathProgressTask(this, list)).start();
    }

    public final void showClearList() {
        // INVISIBLE keeps the scroll view's space in the layout while clearList_view takes its
        // place on screen.
        clear_scroll.setVisibility(View.INVISIBLE);
        clearList_view.setVisibility(View.VISIBLE);
        clearAdapter.clear();
        // clearAdapter is refilled from fileList each time this runs.
        clearAdapter.addItems(fileList);
        clearList_view.setAdapter(clearAdapter);
        // ClearListLoader runs on its own thread with this activity.
        new Thread(new ClearListLoader(this)).start();
    }

    /**
     * Sum set by startScan; inside animateBackground the parameter of the same name hides this
     * field.
     */
    public long totalSize;
    /**
     * Each flag lets its colour step in animateBackground start at most once per activity
     * instance.
     */
    public boolean midAnimationPending = true;
    public boolean highAnimationPending = true;

    /**
     * Sum up the found sizes and schedule the list updates
     */
    public final void startScan() {

        // Adds six sizes: cache, apk, unload, log, data and running memory. For example 30 + 0 + 5
        // + 1 + 0 + 64 gives 100, and only an all-zero sum hides the button.
        totalSize = cleanApp.getCacheSize()+ cleanApp.getApkSize()+cleanApp.getUnloadSize()+ cleanApp.getLogSize()+ cleanApp.getDataSize()+ cleanApp.getRunningMemory();
        if(totalSize==0){
            bt_queren.setVisibility(View.GONE);
        }
        // The same total goes to a counting thread that runs alongside the thread started by
        // loadFileLists.
        computeMemory(totalSize);
        loadFileLists();
        // The updaters run on the main thread 800, 1000, 1100, 1200 and 1300 ms after this call,
        // in that order and 100 to 200 ms apart.
        handler.postDelayed(new ProgressUpdater(this), 800);
        handler.postDelayed(new CacheSizeUpdater(this), 1000);
        handler.postDelayed(new UnloadSizeUpdater(this), 1100);
        handler.postDelayed(new ApkLogSizeUpdater(this), 1200);
        handler.postDelayed(new DataSizeUpdater(this), 1300);


    }

    /**
     * The bounds are 104,857,600 and 209,715,200, and int arithmetic holds both without overflow.
     * A value of 150×1024×1024 matches only the first branch, fading clear1 to clear2. A value of
     * 250×1024×1024 matches only the second, fading clear2 to clear3. A value of exactly
     * 200×1024×1024 matches the first. When repeated calls pass both stages, each fade plays once.
     */
    public final void animateBackground(long totalSize) {
        if (totalSize > 100 * 1024 * 1024 && totalSize <= 200 * 1024 * 1024) {
            if (midAnimationPending) {
                midAnimationPending = false;
                ObjectAnimator backgroundColorAnimator = ObjectAnimator.ofInt(ll_title_back, "backgroundColor", getResources().getColor(R.color.clear1), getResources().getColor(R.color.clear2));
                backgroundColorAnimator.setDuration(2000);
                backgroundColorAnimator.setRepeatCount(0);
                // ArgbEvaluator blends the alpha, red, green and blue channels separately; without
                // it, ofInt would interpolate the packed colour ints as plain numbers.
                backgroundColorAnimator.setEvaluator(new ArgbEvaluator());
                backgroundColorAnimator.start();
            }
        }
        if (totalSize > 200 * 1024 * 1024) {
            if (highAnimationPending) {
                highAnimationPending = false;
                ObjectAnimator backgroundColorAnimator = ObjectAnimator.ofInt(ll_title_back, "backgroundColor", getResources().getColor(R.color.clear2), getResources().getColor(R.color.clear3));
                backgroundColorAnimator.setDuration(2000);
                backgroundColorAnimator.setRepeatCount(0);
                backgroundColorAnimator.setEvaluator(new ArgbEvaluator());
                backgroundColorAnimator.start();
            }
        }
    }

    /**
     * progress, memoryBytes, cacheBytes and apkBytes are public for the helper classes. In this
     * class only memoryBytes is read, in onActivityResult, and it stays 0 until something assigns
     * it.
     */
    public int progress;

    public long memoryBytes;
    public long cacheBytes, apkBytes;

    public void computeMemory(long saveSize) {
        // Each call starts a new thread; nothing here stops it or waits for it.
        new Thread(new AllFileCounter(this, saveSize)).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        AndroidSdk.onResumeWithoutTransition(this);
    }
}
