package app.cybenia;

import app.system.util.SizeFormatter;

import com.dornelor.cleaner.cybenia.MyFloatService;

/**
 * 读取前台包名，决定悬浮窗显示（并更新进度）或隐藏。
 */
public class ServiceCheckTask implements Runnable {

    public final MyFloatService service;

    public ServiceCheckTask(MyFloatService service) {
        this.service = service;
    }

    @Override
    public void run() {
        String topPkg = this.service.monitor.getTopPackageName();
        // The ball shows only while the top package is in the home set. Progress is set before the
        // add, so the ball shows the current percent. Repeated calls are absorbed by the viewAdded
        // checks.
        if (MyFloatService.getHomePackageNames(this.service).contains(topPkg)) {
            this.service.floatManager.updateCircleProgress(SizeFormatter.getMemoryPercent(this.service));
            this.service.floatManager.addFloatView();// 图标显示
        } else {
            this.service.floatManager.removeFloatView();// 图标移除
        }
    }
}
