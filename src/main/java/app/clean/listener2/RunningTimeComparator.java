/*
 * Compares weights with explicit branches rather than subtraction, returning -1, 0 or 1. Equal
 * weights tie, so a stable sort keeps their earlier order.
 */
package app.clean.listener2;

import com.dornelor.cleaner.entity.FileInfo;

import java.util.Comparator;

/**
 * Sorts apps by how recently they ran: the weight is the app's place in the usage list, most
 * recent first (0), and 1000 for an app that has not run, so ascending weight puts recent apps first.
 */
public class RunningTimeComparator implements Comparator<FileInfo> {
    @Override
    public int compare(FileInfo lhs, FileInfo rhs) {
        return (lhs.weight == rhs.weight) ? 0 : (lhs.weight < rhs.weight ? -1 : 1);
    }
}
