/*
 * Checks that FileConstants.joinPath puts exactly one slash between parts, whether or not the
 * first already ends in one. Also checks that the MIME sets place sample apk, pdf and zip types in
 * their groups.
 */
package app.file.mime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FileConstantsTest {

    @Test
    public void joinPathAddsOneSeparator() {
        assertEquals("a/b", FileConstants.joinPath("a/", "b"));
        assertEquals("a/b", FileConstants.joinPath("a", "b"));
    }

    @Test
    public void mimeSetsSortFilesIntoCategories() {
        assertTrue(FileConstants.apkMimeTypes.contains("application/vnd.android.package-archive"));
        assertTrue(FileConstants.documentMimeTypes.contains(FileConstants.pdfMimeType));
        assertTrue(FileConstants.archiveMimeTypes.contains("application/zip"));
    }
}
