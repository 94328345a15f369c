/*
 * Lists images from PhotoRepository grouped by how many of seven days they have left. Each image's
 * age comes from a date found in its backFilePath. onCreate loads the list and either shows the
 * empty view or calls bucketPhotos, which builds the non-empty groups from 7 days left down to 1.
 * It hands those groups to a DateGroupAdapter together with photoManager and mHandler.
 * refreshState switches between the empty and content views from the adapter's item count.
 * showConfirmDialog builds a full-screen dialog. Once hasChanges is set, back returns result 5,
 * which makes PhotoActivity finish. Static helpers expose this state to the listener classes.
 */
package com.dornelor.cleaner.photo;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.util.DimenUtil;
import app.photo.grid.BinConfirmClickListener;
import app.photo.grid.DismissClickListener;
import app.photo.grid.HuiToolbarClickListener;
import app.photo.grid.DateGroupAdapter;
import app.photo.grid.PhotoManager;
import app.photo.grid.ImageInfo;
import app.photo.grid.PhotoRepository;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.base.BaseActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhotoHuiActivity extends BaseActivity {

    public boolean allSelected = true;
    /**
     * One listener object serves the title layout, setting icon, restore button and delete button.
     */
    public View.OnClickListener clickListener = new HuiToolbarClickListener(this);

    public LinearLayout titleLayout;
    public TextView titleView;
    public ImageView settingIcon;

    public RecyclerView huiRecycler;
    public TextView emptyView;
    public LinearLayout contentLayout;
    public TextView restoreButton;
    public TextView deleteButton;


    /**
     * Seven lists, one per whole number of days left. bucketPhotos fills them and adds only the
     * non-empty ones to groups.
     */
    public ArrayList<ImageInfo> expiringIn7Days;
    public ArrayList<ImageInfo> expiringIn6Days;
    public ArrayList<ImageInfo> expiringIn5Days;
    public ArrayList<ImageInfo> expiringIn4Days;
    public ArrayList<ImageInfo> expiringIn3Days;
    public ArrayList<ImageInfo> expiringIn2Days;
    public ArrayList<ImageInfo> expiringIn1Day;

    public DateGroupAdapter huiAdapter;

    /**
     * Ordered from most days left to fewest, with empty buckets left out. A group's index
     * therefore does not tell its day count: if only the 3- and 1-day buckets have images, they
     * sit at indexes 0 and 1.
     */
    public ArrayList<ArrayList<ImageInfo>> groups;
    public PhotoManager photoManager;
    public android.os.Handler mHandler;
    public AlertDialog dialog;
    /**
     * Defaults to false and is changed through setHasChanges. onBackPressed reads it to choose the
     * result code.
     */
    public boolean hasChanges;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_picture_hui);

        bindViews();
        titleView.setText(R.string.side_picture_hui);
        photoManager = new PhotoManager();
        // The no-argument Handler binds to the looper of the thread that creates it, here the main
        // thread in onCreate.
        mHandler = new android.os.Handler();

        groups = new ArrayList<ArrayList<ImageInfo>>();

        expiringIn7Days = new ArrayList<ImageInfo>();       //7、6、5、4、3、2、1
        expiringIn6Days = new ArrayList<ImageInfo>();
        expiringIn5Days = new ArrayList<ImageInfo>();
        expiringIn4Days = new ArrayList<ImageInfo>();
        expiringIn3Days = new ArrayList<ImageInfo>();
        expiringIn2Days = new ArrayList<ImageInfo>();
        expiringIn1Day = new ArrayList<ImageInfo>();

        // A null list would throw on size() below.
        ArrayList<ImageInfo> imageInfos = PhotoRepository.getInstance(this).getPhotos();

        int size = imageInfos.size();
        // On the empty path bucketPhotos never runs, so huiAdapter and the recycler stay unset.
        if (size == 0) {
            emptyView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.INVISIBLE);
            settingIcon.setVisibility(View.INVISIBLE);
        } else {
            bucketPhotos(imageInfos);
        }
        bindClickListeners();
    }

    @Override
    public void onBackPressed() {
        if (hasChanges) {
            // Result code 5 is the value PhotoActivity.onActivityResult checks before it finishes.
            setResult(5);
        }
        finish();
    }

    public final void bindClickListeners() {
        this.titleLayout.setOnClickListener(clickListener);
        this.settingIcon.setOnClickListener(clickListener);
        this.restoreButton.setOnClickListener(clickListener);
        this.deleteButton.setOnClickListener(clickListener);
    }

    public void bindViews() {
        this.titleLayout = this.findViewById(R.id.ll_ll);
        this.titleView = this.findViewById(R.id.tv_title);
        this.settingIcon = this.findViewById(R.id.iv_setting);
        this.huiRecycler = this.findViewById(R.id.picture_hui_recyc);
        this.emptyView = this.findViewById(R.id.hui_never);
        this.contentLayout = this.findViewById(R.id.ll_picture);
        this.restoreButton = this.findViewById(R.id.picture_restore);
        this.deleteButton = this.findViewById(R.id.picture_delete);
    }

    /**
     * Sorts each image into one of seven lists by days left, then registers the non-empty lists as
     * groups and attaches the adapter. The lists are only appended to, so a second call would add
     * images again and register the lists in groups twice.
     */
    public final void bucketPhotos(ArrayList<ImageInfo> imageInfos) {

        for (ImageInfo imageInfo : imageInfos) {
            String filePath = imageInfo.backFilePath;
            // The current time is read again for each image. Late images in a long list are
            // measured against a slightly later moment.
            long millis = System.currentTimeMillis();
            long longtime = millis;
            Pattern pattern = null;
            Matcher ma = null;

            // The date is the first yyyy-M-d run found in backFilePath, and a single-digit month
            // or day also parses. If there is no such run, or parsing fails, the time stays at
            // now, so the image counts as zero days old and lands in the 7-days-left bucket.
            pattern = Pattern.compile("\\d{4}-\\d{1,2}-\\d{1,2}");
            ma = pattern.matcher(filePath);
            if (ma.find()) {
                String groupDirName = ma.group();
                Calendar time = Calendar.getInstance();
                // The date is parsed in the default time zone, so the result is local midnight of
                // that day. SimpleDateFormat is lenient by default, so an out-of-range month such
                // as 13 rolls over into the next year instead of failing.
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date = dateFormat.parse(groupDirName);
                    time.setTime(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                longtime = time.getTimeInMillis();
            }
            // 7*24*60*60*1000 is 604,800,000 ms and fits in an int. Example: an image dated 53
            // hours ago leaves 168 - 53 = 115 hours. An image older than seven days gives a
            // negative value.
            long lefttime = 7 * 24 * 60 * 60 * 1000 - (millis - longtime);
            int dayleft = DimenUtil.millisToDays(lefttime) + 1;
            // A full seven days left (an image dated now) gives 8 and counts as 7. Values below 1
            // match no bucket, so those images are not listed.
            if (dayleft >= 7) {
                expiringIn7Days.add(imageInfo);
            } else if (dayleft == 6) {
                expiringIn6Days.add(imageInfo);
            } else if (dayleft == 5) {
                expiringIn5Days.add(imageInfo);
            } else if (dayleft == 4) {
                expiringIn4Days.add(imageInfo);
            } else if (dayleft == 3) {
                expiringIn3Days.add(imageInfo);
            } else if (dayleft == 2) {
                expiringIn2Days.add(imageInfo);
            } else if (dayleft == 1) {
                expiringIn1Day.add(imageInfo);
            }
        }

        // Lists are added from 7 down to 1, so groups shows the images with most time left first.
        // The lists themselves are added, not copies, so groups and these fields share the same
        // objects.
        if (expiringIn7Days.size() != 0) {
            groups.add(expiringIn7Days);
        }
        if (expiringIn6Days.size() != 0) {
            groups.add(expiringIn6Days);
        }
        if (expiringIn5Days.size() != 0) {
            groups.add(expiringIn5Days);
        }
        if (expiringIn4Days.size() != 0) {
            groups.add(expiringIn4Days);
        }
        if (expiringIn3Days.size() != 0) {
            groups.add(expiringIn3Days);
        }
        if (expiringIn2Days.size() != 0) {
            groups.add(expiringIn2Days);
        }
        if (expiringIn1Day.size() != 0) {
            groups.add(expiringIn1Day);
        }

        // The setting icon is hidden here too, so both onCreate paths leave it invisible.
        settingIcon.setVisibility(View.INVISIBLE);

        this.huiRecycler.setLayoutManager(new LinearLayoutManager(this));
        this.huiRecycler.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets the same groups list, photoManager and main-thread handler.
        // getHuiAdapter exposes it to the listener classes.
        huiAdapter = new DateGroupAdapter(this, groups, photoManager, mHandler);
        this.huiRecycler.setAdapter(huiAdapter);
    }

    /**
     * huiAdapter must be set, which happens only in bucketPhotos. The setting icon is hidden in
     * both branches. INVISIBLE keeps the hidden views' layout space.
     */
    public final void refreshState() {
        if (this.huiAdapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.INVISIBLE);
            settingIcon.setVisibility(View.INVISIBLE);
        } else {
            settingIcon.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.INVISIBLE);
            contentLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * start picks between two dialog forms: true hides the miss_ll row, and false shows the
     * message text. start and selectSize both go to BinConfirmClickListener, which handles OK.
     */
    public final void showConfirmDialog (final boolean start, final int selectSize){
        // Uses the same dialog_picture layout as PhotoActivity's delete dialog, with its title,
        // miss_ll row and message configured per mode.
        final View dialogView = View.inflate(this, R.layout.dialog_picture, null);
        TextView tvMessage = dialogView.findViewById(R.id.message);
        TextView title = dialogView.findViewById(R.id.title);
        LinearLayout miss = dialogView.findViewById(R.id.miss_ll);
        ImageView messIcon = dialogView.findViewById(R.id.mess_icon);
        ProgressBar progress = dialogView.findViewById(R.id.delete_progress);
        TextView ok = dialogView.findViewById(R.id.ok);
        TextView cancle = dialogView.findViewById(R.id.cancle);

        if (start) {
            miss.setVisibility(View.GONE);
            title.setText(R.string.picture_10);
        } else {
            title.setText(R.string.picture_9);
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(R.string.picture_11);
        }

        ok.setOnClickListener(new BinConfirmClickListener(this, ok, cancle, miss, messIcon, tvMessage, selectSize, progress, start));
        // Cancel is handled by DismissClickListener, which receives this activity.
        cancle.setOnClickListener(new DismissClickListener(this));

        // Each call replaces dialog, which getDialog exposes, with a newly built one.
        dialog = new AlertDialog.Builder(this, R.style.add_dialog).create();
        // Window setup again follows show(), because the layout AlertDialog installs on first show
        // would otherwise replace the content view.
        dialog.show();

        DisplayMetrics metrics = this.getApplicationContext().getResources().getDisplayMetrics();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = metrics.widthPixels;
        attributes.height = metrics.heightPixels;
        int systemUiVisibility = 0;
        // As in PhotoActivity, IMMERSIVE_STICKY needs API 19, and older versions fall back to
        // LOW_PROFILE with the same other four flags.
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
        dialog.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
        dialog.getWindow().setAttributes(attributes);
        dialog.getWindow().setContentView(dialogView);
    }

    /**
     * Static pass-throughs let code holding a PhotoHuiActivity reference reach its adapter,
     * handler and dialog, set hasChanges, and call refreshState and showConfirmDialog.
     */
    public static DateGroupAdapter getHuiAdapter(PhotoHuiActivity activity) {
        return activity.huiAdapter;
    }

    public static void setHasChanges(PhotoHuiActivity activity, boolean hasChanges) {
        activity.hasChanges = hasChanges;
    }

    public static void refreshState(PhotoHuiActivity activity) {
        activity.refreshState();
    }

    public static void invokeShowConfirmDialog(PhotoHuiActivity activity, boolean start, int selectSize) {
        activity.showConfirmDialog(start, selectSize);
    }

    public static android.os.Handler getHandler(PhotoHuiActivity activity) {
        return activity.mHandler;
    }

    public static AlertDialog getDialog(PhotoHuiActivity activity) {
        return activity.dialog;
    }
}
