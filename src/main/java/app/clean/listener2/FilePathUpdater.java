/*
 * Sets ClearFileActivity's path line to the main_ing string followed by a trimmed path of the file
 * at index in the animator's list.
 */
package app.clean.listener2;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.entity.FileInfo;

public class FilePathUpdater implements Runnable {
    public final int index;
    public final ClearFilePathAnimator owner;

    public FilePathUpdater(ClearFilePathAnimator owner, int index) {
        this.owner = owner;
        this.index = index;

    }

    @Override
    public void run() {
        try {
            // The first 19 characters and the last one are dropped, e.g. a 30-character path shows
            // characters 19 to 28; a shorter path or any other failure throws and is swallowed,
            // leaving the text unchanged.
            String path = (String) ((FileInfo) owner.files.get(index)).path.subSequence(19,
                    ((FileInfo) owner.files.get(index)).path.length() - 1);
            owner.clearFileActivity.tv_path.setText(owner.clearFileActivity.getResources().getString(R
                    .string.main_ing) + path);

        } catch (Exception e) {
        }
    }
}
