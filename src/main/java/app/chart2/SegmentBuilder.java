/*
 * Contract for turning tick coordinates into flat float buffers: line segments spanning a size,
 * and band rectangles that take an even-first flag and the axis.
 */
package app.chart2;

import com.ixvevio.core.model.FloatValues;

public interface SegmentBuilder {
   void buildLines(FloatValues lines, FloatValues coords, int size);

   void buildSegments(FloatValues rects, FloatValues coords, int size, boolean firstBandEven, Axis axis);
}
