/*
 * Lists installed apps with those flagged isWhiteList moved to the top, and lets the user filter
 * them by name through a search bar that flips in to replace the normal title bar. onCreate pads
 * the status bar, sets the title and search icon, and attaches the back, search and clear
 * listeners. It then loads cleanApplication.getInstalledApps() into an IgnoreListAdapter through
 * sortWhiteListFirst. filterByText rebuilds filteredFiles from allFiles and hands it to the
 * adapter, and the static helpers expose searchMode, the adapter, toggleSearchBar and filterByText
 * to other classes.
 */
package com.dornelor.cleaner.ui;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.cleaner.adapter.IgnoreListAdapter;

import app.clean.listener2.IgnoreAnimatorListener;
import app.clean.listener2.IgnoreBackClickListener;
import app.clean.listener2.IgnoreClearClickListener;
import app.clean.listener2.IgnoreSearchClickListener;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.base.BaseActivity;
import com.dornelor.cleaner.entity.FileInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 白名单
 *
 */
public class IgnoreActivity extends BaseActivity {


    public LinearLayout tongzhi;
    public TextView tv_title;
    public ListView listview;
    public LinearLayout ll_ll;
    public ImageView iv_setting;

    public ImageButton clear;
    public EditText search_edit_text;
    // The watcher that filters while the search bar is open.
    public TextWatcher searchWatcher;

    /**
     * allFiles is the very list object getInstalledApps returns, with no copy made, so
     * sortWhiteListFirst reorders it in place; filteredFiles is one list cleared and refilled on
     * every filter.
     */
    public ArrayList<FileInfo> allFiles;
    public ArrayList<FileInfo> filteredFiles;
    public IgnoreListAdapter adapter;
    public CleanApplication cleanApplication;

    public static void toggleSearchBarOf(IgnoreActivity activity) {
        activity.toggleSearchBar();
    }

    public static boolean isSearchMode(IgnoreActivity activity) {
        return activity.searchMode;
    }

    public static IgnoreListAdapter getAdapter(IgnoreActivity activity) {
        return activity.adapter;
    }

    /**
     * Returns the value it stored, like an assignment expression.
     */
    public static boolean setSearchMode(IgnoreActivity activity, boolean searchMode) {
        activity.searchMode = searchMode;
        return searchMode;
    }

    public static void filterByTextOf(IgnoreActivity activity, String appLabel) {
        activity.filterByText(appLabel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // tongzhi is sized to the status bar height so content starts below it.
        ViewGroup.LayoutParams params = tongzhi.getLayoutParams();
        params.height = getStatusBarHeight(this);
        tongzhi.setLayoutParams(params);
        tv_title.setText(getResources().getText(R.string.clean_bai));
        ll_ll.setOnClickListener(new IgnoreBackClickListener(this));
        iv_setting.setImageResource(R.drawable.sousuo);
        iv_setting.setVisibility(View.VISIBLE);
        iv_setting.setOnClickListener(new IgnoreSearchClickListener(this));
        clear.setOnClickListener(new IgnoreClearClickListener(this));
        cleanApplication = (CleanApplication) getApplication();
        allFiles = cleanApplication.getInstalledApps();
        filteredFiles = new ArrayList<>();
        // The adapter must exist before sortWhiteListFirst runs, because that method adds the
        // sorted list to it.
        adapter = new IgnoreListAdapter(this);
        listview.setAdapter(adapter);
        sortWhiteListFirst();
    }


    /**
     * Matching is a case-sensitive substring test on name, so an empty string keeps every app and
     * "Ma" keeps "Maps" but not "maps". The adapter is handed the same filteredFiles list each
     * time and then told to redraw.
     */
    public final void filterByText(String appLabel) {
        filteredFiles.clear();
        for (FileInfo f : allFiles) {
            if (f.name.contains(appLabel)) {
                filteredFiles.add(f);
            }
        }
        adapter.setItems(filteredFiles);
        adapter.notifyDataSetChanged();
    }

    /**
     * Changed only through setSearchMode; toggleSearchBar does not touch it.
     */
    public boolean searchMode;

    /**
     * The direction comes from search_container's visibility: when it is GONE the normal bar flips
     * out and the search bar in, otherwise the reverse.
     */
    public final void toggleSearchBar() {
        View searchContainer = findViewById(R.id.search_container);
        View normalBar = findViewById(R.id.normal_bar);

        View fromView = null;
        View toView = null;
        if (searchContainer.getVisibility() == View.GONE) {
            fromView = normalBar;
            toView = searchContainer;
        } else {
            fromView = searchContainer;
            toView = normalBar;
        }

        // inAnimator turns the incoming toView from -90 to 0 degrees, and outAnimator turns the
        // outgoing fromView from 0 to 90, each over 500 ms at linear speed.
        ObjectAnimator inAnimator = ObjectAnimator.ofFloat(toView, "rotationY", -90f, 0f).setDuration(500);
        inAnimator.setInterpolator(new LinearInterpolator());
        ObjectAnimator outAnimator = ObjectAnimator.ofFloat(fromView, "rotationY", 0f, 90f).setDuration(500);
        outAnimator.setInterpolator(new LinearInterpolator());
        // Only outAnimator is started here; inAnimator is handed unstarted to
        // IgnoreAnimatorListener together with both views.
        outAnimator.addListener(new IgnoreAnimatorListener(this,fromView,toView,inAnimator));
        outAnimator.start();
    }

    /**
     * 显示白名单数据在列表上层
     */
    public final void sortWhiteListFirst() {
        // Moves flagged apps to the front while keeping relative order within both groups.
        // Example: [A, B*, C, D*] becomes [B*, D*, A, C].
        List<FileInfo> whiteListed = new ArrayList<>();
        for (FileInfo f : allFiles) {
            if (f.isWhiteList) {
                whiteListed.add(f);
            }
        }
        this.allFiles.removeAll(whiteListed);
        this.allFiles.addAll(0, whiteListed);
        // The adapter receives the reordered allFiles list itself.
        adapter.addItems(allFiles);
    }


}
