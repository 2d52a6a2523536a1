/*
 * Turns abstract brush and border styles into painters the GL renderer can use. Solid fills and
 * solid strokes become color objects. Gradient fills are drawn once into a 256×256 bitmap,
 * uploaded as a TextureImage and cached by the brush's hashCode. Each returned TextureBrush raises
 * its texture's refCount, so a cached texture stays alive until every brush using it is disposed.
 * The texture-creating methods issue GLES20 calls and need a current GL context.
 */
package app.gl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.SparseArray;

import app.core.BaseRenderer;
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

public final class BrushPainter extends RenderContextImpl {

    public final SparseArray textures = new SparseArray();

    // Gradient textures cached by brush hash code
    public final SparseArray brushTextures = new SparseArray();

    @Override
    public final CanvasTexture createCanvasTexture(int width, int height) {
        // Returns a texture backed by a SurfaceTexture of the requested size, whose GL texture is
        // created on the calling thread's context.
        return new SurfaceTextureImage(width, height);
    }

    @Override
    public final void dispose() {
        super.dispose();
        BaseRenderer.tryDispose(this.textures);
        BaseRenderer.tryDispose(this.brushTextures);
    }

    @Override
    public final Texture cropBitmap(Bitmap bitmap, RectF rectF) {
        // rectF is in fractions of the bitmap size, and each result is truncated to whole pixels.
        // For a 200×100 bitmap and rect (0.25, 0.5, 0.75, 1.0), the crop is x=50, y=50, width 100,
        // height 50.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        return new TextureImage(Bitmap.createBitmap(bitmap, (int) (rectF.left * width), (int) (rectF.top * height), (int) (rectF.width() * width), (int) (rectF.height() * height)));
    }

    @Override
    public final BrushStyle createBrushPainter(Brush brush, FillMode fillMode) {
        if (brush instanceof AccountDeleteError) {
            return new SolidBrush((AccountDeleteError) brush);
        }
        // The cache lookup comes before any type check, so a brush whose hashCode matches a cached
        // entry reuses that texture whatever its class.
        int hashCode = brush.hashCode();
        SparseArray sparseArray = this.brushTextures;
        TextureImage textureImage = (TextureImage) sparseArray.get(hashCode);
        if (textureImage == null) {
            if (!(brush instanceof DiagnosisContactSupportChanged) && !(brush instanceof RadialGradientStyle)) {
                throw new IllegalArgumentException("Unsupported brush style");
            }
            // Render the gradient into a 256x256 bitmap and upload it as a texture
            Paint paint = new Paint();
            Bitmap bitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            brush.initPaint(paint, 0, 0, 256, 256);
            float f = 256;
            canvas.drawRect(0.0f, 0.0f, f, f, paint);
            textureImage = new TextureImage(bitmap);
            // TextureImage has already uploaded the pixels to GL, so the bitmap is not needed
            // after this.
            bitmap.recycle();
            sparseArray.append(hashCode, textureImage);
        }
        return new TextureBrush(textureImage, fillMode, 1.0f);
    }

    @Override
    public final LineStyle createStrokePainter(BorderStyle borderStyle, float opacity) {
        if (borderStyle instanceof DeleteCredentials) {
            return new StrokeColorBrush((DeleteCredentials) borderStyle, opacity);
        }
        if (!(borderStyle instanceof GradientStroke)) {
            throw new IllegalArgumentException("Unsupported brush style");
        }
        // Gradient strokes are not cached: every call renders and uploads a new 256×256 texture,
        // which the returned TexturedStrokeBrush owns through its TextureBrush.
        Paint paint = new Paint();
        Bitmap bitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ((GradientStroke) borderStyle).gradientStyle.initPaint(paint, 0, 0, 256, 256);
        float size = 256;
        canvas.drawRect(0.0f, 0.0f, size, size, paint);
        TextureImage textureImage = new TextureImage(bitmap);
        bitmap.recycle();
        return new TexturedStrokeBrush(borderStyle, new TextureBrush(textureImage, FillMode.PerScreen, opacity));
    }
}
