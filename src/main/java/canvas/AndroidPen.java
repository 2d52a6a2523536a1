/*
 * Turns a BorderStyle into a configured stroke Paint plus a PrimitiveDrawer that draws lines,
 * ovals and rectangles with it. Dashed styles get a path-based drawer and others a drawer that
 * calls the canvas directly. Gradient pens re-initialize their shader against the canvas size each
 * time applyPaint runs, which the renderer does before every stroke.
 */
package canvas;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.render.BorderStyle;
import app.render.GradientStroke;
import app.render.LineStyle;
import primitives.PrimitiveDrawer;

public final class AndroidPen extends AndroidPaintBase implements LineStyle
{
    public final BorderStyle pen;
    public final float thickness;
    public final PrimitiveDrawer primitiveDrawer;
    // 0 = gradient stroke, 1 = plain stroke
    public final int penType;

    public AndroidPen(BorderStyle pen, float thickness, int penType)
    {
        this.penType = penType;
        this.pen = pen;
        this.thickness = thickness;
        // The dash array decides which drawer is used; fewer than two entries counts as a solid
        // line.
        float[] dashArray = pen.strokeDashArray;
        // dashed pattern should have at least two values
        boolean dashedLinePattern = dashArray != null && dashArray.length >= 2;
        pen.isVisible();
        // The paint is configured once here; only gradient pens touch it again later.
        pen.initPaint(paint, thickness);
        // Dashed lines go through a Path so each shape is stroked as one continuous outline rather
        // than separate canvas calls.
        this.primitiveDrawer = dashedLinePattern ? new PathPrimitiveDrawer(paint) : new DirectPrimitiveDrawer(paint, 4);
    }

    private void prepareCanvas(Canvas canvas)
    {}

    @Override
    public int getColor()
    {
        return this.pen.getColor();
    }

    @Override
    public void dispose()
    {
        //NOP
    }

    /**
     * Equality uses thickness and the wrapped style only; penType and the drawer follow from the
     * style.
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

        AndroidPen that = (AndroidPen) o;

        if (Float.compare(that.thickness, thickness) != 0)
        {
            return false;
        }
        return pen.equals(that.pen);
    }

    @Override
    public int hashCode()
    {
        int result = pen.hashCode();
        // Positive zero maps to 0 as in Float.hashCode, keeping the hash consistent with equals.
        result = 31 * result + (thickness != +0.0f ? Float.floatToIntBits(thickness) : 0);
        return result;
    }

    @Override
    public float getThickness()
    {
        // Reads thickness from the wrapped BorderStyle.
        return pen.thickness;
    }

    public void applyPaint(Canvas canvas)
    {
        // Only penType 0 has a case; plain pens fall through with the paint left as built in the
        // constructor.
        switch (penType) {
            case 0: {
                Paint paint1 = paint;
                GradientStroke gradientStroke = (GradientStroke) pen;
                // The gradient spans the full canvas from its origin, so every stroke with this
                // pen shares one gradient regardless of where it is drawn.
                gradientStroke.gradientStyle.initPaint(paint1, 0, 0, canvas.getWidth(), canvas.getHeight());
                // Set after initPaint so the gradient setup cannot leave the paint in fill mode.
                paint1.setStyle(Paint.Style.STROKE);
            }
        }
    }
}
