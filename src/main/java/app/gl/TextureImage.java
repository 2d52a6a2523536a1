/*
 * GL 2D texture made from a Bitmap. The constructor generates a name, binds it, sets its
 * parameters and uploads the pixels, recording the bitmap's size, so callers may recycle the
 * bitmap afterwards. refCount, raised and lowered by TextureBrush, lets dispose skip deletion
 * while any brush still holds the texture.
 */
package app.gl;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import app.core.BaseRenderer;
import app.render.Texture;

import java.util.concurrent.atomic.AtomicInteger;

public final class TextureImage extends BaseRenderer implements Texture {

    public final int textureId;

    public final int width;

    public final int height;

    public volatile boolean disposed;

    // Number of brushes still using this texture; disposal is skipped while positive
    public final AtomicInteger refCount;

    public TextureImage(Bitmap bitmap) {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        this.textureId = ids[0];
        this.disposed = false;
        this.refCount = new AtomicInteger(0);
        int id = this.textureId;
        // A name left at 0 means glGenTextures produced none, so construction fails with an
        // exception.
        if (id != 0) {
            this.width = bitmap.getWidth();
            this.height = bitmap.getHeight();
            GLES20.glBindTexture(3553, this.textureId);
            GLES20.glTexParameteri(3553, 10241, 9728);
            GLES20.glTexParameteri(3553, 10240, 9728);
            GLES20.glTexParameterf(3553, 10242, 33071.0f);
            GLES20.glTexParameterf(3553, 10243, 33071.0f);
            // Copies the bitmap's pixels into the bound texture at level 0 only; no mipmaps are
            // built.
            GLUtils.texImage2D(3553, 0, 6408, bitmap, 0);
            return;
        }
        throw new RuntimeException("Error loading texture.");
    }

    @Override
    public final void dispose() {
        if (this.disposed) {
            return;
        }
        if (this.refCount.get() > 0) {
            return;
        }
        try {
            GLES20.glDeleteTextures(1, new int[]{this.textureId}, 0);
        } finally {
            // The object is marked disposed even if deletion throws, so dispose never tries to
            // delete the same name twice.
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
