/*
 * Layer that draws axis tick marks as line segments, minor first and major on top, each with its
 * own border style. buildSegments turns a list of tick coordinates into a flat segment array. It
 * chooses the direction and the edge from the alignment the layer was built with. The static
 * builders write four floats per coordinate. dispose frees both buffers and drops the styles.
 */
package app.chart2;

import app.render.BorderStyle;
import app.render.DrawingContext;
import app.render.RenderContext;
import app.render.RenderContextImpl;

import com.ixvevio.core.model.FloatValues;

public final class LineLayer extends ChartLayer {
   public BorderStyle majorLineStyle;
   public BorderStyle minorLineStyle;
   public float majorTickSize;
   public float minorTickSize;
   public final int alignment;
   public final FloatValues majorLines = new FloatValues();
   public final FloatValues minorLines = new FloatValues();

   public LineLayer(int alignment) {
      this.alignment = alignment;
   }

   // Horizontal segments (start, coord)-(end, coord) for every coordinate
   public static void buildHorizontalLines(FloatValues lines, FloatValues coords, float start, float end, float offset) {
      int size = coords.size();
      // The output is resized to exactly four floats per coordinate, so an empty coordinate list
      // leaves it empty.
      lines.setSize(size * 4);
      float[] coordItems = coords.getItemsArray();
      float[] lineItems = lines.getItemsArray();
      int index = 0;
      for (int i = 0; i < size; i++) {
         // The offset is subtracted to make coordinates local to this layer; for example, coord
         // 50, offset 10, start 0 and end 6 give the segment (0,40)-(6,40).
         float coord = coordItems[i] - offset;
         lineItems[index] = start;
         lineItems[index + 1] = coord;
         int lastIndex = index + 3;
         lineItems[index + 2] = end;
         index += 4;
         lineItems[lastIndex] = coord;
      }
   }

   public static void drawSegments(DrawingContext drawingContext, RenderContext renderContext, FloatValues lines, BorderStyle style) {
      // Drawing is skipped when the buffer is empty or the style is not visible. The style is
      // dereferenced once the buffer has data, so a null style throws then.
      if (lines.size() > 0 && style.isVisible()) {
         // The count passed is the number of floats, four per segment.
         drawingContext.drawLines(lines.getItemsArray(), 0, lines.size(), ((RenderContextImpl) renderContext).createPen(style, 1.0F));
      }
   }

   // Vertical segments (coord, start)-(coord, end) for every coordinate
   public static void buildVerticalLines(FloatValues lines, FloatValues coords, float start, float end, float offset) {
      int size = coords.size();
      lines.setSize(size * 4);
      float[] coordItems = coords.getItemsArray();
      float[] lineItems = lines.getItemsArray();
      int index = 0;
      for (int i = 0; i < size; i++) {
         // For example, coord 30, offset 0, start 100 and end 94 give the segment
         // (30,100)-(30,94).
         float coord = coordItems[i] - offset;
         lineItems[index] = coord;
         lineItems[index + 1] = start;
         int lastIndex = index + 3;
         lineItems[index + 2] = coord;
         index += 4;
         lineItems[lastIndex] = end;
      }
   }

   @Override
   public final void dispose() {
      this.majorLines.disposeItems();
      this.minorLines.disposeItems();
      this.majorLineStyle = null;
      this.minorLineStyle = null;
   }

   @Override
   public final void onDraw(DrawingContext drawingContext, RenderContext renderContext) {
      drawSegments(drawingContext, renderContext, this.minorLines, this.minorLineStyle);
      // Major lines are drawn after minor ones, so they cover them where the two overlap.
      drawSegments(drawingContext, renderContext, this.majorLines, this.majorLineStyle);
   }

   public final void buildSegments(FloatValues lines, FloatValues coords, float tickSize, int width, int height, float offset) {
      // Alignment 0 draws ticks up from the bottom edge, 1 rightward from the left edge, and 2
      // leftward from the right edge; any other value draws them down from the top edge. For
      // example, height 40 and tickSize 5 under alignment 0 span y from 40 to 35.
      switch (this.alignment) {
         case 0: {
            float bottom = height;
            buildVerticalLines(lines, coords, bottom, bottom - tickSize, offset);
            return;
         }
         case 1:
            buildHorizontalLines(lines, coords, 0.0F, tickSize, offset);
            return;
         case 2: {
            float right = width;
            buildHorizontalLines(lines, coords, right, right - tickSize, offset);
            return;
         }
         default:
            buildVerticalLines(lines, coords, 0.0F, tickSize, offset);
            return;
      }
   }
}
