/*
 * Maps platform-independent brush, pen and texture descriptions to the Android canvas types.
 * Brushes get a style code from their concrete class (solid 2, linear 0, radial 1), and pens get a
 * type code (plain 1, gradient 0); these codes select the drawing paths in AndroidBrush,
 * AndroidPen and AndroidCanvasRenderer. Textures are either new blank bitmaps or crops of an
 * existing bitmap, and any unrecognized brush or pen type is rejected with an exception.
 */
package canvas;

import android.graphics.Bitmap;
import android.graphics.RectF;

import app.render.AccountDeleteError;
import app.render.BorderStyle;
import app.render.Brush;
import app.render.BrushStyle;
import app.render.CanvasTexture;
import app.render.DeleteCredentials;
import app.render.DiagnosisContactSupportChanged;
import app.render.FillMode;
import app.render.GradientStroke;
import app.render.LineStyle;
import app.render.RadialGradientStyle;
import app.render.RenderContextImpl;
import app.render.Texture;
import util.ViewBindings;

public final class AndroidGraphicsFactory extends RenderContextImpl
{
    @Override
    public CanvasTexture createTexture(int width, int height)
    {
        return new AndroidBitmap(width, height);
    }

    @Override
    public Texture createTextureFromBitmap(Bitmap bitmap, RectF textureBounds)
    {
        // textureBounds are fractions of the bitmap size, converted to pixels by the AndroidBitmap
        // constructor.
        return new AndroidBitmap(bitmap, textureBounds);
    }

    @Override
    public BrushStyle createBrush(Brush solidColor, FillMode shadingMode)
    {
        BrushStyle brushStyle;
        if (solidColor instanceof AccountDeleteError)
        {
            AccountDeleteError solidBrush = (AccountDeleteError) solidColor;
            AndroidBrush androidBrush = new AndroidBrush(solidBrush, shadingMode, 2);
            // The solid color is written into the paint once, at full opacity, because solid
            // brushes never re-initialize their paint when drawing.
            androidBrush.paint.setColor(ViewBindings.applyOpacity(solidBrush.color, 1.0f));
            brushStyle = androidBrush;
        }
        else if (solidColor instanceof DiagnosisContactSupportChanged)
        {
            DiagnosisContactSupportChanged linearGradientStyle = (DiagnosisContactSupportChanged) solidColor;
            // Gradient brushes leave the paint unset here; it is filled in per draw call.
            brushStyle = new AndroidBrush(linearGradientStyle, shadingMode, 0);
        }
        else if (solidColor instanceof RadialGradientStyle)
        {
            RadialGradientStyle radialGradientStyle = (RadialGradientStyle) solidColor;
            brushStyle = new AndroidBrush(radialGradientStyle, shadingMode, 1);
        }
        else
        {
            // Any Brush of another class fails here, so new brush types need a branch and a style
            // code.
            throw new IllegalArgumentException("Unsupported brush style");
        }
        return brushStyle;
    }

    @Override
    public LineStyle createPen(BorderStyle gradient, float thickness)
    {
        LineStyle result;
        if (gradient instanceof DeleteCredentials)
        {
            DeleteCredentials simpleStroke = (DeleteCredentials) gradient;
            // Plain strokes get type 1, which makes applyPaint leave the paint unchanged.
            result = new AndroidPen(simpleStroke, thickness, 1);
        }
        else if (gradient instanceof GradientStroke)
        {
            GradientStroke gradientStroke = (GradientStroke) gradient;
            result = new AndroidPen(gradientStroke, thickness, 0);
        }
        else
        {
            // Pens of any other BorderStyle class are rejected rather than drawn with a default.
            throw new UnsupportedOperationException("Unsupported pen style");
        }
        return result;
    }
}
