/*
 * Builds and holds the geometry for an axis's background bands and grid lines, which three
 * SeriesRenderer callbacks later draw. updateGeometry clears the three buffers and reads the tick
 * coordinates from the axis's auto-range calculator. It picks a builder and a span by orientation,
 * then fills bands from the major ticks, the minor grid from the minor ticks and the major grid
 * from the major ticks. Each buffer is filled only when its visibility flag is on and it has
 * ticks. releaseBuffers frees the buffers on detach or dispose.
 */
package app.chart2;

import app.coords.TickCoordinates;
import app.helpers.Predicate;
import app.media.SharedDelegate;
import app.ticks.TickState;

import com.ixvevio.core.model.FloatValues;

public final class AxisDrawingParts extends AttachableRenderer {
   public static final Predicate segmentBuilder = new Predicate(5);
   public static final SharedDelegate barBuilder = new SharedDelegate(5);
   // Данные тиков и сетка для текущей перерисовки графика
   public final FloatValues bandRects = new FloatValues();
   public final FloatValues minorGridLines = new FloatValues();
   public final FloatValues majorGridLines = new FloatValues();
   public final SeriesRenderer bandsRenderer = new SeriesRenderer(this, 0);
   public final SeriesRenderer minorGridRenderer = new SeriesRenderer(this, 1);
   public final SeriesRenderer majorGridRenderer = new SeriesRenderer(this, 2);

   @Override
   public final void p() {
   }

   @Override
   public final void releaseBuffers() {
      this.bandRects.disposeItems();
      this.minorGridLines.disposeItems();
      this.majorGridLines.disposeItems();
   }

   @Override
   public final void onAxisAttached(Axis axis) {
   }

   public final void updateGeometry(int width, int height) {
      // Очистка прошлых вычислений
      this.bandRects.clear();
      FloatValues minorLines = this.minorGridLines;
      minorLines.clear();
      FloatValues majorLines = this.majorGridLines;
      majorLines.clear();

      // This method must run only while attached, because the axis is read straight from the field
      // and its tickProvider is dereferenced at once.
      AxisCore axisCore = (AxisCore) this.axis;
      TickState tickState = axisCore.tickProvider.state;
      TickCoordinates coordinates = axisCore.autoRangeCalc.coordinates;

      int majorCount = coordinates.majorTickCoords.size();
      boolean hasMajorTicks = majorCount > 0;

      FloatValues minorCoords = coordinates.minorTickCoords;
      boolean hasMinorTicks = minorCoords.size() > 0;

      // Vertical axes span the width using segmentBuilder; horizontal axes span the height using
      // barBuilder.
      int size = width;
      SegmentBuilder builder = segmentBuilder;
      if (((AxisBase) this.axis).isHorizontal()) {
         size = height;
         builder = barBuilder;
      }

      Axis currentAxis = this.axis;
      // Bands are gated by tickVisible, not by a band-specific flag. firstBandEven from the tick
      // state is passed through to the builder unchanged.
      if (((AxisCore) currentAxis).tickVisible.value && hasMajorTicks) {
         boolean firstBandEven = tickState.firstBandEven;
         builder.buildSegments(this.bandRects, coordinates.majorTickCoords, size, firstBandEven, currentAxis);
      }

      // The minor grid is gated by gridVisible, while the major grid below is gated by
      // gridLineVisible. With no ticks of a kind, that buffer stays empty after the clears above.
      if (((AxisCore) this.axis).gridVisible.value && hasMinorTicks) {
         builder.buildLines(minorLines, minorCoords, size);
      }

      if (((AxisCore) this.axis).gridLineVisible.value && hasMajorTicks) {
         builder.buildLines(majorLines, coordinates.majorTickCoords, size);
      }
   }
}
