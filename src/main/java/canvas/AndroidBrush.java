/*
 * Fills shapes with a solid color, linear gradient or radial gradient by configuring the inherited
 * Paint from a Brush description. Gradient brushes re-run the Brush's initPaint before every fill,
 * sized either to the shape being drawn or to the whole canvas depending on the FillMode. Solid
 * brushes draw with the paint exactly as it was set up when the brush was created. Equality and
 * hashing cover the brush description, opacity and fill mode only.
 */
package canvas;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import app.render.AccountDeleteError;
import app.render.Brush;
import app.render.BrushStyle;
import app.render.DiagnosisContactSupportChanged;
import app.render.FillMode;
import app.render.RadialGradientStyle;

public final class AndroidBrush extends AndroidPaintBase implements BrushStyle
{
    public final Brush brushStyle;
    public final float opacity;
    public final FillMode shadingMode;
    /**
     * Scratch rectangle reused by initPaintForPath to receive path bounds, so its contents change
     * on every per-primitive path fill.
     */
    public final RectF bounds = new RectF();

    // 0 = linear gradient, 1 = radial gradient, 2 = solid color
    public final int style;

    public AndroidBrush(Brush brushStyle, FillMode shadingMode, int style)
    {
        this.style = style;
        this.brushStyle = brushStyle;
        // Opacity is always 1.0 here; it is still passed to initPaint and compared in equals and
        // hashCode.
        opacity = 1.0f;
        this.shadingMode = shadingMode;
    }

    /**
     * Returns the first gradient stop for gradient brushes, so a multi-color gradient reports only
     * its starting color.
     */
    @Override
    public int getColor()
    {
        switch (style) {
            case 0:
                DiagnosisContactSupportChanged linearGradientStyle = (DiagnosisContactSupportChanged) brushStyle;
                return linearGradientStyle.gradientColors[0];
            case 1:
                RadialGradientStyle radialGradientStyle = (RadialGradientStyle) brushStyle;
                return radialGradientStyle.colors[0];
            default:
                AccountDeleteError solidBrush = (AccountDeleteError) brushStyle;
                return solidBrush.color;
        }
    }

    @Override
    public void dispose()
    {
    }

    /**
     * Casts to int truncate, so a path bounded by (10.7, 20.2)-(50.9, 40.5) yields x=10, y=20,
     * w=40, h=20 for the gradient area.
     */
    public void initPaintForPath(Canvas canvas, Path path)
    {
        if (shadingMode == FillMode.PerPrimitive)
        {
            // gradient is oriented based on the path's bounding box
            path.computeBounds(bounds, true);
            int w = (int) (bounds.width());
            int h = (int) (bounds.height());

            brushStyle.initPaint(paint, opacity, (int) bounds.left, (int) bounds.top, w, h);
        }
        else
        {
            // gradient is oriented based on the entire canvas dimensions
            int scw = canvas.getWidth();
            int sch = canvas.getHeight();
            brushStyle.initPaint(paint, opacity, 0, 0, scw, sch);
        }
    }

    /**
     * The rectangle should already be sorted so that width and height are non-negative; fillRect
     * does this before calling.
     */
    public void initPaintForRect(Canvas canvas, RectF rectF)
    {
        if (shadingMode == FillMode.PerPrimitive)
        {
            // gradient is oriented based on the rectangle dimensions
            int x = (int) rectF.left;
            int y = (int) rectF.top;
            int w = (int) rectF.width();
            int h = (int) rectF.height();

            brushStyle.initPaint(paint, opacity, x, y, w, h);
        }
        else
        {
            // gradient is oriented based on the entire canvas dimensions
            int scw = canvas.getWidth();
            int sch = canvas.getHeight();
            brushStyle.initPaint(paint, opacity, 0, 0, scw, sch);
        }
    }

    /**
     * Gradient styles re-initialize the paint for this oval's rectangle before drawing; the solid
     * style skips that because its color was set at creation.
     */
    public void fillShape(Canvas canvas, RectF rectF)
    {
        switch (style) {
            case 0: {
                initPaintForRect(canvas, rectF);
                canvas.drawOval(rectF, paint);
                break;
            }
            case 1: {
                initPaintForRect(canvas, rectF);
                canvas.drawOval(rectF, paint);
                break;
            }
            default: {
                canvas.drawOval(rectF, paint);
                break;
            }
        }
    }

    /**
     * The style code and the bounds scratch rectangle take no part in equality.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        AndroidBrush that = (AndroidBrush) o;

        if (Float.compare(that.opacity, opacity) != 0)
        {
            return false;
        }
        if (!brushStyle.equals(that.brushStyle))
        {
            return false;
        }
        return shadingMode == that.shadingMode;
    }

    @Override
    public int hashCode()
    {
        int result = brushStyle.hashCode();
        // Mirrors Float.hashCode handling of positive zero so that equal brushes hash equally;
        // equals uses Float.compare, which also separates 0.0f from -0.0f.
        result = 31 * result + (opacity != +0.0f ? Float.floatToIntBits(opacity) : 0);
        result = 31 * result + shadingMode.hashCode();
        return result;
    }
}
