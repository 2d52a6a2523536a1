/*
 * Source metadata that stores the ByteBuffer it is constructed with, and nothing else.
 */
package app.imagesource;

import app.settings2.SourceMetadata;

import java.nio.ByteBuffer;

public final class ByteBufferSource extends SourceMetadata {
    public final ByteBuffer buffer;

    public ByteBufferSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}
