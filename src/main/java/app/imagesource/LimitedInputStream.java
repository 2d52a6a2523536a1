/*
 * Wraps an input stream and forwards reads, skips and close unchanged. Besides forwarding, it only
 * tracks whether end of stream has been seen, so that available can report it.
 */
package app.imagesource;

import java.io.IOException;
import java.io.InputStream;

// Reports a large available count until the wrapped stream reaches its end.
public final class LimitedInputStream extends InputStream {
    public final InputStream stream;
    /**
     * Starts at 1 << 30 (1073741824) and only drops to 0, on any read that returns -1. No read
     * subtracts the bytes it returned.
     */
    public int remaining = 1 << 30;

    public LimitedInputStream(InputStream inputStream) {
        this.stream = inputStream;
    }

    @Override
    public int available() {
        return remaining;
    }

    @Override
    public void close() throws IOException {
        this.stream.close();
    }

    @Override
    public int read() throws IOException {
        int b = this.stream.read();
        if (b == -1) {
            this.remaining = 0;
        }
        return b;
    }

    @Override
    public long skip(long n) throws IOException {
        // Skipping never touches remaining, even when it reaches the end of the wrapped stream.
        return this.stream.skip(n);
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        int r = this.stream.read(buffer);
        if (r == -1) {
            this.remaining = 0;
        }
        return r;
    }

    @Override
    public int read(byte[] buffer, int start, int count) throws IOException {
        int r = this.stream.read(buffer, start, count);
        if (r == -1) {
            this.remaining = 0;
        }
        return r;
    }
}
