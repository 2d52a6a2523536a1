/*
 * Layer that draws axis labels through a canvas texture cached in the render context under this
 * layer's own key. On each draw with at least one recorded label start, it fetches a
 * viewport-sized texture from the cache or creates and stores one. The draw callback then paints
 * onto that texture, and the texture is drawn over the whole viewport. dispose frees the label
 * list and both index buffers.
 */
package app.chart2;

import app.camera.utils.IconCache;
import app.dispatch.CanvasDrawCallback;
import app.framework.BaseRenderer;
import app.framework.Disposable;
import app.render.CanvasTexture;
import app.render.DrawingContext;
import app.render.RenderContext;
import app.render.RenderContextImpl;
import app.render.SpriteCacheKey;

import android.graphics.Paint;
import android.text.TextPaint;

import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;

import java.util.ArrayList;

public final class LabelTextureLayer extends ChartLayer {
   public final int alignment;
   public final TextPaint textPaint = new TextPaint();
   public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
   public final SpriteCacheKey textureKey = new SpriteCacheKey();
   public final ArrayList labels = new ArrayList<>();
   public final IntegerValues labelStarts = new IntegerValues();
   public final FloatValues labelPositions = new FloatValues();
   public Integer labelCount = 0;
   public final CanvasDrawCallback drawCallback = new CanvasDrawCallback(this, 15);

   public LabelTextureLayer(int alignment) {
      this.alignment = alignment;
   }

   @Override
   public final void dispose() {
      AxisUtil.disposeAll(this.labels);
      this.labelStarts.disposeItems();
      this.labelPositions.disposeItems();
   }

   @Override
   public final void onDraw(DrawingContext drawingContext, RenderContext renderContext) {
      // While labelStarts is empty, nothing is drawn and no texture is fetched or created.
      if (this.labelStarts.size() > 0) {
         int viewportWidth = drawingContext.getViewportWidth();
         int viewportHeight = drawingContext.getViewportHeight();
         SpriteCacheKey key = this.textureKey;
         // The lookup uses the key and the current viewport size; a null result leads to a fresh
         // texture of that size.
         CanvasTexture texture = (CanvasTexture) IconCache.getCachedTexture(renderContext, key, viewportWidth, viewportHeight, CanvasTexture.class);
         if (texture == null) {
            texture = renderContext.createCanvasTexture(viewportWidth, viewportHeight);
            // The value that put returns for this key is handed to tryDispose, so a texture it
            // displaces gets released.
            BaseRenderer.tryDispose((Disposable) ((RenderContextImpl) renderContext).textureCache.put(key, texture));
         }

         // Painting happens before the texture is drawn to the viewport at (0,0) with the
         // viewport's full size.
         drawingContext.drawCanvasTexture(texture, this.drawCallback);
         drawingContext.drawTexture(texture, 0.0F, 0.0F, viewportWidth, viewportHeight);
      }
   }
}
