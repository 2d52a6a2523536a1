/*
 * Implements the render context on top of an Android Canvas stored in the public canvas field,
 * which must be set before any drawing call because every method dereferences it directly.
 * Pen-based draws first let the AndroidPen refresh its paint, then hand geometry to the pen's
 * PrimitiveDrawer; brush-based fills pick a path by the brush's style code, re-initializing
 * gradient paints for the shape before drawing. Batched methods walk a flat float array in pairs
 * or groups of four and forward each entry to the single-shape method. One scratch RectF and one
 * Paint are reused across calls, and viewportWidth and viewportHeight are used to skip rectangles
 * lying fully off screen.
 */
package canvas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;

import com.ixvevio.core.model.FloatValues;

import app.media.SharedDelegate;
import app.render.AbstractRenderContext;
import app.render.BrushStyle;
import app.render.CanvasTexture;
import app.render.LineBatch;
import app.render.LineStyle;
import app.render.Sprite;
import app.render.Text;
import app.render.TextBatch;
import app.render.Texture;
import callbacks.Callback;
import primitives.PrimitiveDrawer;

public final class AndroidCanvasRenderer extends AbstractRenderContext
{
    public Canvas canvas;
    public final Paint tempPaint = new Paint();
    /**
     * Reused by every ellipse, sprite, texture and fill call; its contents are only valid until
     * the next such call.
     */
    public final RectF tempRect = new RectF();
    /**
     * Read by drawRect for off-screen culling and by the viewport getters; they are not updated
     * anywhere in this class.
     */
    public int viewportWidth;
    public int viewportHeight;
    public final SharedDelegate lineBatch;
    public final TriangleStripState stripState;

    public AndroidCanvasRenderer()
    {
        // structures used for batched API
        lineBatch = new SharedDelegate(22);
        new FloatValues();
        // A single strip state is shared, so only one triangle strip can be built at a time per
        // renderer.
        stripState = new TriangleStripState(this);
    }

    @Override
    public LineBatch beginLine(LineStyle pen, float lineThickness, float lineSpacing)
    {
        AndroidPen androidPen = (AndroidPen) pen;
        return lineBatch;
    }

    @Override
    public TextBatch beginTextDrawing(Text fontStyle, int antiAliasing)
    {
        throw new NullPointerException();
    }

    /**
     * Both stored vertices start at the first point, so the first triangle added to the strip is
     * degenerate and draws nothing.
     */
    @Override
    public LineBatch beginTrianglesStrip(BrushStyle brush, float x, float y)
    {
        TriangleStripState brushState = stripState;
        brushState.brush = (AndroidBrush) brush;
        brushState.x2 = x;
        brushState.x1 = x;
        brushState.y2 = y;
        brushState.y1 = y;
        return brushState;
    }

    @Override
    public void clear()
    {
        Canvas canvas = this.canvas;
        // Color 0 is transparent black, drawn with CLEAR mode so every pixel is reset.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
    }

    @Override
    public void dispose()
    {
        // nothing to release
    }

    @Override
    public void drawCanvasTexture(CanvasTexture texture, Callback callback)
    {
        // Drawing goes into the bitmap through a fresh Canvas, so transforms and clips on the main
        // canvas do not apply inside the callback.
        AndroidBitmap androidBitmap = (AndroidBitmap) texture;

        Canvas c = new Canvas(androidBitmap.bitmap);
        // The texture is wiped to transparent first, so each callback redraws its contents from
        // scratch.
        c.drawColor(0, PorterDuff.Mode.CLEAR);
        callback.draw(c);
    }

    @Override
    public void restore()
    {
        canvas.restore();
    }

    @Override
    public void rotate(float angle)
    {
        canvas.rotate(angle);
    }

    @Override
    public void save()
    {
        canvas.save();
    }

    @Override
    public void scale(float scaleX, float scaleY)
    {
        canvas.scale(scaleX, scaleY);
    }

    @Override
    public void setClipRect(float left, float top, float right, float bottom)
    {
        canvas.clipRect(left, top, right, bottom);
    }

