/*
 * Shows groups of images in a vertical RecyclerView, totals the images whose isNormal is false,
 * and can open a full-screen ViewPager over one group. onCreate binds the views, sets up the
 * recycler, starts an UpdateRunnable thread, and then wires the toolbar listener. Scanning goes
 * through photoManager.scanPhotos with a ScanCallback. The pager path is showPager, then
 * setupPager, which fills pagerViews and a fresh PhotoPagerAdapter. The static accessors at the
 * end give those helper classes access to the activity's fields and methods. photoGroups stays
 * null after onCreate, so it must be assigned before updateSummary runs.
 */
package com.dornelor.cleaner.photo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.system.util.SizeFormatter;
import app.photo.grid.PhotoGroupAdapter;
import app.photo.grid.PhotoManager;
import app.photo.grid.ImageInfo;
import app.photo.grid.RemoveStartListener;
import app.photo.grid.ScanCallback;
import app.photo.grid.PhotoHandler;
import app.photo.grid.UpdateRunnable;
import app.photo.grid.SelectClickListener;
import app.photo.grid.DeleteClickListener;
import app.photo.grid.LoadBitmapRunnable;
import app.photo.grid.PhotoPagerAdapter;
import app.photo.grid.PageChangeListener;
import app.photo.grid.PhotoToolbarClickListener;
import app.photo.grid.DeleteDialogDismissListener;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.base.BaseActivity;

import java.util.ArrayList;

public class PhotoActivity extends BaseActivity {

    /**
     * One listener object serves the title layout, setting icon, action button and pager back
     * icon. It is built at field initialisation, before onCreate has bound any view.
     */
    public View.OnClickListener clickListener = new PhotoToolbarClickListener(this);

    public LinearLayout titleLayout;
    public TextView titleView;
    public ImageView settingIcon;
    public TextView pathView;
    public TextView sizeView;
    public TextView sizeUnitView;
    public TextView actionButton;
    public TextView countView;
    public TextView scanView;
    public ProgressBar progressBar;
    public LinearLayout otherLayout;
    public RecyclerView photoRecycler;
    public ViewPager photoPager;
    public FrameLayout pagerLayout;
    public ImageView pagerLeftIcon;
    public TextView pagerTitle;
    public LinearLayout pagerDeleteLayout;
    public LinearLayout pagerCheckLayout;
    public ImageView pagerCheckIcon;


    public PhotoManager photoManager;
    public PhotoGroupAdapter adapter;
    public android.os.Handler mHandler = new PhotoHandler(this);

    /**
     * One inflated page per image of the open group, in group order. setupPager clears and refills
     * it, and getPagerViews exposes it.
     */
    public ArrayList<View> pagerViews;
    /**
     * Each inner list is one group. updateSummary walks every image of every group.
     */
    public ArrayList<ArrayList<ImageInfo>> photoGroups;
    public PagerAdapter pagerAdapter;
    public long flaggedBytes = 0;

