/*
 * Keeps one direct, native-order byte buffer, exposed as int and float views, that is reused and
 * grown by capacity checks given in bytes. Each reallocation replaces every view, so views taken
 * earlier still point at the old buffer.
 */
package app.gl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import app.core.BaseRenderer;

public final class VertexBufferPool extends BaseRenderer {

    public IntBuffer intBuffer;

    public FloatBuffer floatBuffer;

    public FloatBuffer firstHalf;

    public FloatBuffer secondHalf;

    public FloatBuffer firstThird;

    public FloatBuffer secondThird;

    public FloatBuffer lastThird;

    public int capacity;

    // Allocates one direct buffer and exposes whole, half and third views over it
    public final void allocate(int size) {
        this.capacity = size;
        ByteBuffer buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        this.intBuffer = buffer.asIntBuffer();
        this.floatBuffer = buffer.asFloatBuffer();
        buffer.position(0);
        // Each slice runs from its start to the end of the buffer, so firstHalf and firstThird
        // cover all of it. With 131072 bytes, secondHalf starts at byte 65536, secondThird at
        // 43690 and lastThird at 87380.
        this.firstHalf = buffer.slice().asFloatBuffer();
        buffer.position(size / 2);
        this.secondHalf = buffer.slice().asFloatBuffer();
        int third = size / 3;
        buffer.position(0);
        this.firstThird = buffer.slice().asFloatBuffer();
        buffer.position(third);
        this.secondThird = buffer.slice().asFloatBuffer();
        buffer.position(third + third);
        this.lastThird = buffer.slice().asFloatBuffer();
    }

    @Override
    public final void dispose() {
        // dispose does not free the memory; it replaces the buffer with a fresh 131072-byte one.
        allocate(131072);
    }

    public final void ensureCapacity(int size) {
        // With capacity 131072, a request for 200000 allocates 400000, a request for 3000000 gets
        // 4194304, and a request for 5000000 gets exactly 5000000.
        if (this.capacity < size) {
            // Doubles the request to limit reallocations, capped at 4 MiB; requests above the cap
            // get exactly what they ask for.
            allocate(Math.max(size, Math.min(size * 2, 4194304)));
        }
    }

    public final void ensureQuadCapacity(int count) {
        ensureCapacity(count * 108);
    }

    public final void ensureLineCapacity(int count) {
        ensureCapacity(count * 72);
    }
}
