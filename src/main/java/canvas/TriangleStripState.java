/*
 * Holds the running state of one triangle strip: the brush, the last two vertices and the Path
 * that collects triangles until AndroidCanvasRenderer fills it.
 */
package canvas;

import android.graphics.Path;

import app.render.LineBatch;

public final class TriangleStripState implements LineBatch
{
    /**
     * (x1, y1) is the older and (x2, y2) the newer of the two most recent strip vertices.
     */
    public float x1;
    public float y2;
    public float x2;
    public float y1;
    public AndroidBrush brush;
    public final Path path;
    /**
     * Gives the strip access to the renderer's current canvas when it is filled.
     */
    public final AndroidCanvasRenderer renderer;

    public TriangleStripState(AndroidCanvasRenderer renderer)
    {
        this.renderer = renderer;
        this.path = new Path();
    }
}