    public AlertDialog deleteDialog;
    public boolean isLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_picture);
        bindViews();
        titleView.setText(R.string.side_picture);
        settingIcon.setVisibility(View.VISIBLE);
        settingIcon.setImageResource(R.drawable.picture_hui);
        photoManager = new PhotoManager();
        pagerViews = new ArrayList<>();
        photoRecycler.setLayoutManager(new LinearLayoutManager(this));
        photoRecycler.setItemAnimator(new DefaultItemAnimator());
        // The thread starts before bindClickListeners and onInitComplete, so it runs alongside the
        // rest of onCreate.
        new Thread(new UpdateRunnable(this)).start();
        bindClickListeners();
        onInitComplete();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is ignored, so any child activity that returns result code 5 closes this
        // one. PhotoHuiActivity returns 5 on back when its hasChanges flag is set.
        if (resultCode == 5) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // While the pager overlay is open, back only hides it and detaches the pager adapter. It
        // then redraws the group list, so a second back is needed to finish.
        if (pagerLayout.getVisibility() == View.VISIBLE) {
            pagerLayout.setVisibility(View.GONE);
            photoPager.setAdapter(null);
            adapter.notifyDataSetChanged();
            return;
        }
        finish();
    }

    /**
     * Listeners go on after bindViews, which sets every field used here. Called earlier, these
     * fields would still be null.
     */
    public final void bindClickListeners() {
        titleLayout.setOnClickListener(clickListener);
        settingIcon.setOnClickListener(clickListener);
        actionButton.setOnClickListener(clickListener);
        pagerLeftIcon.setOnClickListener(clickListener);

    }

    public void bindViews() {
        this.titleLayout = this.findViewById(R.id.ll_ll);
        this.titleView = this.findViewById(R.id.tv_title);
        this.settingIcon = this.findViewById(R.id.iv_setting);
        this.pathView = this.findViewById(R.id.picture_path);
        this.sizeView = this.findViewById(R.id.picture_size);
        this.sizeUnitView = this.findViewById(R.id.picture_danwei);
        this.actionButton = this.findViewById(R.id.picture_button);
        this.countView = this.findViewById(R.id.picture_num);
        this.scanView = this.findViewById(R.id.picture_scan);
        this.progressBar = this.findViewById(R.id.picture_progressbar);
        this.otherLayout = this.findViewById(R.id.picture_other);
        this.photoRecycler = this.findViewById(R.id.picture_recycle);
        this.photoPager = this.findViewById(R.id.picture_pager);
        this.pagerLayout = this.findViewById(R.id.pager_fl);
        this.pagerLeftIcon = this.findViewById(R.id.pic_pager_left);
        this.pagerTitle = this.findViewById(R.id.pic_pager_title);
        this.pagerDeleteLayout = this.findViewById(R.id.pic_pager_delete);
        this.pagerCheckLayout = this.findViewById(R.id.pic_pager_check);
        this.pagerCheckIcon = this.findViewById(R.id.pic_pager_check_iv);


    }

    /**
     * Counts only images with isNormal false and sums their fileSize. Example: groups [[a 100
     * normal, b 200 not normal], [c 300 not normal]] give count 2 and total 500. Empty groups add
     * nothing, so all-normal input shows 0. A null photoGroups throws here.
     */
    public void updateSummary() {
        long totalSize = 0;
        long count = 0;
        for (int i = 0; i < photoGroups.size(); i++) {
            ArrayList<ImageInfo> groupMember = photoGroups.get(i);
            for (ImageInfo imageInfo : groupMember) {
                if (imageInfo.isNormal == false) {
                    totalSize += imageInfo.fileSize;
                    count++;
                }
            }
        }

        // Produces the picture_1 text followed by the count in brackets, e.g. "( 2 )".
        countView.setText(getString(R.string.picture_1) + "( " + count + " )");
        // The size is shown as two texts: a number from formatSizeValue and a unit from
        // formatUnit, both computed from the same byte total.
        sizeView.setText(SizeFormatter.formatSizeValue(totalSize));
        sizeUnitView.setText(SizeFormatter.formatUnit(totalSize));
    }

    public final void onInitComplete() {

    }

    /**
     * Results come back through the ScanCallback, not as a return value. reloadPhotos is a static
     * route into this method.
     */
    public final void loadPhotos() {
        this.photoManager.scanPhotos(this, new ScanCallback(this));
    }


    public void showPager(final ArrayList<ImageInfo> groupMember) {
        pagerLayout.setVisibility(View.VISIBLE);
        setupPager(groupMember);
    }

    /**
     * The group must not be empty, because get(0) throws IndexOutOfBoundsException on an empty
     * list. The title starts at "1/n" because the pager opens on page 0. The check icon shows the
     * first image's isNormal state.
     */
    public void setupPager(final ArrayList<ImageInfo> groupMember) {
        pagerTitle.setText("1/" + groupMember.size());
        if (groupMember.get(0).isNormal) {
            pagerCheckIcon.setImageResource(R.drawable.cl_noral);
        } else {
            pagerCheckIcon.setImageResource(R.drawable.cl_pass);
        }
        pagerCheckLayout.setOnClickListener(new SelectClickListener(this, groupMember));
        pagerDeleteLayout.setOnClickListener(new DeleteClickListener(this, groupMember));
        // Without clearing, pages from a previously opened group would stay ahead of the new ones.
        pagerViews.clear();

        for (int i = 0; i < groupMember.size(); i++) {
            View layout = LayoutInflater.from(this).inflate(R.layout.layout_picture_pager, null);
            ImageView image = layout.findViewById(R.id.pic_pager_icon);
            // Pages are inflated at once, but each bitmap loads on its own thread, so a group of n
            // images starts n threads.
            new Thread(new LoadBitmapRunnable(this, groupMember, i, image)).start();
            pagerViews.add(layout);
        }
        // A new adapter is built each time, after pagerViews is complete, so it sees the full page
        // list when attached.
        pagerAdapter = new PhotoPagerAdapter(this);
        photoPager.setAdapter(pagerAdapter);

        // Only the shown group's listener stays on the pager.
        photoPager.clearOnPageChangeListeners();
        photoPager.addOnPageChangeListener(new PageChangeListener(this, groupMember));
    }

    @SuppressLint("StringFormatMatches")
    public final void showDeleteConfirmDialog(final ArrayList<Bitmap> bitmaps) {
        int count = bitmaps.size();

        View dialogView = View.inflate(this, R.layout.dialog_picture, null);
        TextView ok = dialogView.findViewById(R.id.ok);

        ImageView messIcon = dialogView.findViewById(R.id.mess_icon);
        TextView cancle = dialogView.findViewById(R.id.cancle);
        TextView message = dialogView.findViewById(R.id.message);
        ProgressBar progress = dialogView.findViewById(R.id.delete_progress);
        cancle.setOnClickListener(new DeleteDialogDismissListener(this));

        ok.setOnClickListener(new RemoveStartListener(this, ok, cancle, progress, messIcon, count, message));

        deleteDialog = new AlertDialog.Builder(this, R.style.add_dialog).create();
        // Window changes follow show(). AlertDialog installs its own layout when first shown,
        // which would replace a content view set before that.
        deleteDialog.show();
        DisplayMetrics metrics = this.getApplicationContext().getResources().getDisplayMetrics();
        Window window = deleteDialog.getWindow();

        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog window is set to the full display size in pixels.
        attributes.width = metrics.widthPixels;
        attributes.height = metrics.heightPixels;
        int systemUiVisibility = 0;
        // Both branches set the same four layout and hide-navigation flags. IMMERSIVE_STICKY
        // exists only from KitKat (API 19), so older versions use LOW_PROFILE instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            systemUiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            systemUiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        deleteDialog.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
        deleteDialog.getWindow().setAttributes(attributes);
        deleteDialog.getWindow().setContentView(dialogView);
    }

    /**
     * Static pass-throughs let code holding a PhotoActivity reference reach its adapter, manager,
     * pager state and dialog method.
     */
    public static PhotoGroupAdapter getAdapter(PhotoActivity activity) {
        return activity.adapter;
    }

    public static void setAdapter(PhotoActivity activity, PhotoGroupAdapter adapter) {
        activity.adapter = adapter;
    }

    public static PhotoManager getPhotoManager(PhotoActivity activity) {
        return activity.photoManager;
    }

    public static ArrayList<View> getPagerViews(PhotoActivity activity) {
        return activity.pagerViews;
    }

    public static PagerAdapter getPagerAdapter(PhotoActivity activity) {
        return activity.pagerAdapter;
    }

    public static void reloadPhotos(PhotoActivity activity) {
        activity.loadPhotos();
    }

    public static void showDeleteConfirm(PhotoActivity activity, ArrayList<Bitmap> bitmaps) {
        activity.showDeleteConfirmDialog(bitmaps);
    }
}
