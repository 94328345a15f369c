/*
 * Asks Android's media scanner to index one file. startScan stores the path and MIME type and then
 * connects. When the connection comes up, the inner client scans the stored path and clears both
 * fields. It disconnects once the scan completes. The static getters and setters read and write
 * the same fields the inner client uses.
 */
package app.photo.grid;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanner {

    public MediaScannerConnection scanner;

    public String filePath;

    public String mimeType;

    public ScannerClient client;

    public MediaScanner(Context context) {
        scanner = null;
        client = null;
        filePath = null;
        mimeType = null;
        // client was set to null just above, so a new ScannerClient is always created here.
        if (client == null)
            client = new ScannerClient();
        scanner = new MediaScannerConnection(context, client);
    }

    private class ScannerClient implements MediaScannerConnection.MediaScannerConnectionClient {

        @Override
        public void onMediaScannerConnected() {
            // No scan is requested when filePath is null.
            if (MediaScanner.getFilePath(MediaScanner.this) != null)
                getScanner(MediaScanner.this).scanFile(getFilePath(MediaScanner.this), getMimeType(MediaScanner.this));
            // Clearing both fields after the request means a later connection scans nothing unless
            // startScan stores a new path first.
            setFilePath(MediaScanner.this, null);
            setMimeType(MediaScanner.this, null);
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            getScanner(MediaScanner.this).disconnect();
        }
    }

    /**
     * The fields must be set before connect, because onMediaScannerConnected reads them. A second
     * call made before the connection comes up replaces the pending path and type.
     */
    public void startScan(String filePath, String mimeType) {
        this.filePath = filePath;
        this.mimeType = mimeType;
        scanner.connect();
    }

    public static String getFilePath(MediaScanner scanner) {
        return scanner.filePath;
    }

    /**
     * Returns the value it has just stored.
     */
    public static String setFilePath(MediaScanner scanner, String value) {
        scanner.filePath = value;
        return scanner.filePath;
    }

    public static String getMimeType(MediaScanner scanner) {
        return scanner.mimeType;
    }

    public static String setMimeType(MediaScanner scanner, String value) {
        scanner.mimeType = value;
        return scanner.mimeType;
    }

    public static MediaScannerConnection getScanner(MediaScanner scanner) {
        return scanner.scanner;
    }

}
