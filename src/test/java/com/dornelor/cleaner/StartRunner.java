package com.dornelor.cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dornelor.cleaner.ui.CleanApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start, hosted by Robolectric (not part of the test suite; run it with
 * {@code mvn -B test -Dtest=StartRunner}): starts the manifest's launcher activity, idles the main
 * looper through the splash and on through each activity the app starts next, waits on the home
 * screen for CleanApplication's scan of the device's storage, and writes a PNG of each screen it
 * reaches (and of a dialog shown over it) to target/start/.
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
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int n = 1; intent != null && n <= 5; n++) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            String name = String.format("%02d-%s", n, type.getSimpleName());
            shot(activity.getWindow().getDecorView(), new File(out, name + ".png"));
            intent = settle(activity, app);
            if (!activity.isFinishing()) {
                shot(activity.getWindow().getDecorView(), new File(out, name + "-settled.png"));
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    shot(dialog.getWindow().getDecorView(), new File(out, name + "-dialog.png"));
                }
            }
            System.out.println("start: reached " + type.getName());
        }
    }

    /**
     * Idles in steps of one second of looper time until the activity starts another one or
     * finishes, or (on a screen that stays) until the scan is over and three more seconds passed.
     */
    public static Intent settle(Activity activity, Application app) throws InterruptedException {
        int after = 0;
        for (int i = 0; i < 120 && after < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            if (activity.isFinishing()) {
                return null;
            }
            if (!(app instanceof CleanApplication) || ((CleanApplication) app).isScanFinished()) {
                after++;
            } else {
                Thread.sleep(250); // the scan runs on its own threads
            }
        }
        return null;
    }

    public static void shot(View root, File file) throws Exception {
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
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("start: wrote " + file);
    }
}
