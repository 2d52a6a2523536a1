/*
 * Interface extending GLSurfaceView.Renderer with no added methods; SurfaceRenderController holds
 * one.
 */
package app.gl;

import android.opengl.GLSurfaceView;

public interface ScreenRenderer extends GLSurfaceView.Renderer {
}
