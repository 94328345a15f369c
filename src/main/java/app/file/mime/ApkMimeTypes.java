/*
 * A one-entry set. HashSet lookups are exact and case-sensitive, so only that exact string
 * matches.
 */
package app.file.mime;

import java.util.HashSet;

/**
 * Set of MIME types treated as installable packages, filled at construction and still mutable.
 */
public final class ApkMimeTypes extends HashSet<String> {

    public ApkMimeTypes() {
        this.add("application/vnd.android.package-archive");
    }
}
