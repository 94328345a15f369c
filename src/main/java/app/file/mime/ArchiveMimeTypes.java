/*
 * Set of MIME type strings, filled on construction with application/zip and application/rar.
 */
package app.file.mime;

import java.util.HashSet;

public final class ArchiveMimeTypes extends HashSet<String> {

    public ArchiveMimeTypes() {
        this.add("application/zip");
        this.add("application/rar");
    }
}
