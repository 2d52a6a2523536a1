package app.net.download;

import app.net.options.DownloadOptions;

import java.net.URL;

/**
 * Immutable holder of a URL, its download options and a file name.
 */
public final class DownloadRequest {
    /** Download URL. */
    public final URL url;

    /** Download options. */
    public final DownloadOptions options;

    /** File name. */
    public final String fileName;

    /**
     * Assigns all three fields.
     */
    public DownloadRequest(URL url,
            DownloadOptions options, String fileName) {
        // No checks are made here, so a null url, options or fileName is stored as given.
        this.url = url;
        this.options = options;
        this.fileName = fileName;
    }
}
