/*
 * Canvas texture backed by an external GL texture that a SurfaceTexture feeds, with a Surface on
 * top for producers to draw into. The constructor creates and configures the GL texture on the
 * current context and sizes the SurfaceTexture's buffers to width × height. dispose releases the
 * Surface, the SurfaceTexture and the GL texture, in that order.
 */
package app.gl;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.view.Surface;

import app.core.BaseRenderer;
import app.render.CanvasTexture;

import java.util.concurrent.atomic.AtomicInteger;

public final class SurfaceTextureImage extends BaseRenderer implements CanvasTexture {

    public final int textureId;

    public final int width;

    public final int height;

    public volatile boolean disposed;

    public final SurfaceTexture surfaceTexture;

    public final Surface surface;

    public final AtomicInteger refCount;

    public SurfaceTextureImage(int width, int height) {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        this.textureId = ids[0];
        this.disposed = false;
        this.refCount = new AtomicInteger(0);
        int id = this.textureId;
        // 0 is never a valid texture name, so an id still at 0 means generation failed and the
        // constructor throws.
        if (id != 0) {
            this.width = width;
            this.height = height;
            // 36197 = GL_TEXTURE_EXTERNAL_OES
            GLES20.glBindTexture(36197, id);
            GLES20.glTexParameteri(36197, 10241, 9728);
            GLES20.glTexParameteri(36197, 10240, 9728);
            GLES20.glTexParameterf(36197, 10242, 33071.0f);
            GLES20.glTexParameterf(36197, 10243, 33071.0f);
            SurfaceTexture surfaceTexture = new SurfaceTexture(this.textureId);
            this.surfaceTexture = surfaceTexture;
            surfaceTexture.setDefaultBufferSize(width, height);
            this.surface = new Surface(this.surfaceTexture);
            return;
        }
        throw new RuntimeException("Error loading texture.");
    }

    @Override
    public final void dispose() {
        if (this.disposed) {
            return;
        }
        // While refCount is above zero, dispose returns without freeing anything and leaves
        // disposed false, so a later call can finish the job.
        if (this.refCount.get() > 0) {
            return;
        }
        try {
            this.surface.release();
            this.surfaceTexture.release();
            GLES20.glDeleteTextures(1, new int[]{this.textureId}, 0);
        } finally {
            // This is set in finally, so even if a release call throws, the object is marked
            // disposed and later calls return at once.
            this.disposed = true;
        }
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }
}
