/*
 * Exposes the remaining bytes of a ByteBuffer as an okio Source; close does nothing and there is
 * no timeout.
 */
package app.fetch;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import okio.Source;
import okio.Timeout;

public final class ByteBufferSource implements Source {
    public final ByteBuffer buffer;
    public final int size;

    public ByteBufferSource(ByteBuffer byteBuffer) {
        // slice() starts at the caller's current position with its own position and limit. Reads
        // therefore never move the caller's buffer, and size is the byte count remaining.
        this.buffer = byteBuffer.slice();
        this.size = this.buffer.capacity();
    }

    @Override
    public final void close() {
    }

    @Override
    public final long read(okio.Buffer bufferSource, long byteCount) {
        ByteBuffer byteBuffer = this.buffer;
        if (byteBuffer.position() == this.size) {
            return -1;
        }
        // Read at most byteCount bytes from the current position
        ((Buffer) byteBuffer).limit(byteBuffer.position() + (int) Math.min(byteCount, (long) (this.size - byteBuffer.position())));
        // okio writes from position up to limit and returns the count. For example, size 10,
        // position 4 and byteCount 100 give limit 10 and a return of 6.
        return (long) bufferSource.write(byteBuffer);
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }
}