    /**
     * The argument named stride is passed to setPixels as the starting offset into pixels, and the
     * bitmap width is used as the row stride.
     */
    @Override
    public void setTexturePixels(Texture texture, int[] pixels, int stride)
    {
        AndroidBitmap androidBitmap = (AndroidBitmap) texture;
        Bitmap bitmap = androidBitmap.bitmap;
        bitmap.setPixels(pixels, stride, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    public void setTexturePixels(Texture texture, int x, int y, int width, int height, int[] pixels, int stride)
    {
        AndroidBitmap androidBitmap = (AndroidBitmap) texture;
        Bitmap bitmap = androidBitmap.bitmap;
        bitmap.setPixels(pixels, stride, bitmap.getWidth(), x, y, width, height);
    }

    @Override
    public void translate(float dx, float dy)
    {
        canvas.translate(dx, dy);
    }

    @Override
    public void drawEllipse(float centerX, float centerY, float diameterX, float diameterY, LineStyle pen)
    {
        RectF myRect = tempRect;
        // The center and diameters become a bounding box; center (50, 40) with diameters 20 and 10
        // gives (40, 35)-(60, 45).
        myRect.set(centerX - diameterX / 2, centerY - diameterY / 2, centerX + diameterX / 2, centerY + diameterY / 2);
        AndroidPen androidPen = (AndroidPen) pen;
        Canvas canvas = this.canvas;
        // Gradient pens recompute their shader here against the current canvas size before the
        // outline is drawn.
        androidPen.applyPaint(canvas);

        PrimitiveDrawer prim = androidPen.primitiveDrawer;
        prim.drawOval(canvas, myRect);
    }

    @Override
    public void drawEllipses(float[] coords, int start, int count, float diameterX, float diameterY, LineStyle pen)
    {
        // count is a number of floats; halving it gives the number of centers, so count 5 draws
        // two ellipses and the odd float is ignored.
        count >>= 1;
        for (int i = 0; i < count; i++)
        {
            int offset = start + (i << 1);
            float x = coords[offset];
            float y = coords[offset + 1];
            drawEllipse(x, y, diameterX, diameterY, pen);
        }
    }

    @Override
    public void drawEllipse(float centerX, float centerY, float diameterX, float diameterY, BrushStyle brush)
    {
        RectF myRect = tempRect;
        myRect.set(centerX - diameterX / 2, centerY - diameterY / 2, centerX + diameterX / 2, centerY + diameterY / 2);
        ((AndroidBrush) brush).fillShape(canvas, myRect);
    }

    @Override
    public void drawEllipses(float[] coords, int start, int count, float diameterX, float diameterY, BrushStyle brush)
    {
        count >>= 1;
        for (int i = 0; i < count; i++)
        {
            int offset = start + (i << 1);
            float x = coords[offset];
            float y = coords[offset + 1];
            drawEllipse(x, y, diameterX, diameterY, brush);
        }
    }

    @Override
    public void drawEllipse(float centerX, float centerY, float diameterX, float diameterY, LineStyle pen, BrushStyle brush)
    {
        RectF myRect = tempRect;
        myRect.set(centerX - diameterX / 2, centerY - diameterY / 2, centerX + diameterX / 2, centerY + diameterY / 2);
        // fill first, then stroke the outline on top
        ((AndroidBrush) brush).fillShape(this.canvas, myRect);
        AndroidPen androidPen = (AndroidPen) pen;
        Canvas canvas = this.canvas;
        androidPen.applyPaint(canvas);
        androidPen.primitiveDrawer.drawOval(canvas, myRect);
    }

    @Override
    public void drawEllipses(float[] coords, int start, int count, float diameterX, float diameterY, LineStyle pen, BrushStyle brush)
    {
        count >>= 1;
        for (int i = 0; i < count; i++)
        {
            int offset = start + (i << 1);
            float x = coords[offset];
            float y = coords[offset + 1];
            drawEllipse(x, y, diameterX, diameterY, pen, brush);
        }
    }

    @Override
    public void drawLine(float x1, float y1, float x2, float y2, LineStyle pen)
    {
        AndroidPen androidPen = (AndroidPen) pen;
        Canvas canvas = this.canvas;
        androidPen.applyPaint(canvas);
        androidPen.primitiveDrawer.drawLine(canvas, x1, y1, x2, y2);
    }

    @Override
    public void drawLines(float[] coords, int start, int count, LineStyle pen)
    {
        AndroidPen androidPen = (AndroidPen) pen;

        Canvas canvas = this.canvas;
        androidPen.applyPaint(canvas);

        PrimitiveDrawer prim = androidPen.primitiveDrawer;
        // count is passed through unchanged as a number of floats, four per segment.
        prim.drawLines(canvas, coords, start, count);
    }

    @Override
    public void drawLinesStrip(float[] coords, int start, int count, LineStyle pen)
    {
        AndroidPen androidPen = (AndroidPen) pen;
        Canvas canvas = this.canvas;
        androidPen.applyPaint(canvas);
        androidPen.primitiveDrawer.drawLinesStrip(canvas, coords, start, count);
    }

    @Override
    public void drawRect(float left, float top, float right, float bottom, LineStyle pen)
    {
        // Culls only when both edges on one axis lie past the same viewport edge; a rectangle from
        // x=-10 to x=-2 is skipped, one from -10 to 5 is drawn.
        if (left < 0 && right < 0 || top < 0 && bottom < 0 || top > viewportHeight && bottom > viewportHeight || left > viewportWidth && right > viewportWidth)
        {
            return;
        }

        // Corners are reordered so left is less than or equal to right and top less than or equal
        // to bottom; (30, 40, 10, 5) becomes (10, 5, 30, 40).
        float tempLeft;
        if (left > right)
        {
            tempLeft = right;
            right = left;
        }
        else
        {
            tempLeft = left;
        }

        float tmpTop;
        if (top > bottom)
        {
            tmpTop = bottom;
            bottom = top;
        }
        else
        {
            tmpTop = top;
        }

        Canvas c = canvas;
        AndroidPen pe = (AndroidPen) pen;
        pe.applyPaint(c);
        pe.primitiveDrawer.drawRect(c, tempLeft, tmpTop, right, bottom);
    }

    @Override
    public void drawRects(float[] coords, int start, int count, LineStyle pen)
    {
        // Each rectangle takes four floats, so count 9 draws two rectangles and ignores the last
        // float.
        for (int i = 0; i < (count >> 2); i++)
        {
            int offset = start + (i << 2);
            float x1 = coords[offset];
            float y1 = coords[offset + 1];
            float x2 = coords[offset + 2];
            float y2 = coords[offset + 3];
            drawRect(x1, y1, x2, y2, pen);
        }
    }

    @Override
    public void drawSprite(Sprite sprite, float x, float y, float opacity)
    {
        Bitmap source = ((AndroidBitmap) sprite).bitmap;
        Paint p = tempPaint;
        // Opacity in 0..1 maps to alpha 0..255 with truncation, so 0.5 becomes 127; the alpha
        // stays on tempPaint for later draws.
        p.setAlpha((int) (opacity * 255));
        RectF targetBounds = tempRect;
        // The sprite is drawn at its native pixel size with its top-left corner at (x, y).
        targetBounds.set(x, y, x + sprite.getWidth(), y + sprite.getHeight());
        canvas.drawBitmap(source, ((AndroidBitmap) sprite).bounds, targetBounds, p);
    }

    @Override
    public void drawSprites(Sprite texture, float[] coords, int start, int count, float opacity)
    {
        for (int i = 0; i < (count >> 1); i++)
        {
            int offset = start + (i << 1);
            float x = coords[offset];
            float y = coords[offset + 1];
            drawSprite(texture, x, y, opacity);
        }
    }

    @Override
    public void drawText(Text fontStyle, float x, float y, int antiAliasing, String string)
    {
        throw new NullPointerException();
    }

    @Override
    public void drawTexture(Sprite sprite, float x1, float y1, float x2, float y2, float opacity)
    {
        AndroidBitmap androidBitmap = (AndroidBitmap) sprite;
        // need to mirror texture

        boolean mirrorX = x1 > x2;
        // A reversed pair of coordinates means the texture should be flipped along that axis.
        boolean mirrorY = y1 > y2;

        Paint p = tempPaint;
        p.setAlpha((int) (opacity * 255));
        RectF destinationBounds = tempRect;

        if (!mirrorX && !mirrorY)
        {
            destinationBounds.set(x1, y1, x2, y2);
            canvas.drawBitmap(androidBitmap.bitmap, androidBitmap.bounds, destinationBounds, p);
        }
        else
        {
            Canvas canvas = this.canvas;
            // The flips are applied as canvas transforms, so save and restore keep them from
            // leaking into later draws.
            canvas.save();

            float tmpX1 = x1;
            float tmpX2 = x2;
            if (mirrorX)
            {
                tmpX1 = x2;
                tmpX2 = x1;

                // Flipping about the horizontal midpoint keeps the image in place while mirroring
                // it; with x1=100 and x2=20 the bitmap fills 20..100 scaled by -1 around x=60.
                canvas.scale(-1.0f, 1.0f, (x2 + x1) / 2.0f, 0);
            }

            float tmpY1 = y1;
            float tmpY2 = y2;
            if (mirrorY)
            {
                tmpY1 = y2;
                tmpY2 = y1;

                canvas.scale(1.0f, -1.0f, 0, (y1 + y2) / 2.0f);
            }

            // Coordinates are swapped into ascending order because drawBitmap expects a
            // non-inverted destination rectangle; the scale above supplies the mirroring.
            destinationBounds.set(tmpX1, tmpY1, tmpX2, tmpY2);
            canvas.drawBitmap(androidBitmap.bitmap, androidBitmap.bounds, destinationBounds, p);

            canvas.restore();
        }
    }

    @Override
    public void drawTexture(Sprite texture, float[] coords, int start, int count, float opacity)
    {
        for (int i = 0; i < (count >> 2); i++)
        {
            int offset = start + (i << 2);
            float x1 = coords[offset];
            float y1 = coords[offset + 1];
            float x2 = coords[offset + 2];
            float y2 = coords[offset + 3];
            drawTexture(texture, x1, y1, x2, y2, opacity);
        }
    }

    @Override
    public void drawTrianglesStrip(float[] coords, int start, int count, BrushStyle brush)
    {
        // The first pair of floats seeds the strip, and the loop adds one triangle per remaining
        // point; count must be at least 2 because coords[start + 1] is read unconditionally.
        LineBatch b = beginTrianglesStrip(brush, coords[start], coords[start + 1]);
        for (int i = 1; i < (count >> 1); i++)
        {
            int offset = start + (i << 1);
            float x = coords[offset];
            float y = coords[offset + 1];
            // add the triangle formed by the last two points and the new one
            TriangleStripState state = (TriangleStripState) b;
            Path path = state.path;
            // Each triangle is closed back to its first vertex; for points A, B, C the loop first
            // adds the degenerate A, A, B and then A, B, C.
            path.moveTo(state.x1, state.y1);
            path.lineTo(state.x2, state.y2);
            path.lineTo(x, y);
            path.lineTo(state.x1, state.y1);
            // Shift the window so the last two vertices become the base of the next triangle.
            state.x1 = state.x2;
            state.y1 = state.y2;
            state.x2 = x;
            state.y2 = y;
        }
        TriangleStripState state = (TriangleStripState) b;
        AndroidBrush stripBrush = state.brush;
        Canvas stripCanvas = state.renderer.canvas;
        Path stripPath = state.path;
        // Gradient brushes size their shader to the whole path or the canvas before filling; solid
        // brushes draw with their preset paint.
        switch (stripBrush.style) {
            case 0:
                stripBrush.initPaintForPath(stripCanvas, stripPath);
                stripCanvas.drawPath(stripPath, stripBrush.paint);
                break;
            case 1:
                stripBrush.initPaintForPath(stripCanvas, stripPath);
                stripCanvas.drawPath(stripPath, stripBrush.paint);
                break;
            default:
                stripCanvas.drawPath(stripPath, stripBrush.paint);
                break;
        }
        // Reset empties the shared path so the next strip starts with no triangles.
        stripPath.reset();
    }

    @Override
    public void fillRect(float left, float top, float right, float bottom, BrushStyle brush)
    {
        RectF rect = tempRect;
        rect.set(left, top, right, bottom);
        // Sorting makes width and height non-negative, which the per-primitive gradient sizing in
        // initPaintForRect depends on.
        rect.sort();
        AndroidBrush androidBrush = (AndroidBrush) brush;
        Canvas canvas = this.canvas;
        switch (androidBrush.style) {
            case 0:
                androidBrush.initPaintForRect(canvas, rect);
                canvas.drawRect(rect, androidBrush.paint);
                break;
            case 1:
                androidBrush.initPaintForRect(canvas, rect);
                canvas.drawRect(rect, androidBrush.paint);
                break;
            default:
                canvas.drawRect(rect, androidBrush.paint);
                break;
        }
    }

    @Override
    public void fillRects(float[] coords, int start, int count, BrushStyle brush)
    {
        // Groups of four floats give one rectangle each, and each is sorted independently by
        // fillRect.
        for (int i = 0; i < (count >> 2); i++)
        {
            int offset = start + (i << 2);
            float x1 = coords[offset];
            float y1 = coords[offset + 1];
            float x2 = coords[offset + 2];
            float y2 = coords[offset + 3];
            fillRect(x1, y1, x2, y2, brush);
        }
    }

    @Override
    public int getViewportHeight()
    {
        return viewportHeight;
    }

    @Override
    public int getViewportWidth()
    {
        return viewportWidth;
    }
}
