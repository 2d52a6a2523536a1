/*
 * Render callback that draws one part of an AxisDrawingParts, chosen by mode. Mode 0 fills the
 * band rectangles with the axis fill brush, and mode 1 strokes the minor grid lines with
 * bottomLineStyle. Any other mode strokes the major grid lines with lineStyle. Each branch reads
 * the brush or style from the axis on every call and draws nothing when its buffer is empty or the
 * brush or style is not visible.
 */
package app.chart2;

import app.callbacks.RenderCallback;
import app.render.BorderStyle;
import app.render.Brush;
import app.render.DrawingContext;
import app.render.FillMode;
import app.render.RenderContext;
import app.render.RenderContextImpl;

import com.ixvevio.core.model.FloatValues;

public final class SeriesRenderer implements RenderCallback {
   public final int mode;
   public final AxisDrawingParts parts;

   public SeriesRenderer(AxisDrawingParts parts, int mode) {
      this.mode = mode;
      this.parts = parts;
   }

   @Override
   public final void render(Object target, Object context) {
      switch (this.mode) {
         case 0: {
            DrawingContext drawingContext = (DrawingContext) target;
            RenderContext renderContext = (RenderContext) context;
            AxisDrawingParts parts = this.parts;
            Brush brush = (Brush) ((AxisCore) parts.axis).fillBrush.value;
            FloatValues rects = parts.bandRects;
            // The brush is dereferenced once rects exist, so a null fillBrush value throws at that
            // point.
            if (rects.size() > 0 && brush.isVisible()) {
               // The whole buffer is drawn from offset 0, with its float count as the length.
               drawingContext.fillRects(rects.getItemsArray(), 0, rects.size(), ((RenderContextImpl) renderContext).createBrush(brush, FillMode.PerPrimitive));
            }
            return;
         }
         case 1: {
            DrawingContext drawingContext = (DrawingContext) target;
            RenderContext renderContext = (RenderContext) context;
            AxisDrawingParts parts = this.parts;
            BorderStyle style = (BorderStyle) ((AxisCore) parts.axis).bottomLineStyle.value;
            FloatValues lines = parts.minorGridLines;
            if (lines.size() > 0 && style.isVisible()) {
               drawingContext.drawLines(lines.getItemsArray(), 0, lines.size(), ((RenderContextImpl) renderContext).createPen(style, 1.0F));
            }
            return;
         }
         default: {
            DrawingContext drawingContext = (DrawingContext) target;
            RenderContext renderContext = (RenderContext) context;
            AxisDrawingParts parts = this.parts;
            BorderStyle style = (BorderStyle) ((AxisCore) parts.axis).lineStyle.value;
            FloatValues lines = parts.majorGridLines;
            if (lines.size() > 0 && style.isVisible()) {
               drawingContext.drawLines(lines.getItemsArray(), 0, lines.size(), ((RenderContextImpl) renderContext).createPen(style, 1.0F));
            }
            return;
         }
      }
   }
}
