/*
 * Orders FileInfo entries by size, larger first.
 */
package app.clean.listener2;

import com.dornelor.cleaner.entity.FileInfo;

import java.util.Comparator;

/**
 * 按文件大小，降序排列
 */
public class FileSizeDescComparator implements Comparator<FileInfo> {
    @Override
    public int compare(FileInfo lhs, FileInfo rhs) {
        // Comparing instead of subtracting avoids overflow when two long sizes must yield an int
        // result.
        return (lhs.size == rhs.size) ?
                0 : (lhs.size > rhs.size ? -1 : 1);
    }

}
