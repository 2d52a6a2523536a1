/*
 * Draws pen primitives straight through Canvas calls using the paint held by the PrimitiveDrawer
 * base class, which must be an android.graphics.Paint because every method casts it.
 */
package canvas;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import primitives.PrimitiveDrawer;

public final class DirectPrimitiveDrawer extends PrimitiveDrawer
{
    public DirectPrimitiveDrawer(Object penPaint, int invCirclePrecision)
    {
        super(penPaint, invCirclePrecision);
    }

    @Override
    public void drawLine(Canvas canvas, float x1, float y1, float x2, float y2)
    {
        canvas.drawLine(x1, y1, x2, y2, (Paint) drawPaint);
    }

    @Override
    public void drawLines(Canvas canvas, float[] pts, int start, int count)
    {
        // count is the number of floats, four per segment, as Canvas.drawLines expects.
        canvas.drawLines(pts, start, count, (Paint) drawPaint);
    }

    @Override
    public void drawLinesStrip(Canvas canvas, float[] pts, int start, int count)
    {
        // A strip of points P0..Pn is drawn as two drawLines passes; with four points (count 8)
        // the first pass draws P0-P1 and P2-P3, and the pass starting one point later draws P1-P2.
        if (count % 4 == 0)
        {
            canvas.drawLines(pts, start, count, (Paint) drawPaint);
            // shifted by one point to draw the connecting segments
            canvas.drawLines(pts, start + 2, count - 4, (Paint) drawPaint);
        }
        else
        {
            // For an odd number of points, such as three (count 6), the first pass draws P0-P1 and
            // the second, one point later, draws P1-P2.
            canvas.drawLines(pts, start, count - 2, (Paint) drawPaint);
            canvas.drawLines(pts, start + 2, count - 2, (Paint) drawPaint);
        }
    }

    @Override
    public void drawOval(Canvas canvas, RectF oval)
    {
        canvas.drawOval(oval, (Paint) drawPaint);
    }

    @Override
    public void drawRect(Canvas canvas, float left, float top, float right, float bottom)
    {
        canvas.drawRect(left, top, right, bottom, (Paint) drawPaint);
    }
}
