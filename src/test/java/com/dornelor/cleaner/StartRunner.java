/*
 * Walks the app's start-up path in a single test. start() follows launch intents from one activity
 * to the next, settle() waits for each activity to hand over or settle, and shot() draws each
 * window to a PNG. If the chain ends on MainActivity, that activity goes to visitEntries(). Both
 * settle() and visitEntries() take intents from the same shadow queue, so an intent one of them
 * consumes is gone for the other.
 */
package com.dornelor.cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.dornelor.cleaner.ui.CleanApplication;
import com.dornelor.cleaner.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start, hosted by Robolectric (not part of the test suite; run it with
 * {@code mvn -B test -Dtest=StartRunner}): starts the manifest's launcher activity, idles the main
 * looper through the splash and on through each activity the app starts next, waits on the home
 * screen for CleanApplication's scan of the device's storage, and writes a PNG of each screen it
 * reaches (and of a dialog shown over it) to target/start/; then it opens each entry of the home
 * screen and its side menu once and draws the screen each one opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRunner {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File out = new File("target/start");
        out.mkdirs();
        // Files from earlier runs are deleted so the folder holds only this run's screens.
        for (File old : out.listFiles()) {
            old.delete();
        }
        // The user allows storage access when asked (the photo cleaner asks for it).
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The hosted device's shared storage reports the size of the host's disk.
        File disk = new File(".").getAbsoluteFile();
        // ShadowStatFs takes block counts, so the host disk's total, free and usable bytes are
        // each divided into 4096-byte blocks.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), (int) (disk.getTotalSpace() / 4096),
                (int) (disk.getFreeSpace() / 4096), (int) (disk.getUsableSpace() / 4096));
        // A null launch intent skips the loop, and nothing is drawn.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // At most five activities are followed; the loop ends sooner when settle() returns no next
        // intent.
        for (int n = 1; intent != null && n <= 5; n++) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // The two-digit step number keeps the PNGs in start order when sorted by name.
            String name = String.format("%02d-%s", n, type.getSimpleName());
            // Drawn right after setup, before any looper time passes.
            shot(activity.getWindow().getDecorView(), new File(out, name + ".png"));
            // The returned intent becomes the next round's intent; null ends the chain.
            intent = settle(activity, app);
            // A finishing activity is not drawn again.
            if (!activity.isFinishing()) {
                shot(activity.getWindow().getDecorView(), new File(out, name + "-settled.png"));
                // Only the latest dialog is checked, and it is drawn only while still showing.
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    shot(dialog.getWindow().getDecorView(), new File(out, name + "-dialog.png"));
                }
            }
            System.out.println("start: reached " + type.getName());
        }
        // Entries are visited only when the chain stops on the home screen.
        if (activity instanceof MainActivity) {
            visitEntries((MainActivity) activity, out);
        }
    }

    /**
     * Each entry of the home screen (the tiles, the big button, the settings icon) and of its side
     * menu is clicked once; the screen it opens is started, settled and drawn too.
     */
    public static void visitEntries(MainActivity home, File out) throws Exception {
        List<View> entries = new ArrayList<>(Arrays.asList(home.bt_speed, home.ll_file, home.ll_speed,
                home.ll_mng, home.ll_msg, home.tv_tuiguang, home.iv_setting));
        ListView side = home.lv_side;
        // One row is built per adapter item, with no recycled view, and each row is clicked just
        // like the tiles.
        for (int i = 0; i < side.getAdapter().getCount(); i++) {
            entries.add(side.getAdapter().getView(i, null, side));
        }
        int n = 0;
        for (View entry : entries) {
            while (shadowOf(home).getNextStartedActivity() != null) {
                // screens opened before (a result screen a cleaner went on to) are not this entry's
            }
            entry.performClick();
            // Only the first intent after the click is taken; an entry that opens nothing, or
            // opens an intent with no component, is skipped.
            Intent next = shadowOf(home).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                continue;
            }
            Class<? extends Activity> type =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(type, next).setup().get();
            // Entry screens get a fixed three seconds of looper time and are not followed to any
            // screen they start.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // n counts only entries that opened a screen, so the numbers have no gaps.
            shot(screen.getWindow().getDecorView(),
                    new File(out, String.format("entry-%02d-%s.png", ++n, type.getSimpleName())));
            System.out.println("start: entry opened " + type.getName());
        }
    }

    /**
     * Idles in steps of one second of looper time until the activity starts another one or
     * finishes, or (on a screen that stays) until the scan is over and three more seconds passed.
     */
    public static Intent settle(Activity activity, Application app) throws InterruptedException {
        int after = 0;
        // after counts settled rounds; three of them end the wait. The 120-round cap limits it to
        // 120 seconds of looper time.
        for (int i = 0; i < 120 && after < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An intent without a component is consumed here and ignored, so the activity is
            // treated as staying.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            if (activity.isFinishing()) {
                return null;
            }
            // An application that is not CleanApplication has no scan to wait for, so every round
            // counts toward the three.
            if (!(app instanceof CleanApplication) || ((CleanApplication) app).isScanFinished()) {
                after++;
            } else {
                Thread.sleep(250); // the scan runs on its own threads
            }
        }
        // Reached after the settled rounds or the cap, when the activity stays; start() then ends
        // its chain.
        return null;
    }

    public static void shot(View root, File file) throws Exception {
        // A view that was never laid out has width 0. It is measured to exactly the screen width
        // and at most the screen height, then laid out at its measured size, so the bitmap gets
        // real dimensions.
        if (root.getWidth() == 0) {
            int w = root.getResources().getDisplayMetrics().widthPixels;
            int h = root.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("start: wrote " + file);
    }
}
