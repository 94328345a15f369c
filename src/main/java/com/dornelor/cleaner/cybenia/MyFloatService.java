/*
 * Runs the floating-ball window and refreshes it on a timer. onCreate gathers the window manager
 * singleton, a Handler, the system managers, a usage tracker and the list of home-launcher package
 * names. Each onStartCommand prepares the layout params and reschedules refreshTask one second
 * out. tick updates the ball with the memory percentage once every 30 calls and starts a check
 * task on a new thread on every call. onDestroy cancels the pending refresh and removes the ball.
 */
package com.dornelor.cleaner.cybenia;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;

import app.cybenia.FloatWindowManager;
import app.cybenia.ServiceCheckTask;
import app.cybenia.ServiceRepeatTask;
import app.system.util.SizeFormatter;
import app.system.util.UsageTracker;

import java.util.ArrayList;
import java.util.List;

public class MyFloatService extends Service {
    public PackageManager packageManager;
    public ActivityManager activityManager;
    public FloatWindowManager floatManager;
    public Runnable refreshTask = new ServiceRepeatTask(this);
    public Handler handler;

    public List<String> homePackages; // 桌面包名
    public int countdown = 0;
    public UsageTracker monitor;

    /**
     * Static bridges give helper classes that hold a service reference a way to call tick and read
     * homePackages.
     */
    public static void callTick(MyFloatService service) {
        service.tick();
    }

    public static List<String> getHomePackageNames(MyFloatService service) {
        return service.homePackages;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Each null check keeps an instance that already exists, so a repeated onCreate does not
        // replace it.
        if (floatManager == null) {
            floatManager = FloatWindowManager.getInstance(this);
        }
        if (handler == null) {
            handler = new Handler();
        }
        if (packageManager == null) {
            packageManager = getPackageManager();
        }
        if (activityManager == null) {
            activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        }

        if (monitor == null) {
            monitor = new UsageTracker(MyFloatService.this);
        }
        // Computed once per service creation, so launchers installed later are not in the list.
        homePackages = getHomePackages();
    }


    @Override
    public void onDestroy() {
        // Drop the pending refresh so it does not run after the service is gone, and the ball with it.
        handler.removeCallbacks(refreshTask);
        floatManager.removeFloatView();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        floatManager.initLayoutParams();

        // Removing before posting keeps repeated start commands from stacking parallel refresh
        // chains.
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, 1000);
        // Asks the system to restart the service and deliver the last intent again if the process
        // is killed.
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public List<String> getHomePackages() {
        List<String> names = new ArrayList<String>();
        PackageManager pm = getPackageManager();
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        // Resolves every activity that answers the MAIN/HOME intent, which means the installed
        // launchers.
        List<ResolveInfo> homeActivities = pm.queryIntentActivities(homeIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo ri : homeActivities) {
            if (ri.activityInfo != null) {
                names.add(ri.activityInfo.processName);
                names.add(ri.activityInfo.packageName);
                // The fixed name is added once per launcher entry, so the list can hold it, and
                // repeated process or package names, more than once.
                names.add("com.miui.core");
            }
        }
        return names;
    }

    public final void tick() {
        // countdown starts at 0, so the first tick updates at once. It is then set to 30 and
        // counts down through ticks 2 to 30 until it reaches 0, so the next update comes on tick
        // 31, then tick 61, and so on.
        if (countdown == 0) {
            countdown = 30;
            floatManager.updateCircleProgress(SizeFormatter.getMemoryPercent(this));
        }
        countdown--;
        // A fresh thread is started on every tick, not only on the ticks that update.
        new Thread(new ServiceCheckTask(this)).start();
    }

}
