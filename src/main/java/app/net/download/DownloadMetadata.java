package app.net.download;

import java.net.URL;

/**
 * Immutable holder of a status code, a source URL and a size in bytes.
 */
public final class DownloadMetadata {
    /** Status code. */
    public final int statusCode;

    /** Source URL. */
    public final URL source;

    /** Size in bytes. */
    public final long sizeBytes;

    /**
     * Assigns all three fields.
     */
    public DownloadMetadata(int statusCode,
            URL source, long sizeBytes) {
        // The values are stored unchecked; a negative status or size is kept as given.
        this.statusCode = statusCode;
        this.source = source;
        this.sizeBytes = sizeBytes;
    }
}
