/*
 * Closeable access to image data through metadata, a path within a file system, and a buffered
 * reader. The metadata may be null, as in FileSource.
 */
package app.imagesource;

import okio.BufferedSource;
import okio.FileSystem;
import okio.Path;

import app.settings2.SourceMetadata;

public interface SourceHandle extends AutoCloseable {
    SourceMetadata getMetadata();
    Path getPath();
    FileSystem getFileSystem();
    BufferedSource source();
}
