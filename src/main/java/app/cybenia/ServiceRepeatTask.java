package app.cybenia;

import com.dornelor.cleaner.cybenia.MyFloatService;

/**
 * 周期任务：执行一次检查，并在 2 秒后再投递 refreshTask。
 */
public class ServiceRepeatTask implements Runnable {

    public final MyFloatService service;

    public ServiceRepeatTask(MyFloatService service) {
        this.service = service;
    }

    @Override
    public void run() {
        MyFloatService.callTick(this.service);
        // callTick runs first, so a slow check delays the next round. The next round is refreshTask,
        // 2 s after this check ends.
        this.service.handler.postDelayed(this.service.refreshTask, 2000); // 两秒后再跑一轮
    }
}
