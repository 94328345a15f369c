/*
 * Only onScanDone acts: it posts a FileScanUpdater holding the total size and the list to the
 * activity's handler, so the adapter is changed on that handler's thread. The start, cancel and
 * per-file callbacks are ignored.
 */
package app.cybenia;

import app.scan.task.BaseScanTask;

import com.dornelor.cleaner.entity.FileInfo;
import com.dornelor.cleaner.cybenia.FloatActivity;

import java.util.ArrayList;

/**
 * 文件扫完的回调：切回主线程把列表刷进适配器。
 */
public class FileScanCallback implements BaseScanTask.ScanListener {

    public final FloatActivity activity;

    public FileScanCallback(FloatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onScanDone(long totalSize, ArrayList<FileInfo> items) {
        activity.handler.post(new FileScanUpdater(this, totalSize, items));
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFileFound(FileInfo fileInfo, long totalSize) {
    }

}
