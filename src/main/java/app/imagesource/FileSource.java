/*
 * Gives access to file-backed image data through a path and an okio file system, and opens a
 * buffered reader lazily. The state that changes, the reader and the closed flag, is read and
 * written under one lock. getPath and source throw once close has run. Closing sets the flag
 * first, then closes the reader if one was opened, then the extra closeable.
 */
package app.imagesource;

import app.settings2.SourceMetadata;

import okio.BufferedSource;
import okio.FileSystem;
import okio.Okio;
import okio.Path;

public final class FileSource implements SourceHandle {
    public BufferedSource bufferedSource;
    public boolean closed;
    public final AutoCloseable closeable;
    public final FileSystem fileSystem;
    /**
     * Guards bufferedSource and closed. getFileSystem does not take the lock because fileSystem
     * never changes.
     */
    public final Object lock = new Object();
    public final String name;
    public final Path path;

    public FileSource(Path path, FileSystem fileSystem, String name, AutoCloseable autoCloseable) {
        this.path = path;
        this.fileSystem = fileSystem;
        this.name = name;
        this.closeable = autoCloseable;
    }

    @Override
    public SourceMetadata getMetadata() {
        return null;
    }

    @Override
    public Path getPath() {
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            return this.path;
        }
    }

    @Override
    public FileSystem getFileSystem() {
        return this.fileSystem;
    }

    @Override
    public BufferedSource source() {
        BufferedSource buffered;
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("closed");
            } else {
                // The buffered source is opened on first use and reused afterwards.
                buffered = this.bufferedSource;
                // Repeated calls return the same reader, so every caller shares its read position.
                if (buffered == null) {
                    buffered = Okio.buffer(this.fileSystem.source(this.path));
                    this.bufferedSource = buffered;
                }
                return buffered;
            }
        }
    }

    @Override
    public void close() {
        synchronized (this.lock) {
            // Set before anything is closed, so a later getPath or source call throws even if a
            // close below throws.
            this.closed = true;
            if (this.bufferedSource != null) {
                try {
                    (this.bufferedSource).close();
                } catch (RuntimeException e) {
                    // Unchecked exceptions propagate and skip closing the closeable below. Checked
                    // ones are dropped, so the closeable is still closed after them.
                    throw e;
                } catch (Exception ignored) {
                }
            }
            if (this.closeable != null) {
                try {
                    this.closeable.close();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception ignored) {
                }
            }
        }
    }
}
