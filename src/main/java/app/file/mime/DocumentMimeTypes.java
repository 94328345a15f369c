/*
 * Holds the plain text, PDF, Word, Excel and PowerPoint types. Lookups are exact string matches,
 * so "text/plain; charset=utf-8" does not match "text/plain".
 */
package app.file.mime;

import java.util.HashSet;

/**
 * Set of MIME types treated as documents, filled at construction and still mutable.
 */
public final class DocumentMimeTypes extends HashSet<String> {

    public DocumentMimeTypes() {
        this.add("text/plain");
        this.add("application/pdf");
        this.add("application/msword");
        this.add("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        this.add("application/vnd.ms-excel");
        this.add("application/vnd.ms-powerpoint");
    }
}
