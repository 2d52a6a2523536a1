/*
 * Wraps an ARGB_8888 Android Bitmap as both a drawable canvas texture and a sprite texture,
 * keeping a Rect that spans the whole bitmap for use as the source rectangle when the renderer
 * draws it.
 */
package canvas;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import app.render.CanvasTexture;
import app.render.Texture;
import base.BaseRenderer;

public final class AndroidBitmap extends BaseRenderer implements CanvasTexture, Texture
{
    public final Bitmap bitmap;
    public final Rect bounds;

    public AndroidBitmap(int width, int height)
    {
        this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        this.bounds = new Rect(0, 0, width, height);
    }

    // bounds are given as fractions of the source bitmap size
    public AndroidBitmap(Bitmap bitmap, RectF bounds)
    {
        int bmWidth = bitmap.getWidth();
        int bmHeight = bitmap.getHeight();
        // Fractions are scaled by the source size and truncated; a 200x100 bitmap with bounds
        // (0.25, 0.5, 0.75, 1.0) gives x=50, y=50, w=100, h=50.
        int x = (int) (bounds.left * bmWidth);
        int y = (int) (bounds.top * bmHeight);
        int w = (int) (bounds.width() * bmWidth);
        int h = (int) (bounds.height() * bmHeight);
        this.bitmap = Bitmap.createBitmap(bitmap, x, y, w, h);
        // bounds covers the new cropped bitmap from its own origin, not the crop offset in the
        // source.
        this.bounds = new Rect(0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
    }

    @Override
    public void dispose()
    {
        // After recycle the bitmap can no longer be drawn or written, so dispose must be the last
        // call on this object.
        bitmap.recycle();
    }

    @Override
    public int getHeight()
    {
        return bitmap.getHeight();
    }

    @Override
    public int getWidth()
    {
        return bitmap.getWidth();
    }
}
