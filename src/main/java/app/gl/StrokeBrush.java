/*
 * Base for stroke styles. It copies width, anti-aliasing and the dash array from a border style.
 * When at least two dash lengths are given, it bakes the pattern into a 256×1 texture of opaque
 * and transparent pixels and keeps the pattern's total length in dashPatternLength. Subclasses add
 * the color source and extend equals and hashCode.
 */
package app.gl;

import android.graphics.Bitmap;

import app.core.BaseRenderer;
import app.render.BorderStyle;
import app.render.LineStyle;

import java.util.Arrays;

public abstract class StrokeBrush extends BaseRenderer implements LineStyle {

    public final float thickness;

    public final boolean antiAliasing;

    public final float[] strokeDashArray;

    public final TextureImage dashTexture;

    public final float dashPatternLength;

    public final boolean hasDashes;

    public StrokeBrush(BorderStyle borderStyle) {
        boolean z = true;
        this.thickness = borderStyle.thickness;
        this.antiAliasing = borderStyle.antiAliasing;
        float[] dashArray = borderStyle.strokeDashArray;
        this.strokeDashArray = dashArray;
        // A null or one-entry array means a solid stroke: no texture is made and the pattern
        // length stays 0.
        if (dashArray == null || dashArray.length < 2) {
            z = false;
        }
        this.hasDashes = z;
        if (z) {
            int length = dashArray.length;
            float total = 0.0f;
            for (int i = 0; i < length; i++) {
                total += dashArray[i];
            }
            this.dashPatternLength = total;
            float[] dashes = this.strokeDashArray;
            // Pixel positions at which the dash pattern toggles between on and off
            int[] stops = new int[dashes.length];
            int textureWidth = 256;
            int dashCount = dashes.length;
            float cumulative = 0.0f;
            for (int i = 0; i < dashCount; i++) {
                cumulative += dashes[i];
                // Stops are scaled to the 256 texels. For dashes {10, 30}, total is 40 and the
                // stops are 64 and 256, so texels 0–63 are on and 64–255 are off. cumulative is
                // summed in the same order as total, so the last stop is exactly 256 and x never
                // reaches it.
                stops[i] = (int) ((cumulative / total) * textureWidth);
            }
            int[] pixels = new int[textureWidth];
            int stopIndex = 0;
            boolean visible = true;
            for (int x = 0; x < textureWidth; x++) {
                if (x == stops[stopIndex]) {
                    visible = !visible;
                    stopIndex++;
                }
                if (visible) {
                    // -1 has every bit set, which is an opaque white ARGB pixel; 0 is fully
                    // transparent.
                    pixels[x] = -1;
                } else {
                    pixels[x] = 0;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, 256, 1, Bitmap.Config.ARGB_8888);
            this.dashTexture = new TextureImage(bitmap);
            // The dash texture has already copied the pixels, so the bitmap can be recycled here.
            bitmap.recycle();
        } else {
            this.dashTexture = null;
            this.dashPatternLength = 0.0f;
        }
    }

    @Override
    public void dispose() {
        if (this.dashTexture != null) {
            this.dashTexture.dispose();
        }
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        // Comparing exact classes keeps a StrokeColorBrush from equaling a TexturedStrokeBrush
        // that has the same stroke fields.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        StrokeBrush strokeBrush = (StrokeBrush) obj;
        if (Float.compare(strokeBrush.thickness, this.thickness) != 0 || this.antiAliasing != strokeBrush.antiAliasing || !Arrays.equals(this.strokeDashArray, strokeBrush.strokeDashArray)) {
            z = false;
        }
        return z;
    }

    @Override
    public final float getStrokeWidth() {
        return this.thickness;
    }

    @Override
    public int hashCode() {
        float f = this.thickness;
        return Arrays.hashCode(this.strokeDashArray) + (((f != 0.0f ? Float.floatToIntBits(f) : 0) * 31) + (this.antiAliasing ? 1 : 0)) * 31;
    }
}
