/*
 * Connects a TextureView's surface lifecycle to a b_2 object that is given the controller and the
 * surface texture. When the surface appears, it records the size, starts a new b_2 and begins a
 * Choreographer callback. Each frame, that callback hands any pending size change to the object's
 * Handler as message 0. When the surface goes away, it stops the callback, sends message 1 and
 * drops the reference. lock guards renderThread across these callbacks.
 */
package app.gl;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Choreographer;
import android.view.TextureView;

public final class SurfaceRenderController implements TextureView.SurfaceTextureListener, Choreographer.FrameCallback {

    public final ScreenRenderer renderer;

    public volatile boolean surfaceChanged;

    public final Object lock = new Object();

    public int width = 0;

    public int height = 0;

    public com.ixvevio.drawing.opengl.b_2 renderThread = null;

    public SurfaceRenderController(ScreenRenderer screenRenderer) {
        this.renderer = screenRenderer;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        synchronized (this.lock) {
            com.ixvevio.drawing.opengl.b_2 thread = this.renderThread;
            if (thread != null) {
                int width = this.width;
                int height = this.height;
                // Forward a pending size change to the render thread once
                if (thread.b.surfaceChanged) {
                    Handler handler = thread.f;
                    if (handler != null) {
                        // The width and height travel as the message's arg1 and arg2.
                        handler.sendMessage(handler.obtainMessage(0, width, height));
                        // The flag is cleared only once a Handler exists to take the message;
                        // until then, the change is retried on later frames.
                        thread.b.surfaceChanged = false;
                    }
                }
            }
        }
        // Reposting from inside the callback keeps it running every frame until
        // onSurfaceTextureDestroyed removes it.
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        this.width = width;
        this.height = height;
        this.surfaceChanged = true;
        synchronized (this.lock) {
            com.ixvevio.drawing.opengl.b_2 thread = new com.ixvevio.drawing.opengl.b_2(this, surfaceTexture);
            this.renderThread = thread;
            thread.start();
        }
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The frame callback is stopped before the reference is cleared, so no further frames are
        // scheduled.
        Choreographer.getInstance().removeFrameCallback(this);
        synchronized (this.lock) {
            com.ixvevio.drawing.opengl.b_2 thread = this.renderThread;
            Handler handler = thread.f;
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(1));
            }
            this.renderThread = null;
        }
        // Returning false tells TextureView not to release the SurfaceTexture itself.
        return false;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        this.width = width;
        this.height = height;
        // Only the new size and flag are recorded here; no message is sent from this callback.
        this.surfaceChanged = true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
