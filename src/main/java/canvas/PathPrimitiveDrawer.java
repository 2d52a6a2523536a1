/*
 * Draws pen primitives by building them into one reusable Path, stroking it with the base class
 * paint, and rewinding it afterwards so every call starts from an empty path. Routing shapes
 * through a Path makes a batch of segments or a line strip a single draw call.
 */
package canvas;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import primitives.PrimitiveDrawer;

public final class PathPrimitiveDrawer extends PrimitiveDrawer
{
    /**
     * Shared by all draw methods of this drawer; each method leaves it empty on return.
     */
    public final Path path = new Path();

    public PathPrimitiveDrawer(Paint penPaint)
    {
        super(penPaint, 4);
    }

    @Override
    public void drawLine(Canvas canvas, float x1, float y1, float x2, float y2)
    {
        Path myPath = path;
        myPath.moveTo(x1, y1);
        myPath.lineTo(x2, y2);
        canvas.drawPath(myPath, (Paint) drawPaint);
        // rewind clears the contours but keeps the allocated storage for the next call.
        myPath.rewind();
    }

    @Override
    public void drawLines(Canvas canvas, float[] pts, int start, int count)
    {
        // Four floats make one segment, so count 10 adds two segments and ignores the last two
        // floats.
        int len = count >> 2;
        Path myPath = path;
        for (int i = 0; i < len; i++)
        {
            // Java evaluates arguments left to right, so start advances through x then y for each
            // point.
            myPath.moveTo(pts[start++], pts[start++]);
            myPath.lineTo(pts[start++], pts[start++]);
        }
        canvas.drawPath(myPath, (Paint) drawPaint);
        myPath.rewind();
    }

    @Override
    public void drawLinesStrip(Canvas canvas, float[] pts, int start, int count)
    {
        // Points are pairs of floats; the first starts the contour and each later point extends
        // it, so count 6 draws two connected segments.
        int len = count >> 1;
        Path myPath = path;
        myPath.moveTo(pts[start++], pts[start++]);
        for (int i = 1; i < len; i++)
        {
            myPath.lineTo(pts[start++], pts[start++]);
        }
        canvas.drawPath(myPath, (Paint) drawPaint);
        myPath.rewind();
    }

    @Override
    public void drawOval(Canvas canvas, RectF oval)
    {
        Path myPath = path;
        myPath.addOval(oval, Path.Direction.CW);
        canvas.drawPath(myPath, (Paint) drawPaint);
        myPath.rewind();
    }

    @Override
    public void drawRect(Canvas canvas, float left, float top, float right, float bottom)
    {
        Path myPath = path;
        myPath.addRect(left, top, right, bottom, Path.Direction.CW);
        canvas.drawPath(myPath, (Paint) drawPaint);
        myPath.rewind();
    }
}
