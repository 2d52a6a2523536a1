/*
 * Draws a fixed string with a supplied TextPaint, centred horizontally by StaticLayout's
 * ALIGN_CENTER across the canvas width and vertically by offsetting the layout by half the
 * leftover canvas height.
 */
package app.chart;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public final class TextDrawable extends Drawable {
    public final String text;
    public final TextPaint textPaint;

    public TextDrawable(String text, TextPaint textPaint) {
        // The TextPaint is stored as the same object, so setAlpha and setColorFilter also change
        // it for anyone else holding it.
        this.text = text;
        this.textPaint = textPaint;
    }

    @Override
    public final void draw(Canvas canvas) {
        Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;

        // Built on every draw with a spacing multiplier of 1, 1 extra pixel of spacing and no font
        // padding, wrapping lines at the canvas width.
        StaticLayout staticLayout = new StaticLayout(text, textPaint, canvas.getWidth(), alignment, 1f, 1f, false);

        // Get the y offset so we can center the text in our canvas
        float bottomPadding = (canvas.getHeight() / 2f) - (staticLayout.getHeight() / 2f);

        // Move the text to be in our canvas
        float x = 0f;
        // Example: a 200 px tall canvas and a 40 px tall layout give y = 100 - 20 = 80. Text
        // taller than the canvas gives a negative offset.
        float y = bottomPadding;

        // save and restore undo the translate, so the canvas returns to its caller unchanged.
        canvas.save();
        canvas.translate(x, y);
        staticLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    public final void setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        // Always reported as translucent, because glyphs leave the background visible around them.
        return PixelFormat.TRANSLUCENT;
    }
}
