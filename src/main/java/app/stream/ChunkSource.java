/*
 * Chunk reading contract whose methods all have defaults. peekSize and skipBytes return 0, and
 * readBlock and readHeader return a ChangeNameAlertChanged wrapping 0 without suspending, so
 * implementers override only the reads they support.
 */
package app.stream;

import coroutine.Continuation2;

import values.ChangeNameAlertChanged;

public interface ChunkSource {
    default long peekSize(int i, long j) {
        return 0L;
    }

    default long skipBytes(int i, long j, long j2) {
        return 0L;
    }

    default Object readBlock(long j, long j2, Continuation2 continuation) {
        return new ChangeNameAlertChanged(0L);
    }

    default Object readHeader(long j, Continuation2 continuation) {
        return new ChangeNameAlertChanged(0L);
    }
}
