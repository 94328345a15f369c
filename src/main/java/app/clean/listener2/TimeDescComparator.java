package app.clean.listener2;

import com.dornelor.cleaner.entity.FileInfo;

import java.util.Comparator;

/**
 * Sorts files by time in descending order.
 * Newer entries (higher timestamp) come first.
 */
public class TimeDescComparator implements Comparator<FileInfo> {
    /**
     * Compares explicitly rather than subtracting, so large timestamps cannot overflow. Equal
     * times return 0, so the stable Collections.sort keeps their existing order.
     */
    @Override
    public int compare(FileInfo f1, FileInfo f2) {
        long t1 = f1.time, t2 = f2.time;
        return (t1 == t2) ? 0 : (t1 > t2 ? -1 : 1);
    }
}
