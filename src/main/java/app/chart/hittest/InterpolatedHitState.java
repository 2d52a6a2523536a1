/*
 * Refines a line-series hit by interpolating between neighbouring points. After the base state is
 * filled and z is true, it finds the usable points on either side of the hit and picks the segment
 * nearer the touch. It then computes the y on that segment at the touch x and converts the
 * resulting screen position into data values through the axis transforms and the series'
 * converters. pointsBuffer supplies the two PointF endpoints, which are reused on every call.
 */
package app.chart.hittest;

import android.graphics.PointF;

import com.ixvevio.charting.visuals.renderableSeries.n_2;
import com.ixvevio.core.model.FloatValues;

import app.chart.data.SeriesRenderData;

import app.chart.convert.ValueConverter;

import app.chart.axis.AxisTransform;

import app.camera.utils.GeometryUtil;

import app.util.Mutex;

import app.chart.render.LineSeriesData;

import app.drawable2.RangeUtil;

public final class InterpolatedHitState extends HitState {
    public final Mutex pointsBuffer;

    public InterpolatedHitState(n_2 renderableSeriesImpl) {
        super(renderableSeriesImpl);
        this.pointsBuffer = new Mutex(4);
    }

    @Override
    public final void updateState(HitResult hitResult, boolean z) {
        super.updateState(hitResult, z);
        // Without interpolation, the base class result stands unchanged.
        if (!z) {
            return;
        }
        n_2 seriesImpl = (n_2) this.series;
        SeriesRenderData seriesRenderData = seriesImpl.Y;
        LineSeriesData lineSeriesData =
                (LineSeriesData)
                        RangeUtil.castOrNull(LineSeriesData.class, seriesImpl.g0);
        // A dirty result, a render state that is not LineSeriesData, or missing render data keeps
        // the base result.
        if (hitResult.dirty || lineSeriesData == null || seriesRenderData == null) {
            return;
        }
        boolean z2 = lineSeriesData.snapToPoint;
        PointF pointF = hitResult.point;
        float f = pointF.x;
        float f2 = pointF.y;
        int i = hitResult.pointIndex;
        boolean z3 = lineSeriesData.interpolateGaps;
        Mutex pointsBuffer = this.pointsBuffer;
        pointsBuffer.getClass();
        FloatValues floatValues = lineSeriesData.xValues;
        int size = floatValues.size();
        // Fewer than two points leave no segment to interpolate.
        if (size < 2) {
            return;
        }
        // Nearest usable neighbour before the hit point, skipping NaN gaps only when gaps are interpolated; -1 if none.
        int i3 = i - 1;
        FloatValues floatValues2 = lineSeriesData.yValues;
        if (i3 >= 0) {
            boolean zIsNaN = Float.isNaN(floatValues2.get(i3));
            if (zIsNaN) {
                if (z3) {
                    // Walks left while the values are NaN, stopping at index 0; if index 0 is also
                    // NaN there is no left neighbour. For example, y = [1, NaN, NaN, 4] with the
                    // hit at 3 gives i3 = 0.
                    for (; zIsNaN && i3 > 0; i3--, zIsNaN = Float.isNaN(floatValues2.get(i3))) {
                    }
                    if (zIsNaN) {
                        i3 = -1;
                    }
                } else {
                    i3 = -1;
                }
            }
        } else {
            i3 = -1;
        }
        // Same search after the hit point.
        int i2 = i + 1;
        if (i2 < size) {
            boolean zIsNaN2 = Float.isNaN(floatValues2.get(i2));
            if (zIsNaN2) {
                if (z3) {
                    for (; zIsNaN2 && i2 < size - 1; i2++, zIsNaN2 = Float.isNaN(floatValues2.get(i2))) {
                    }
                    if (zIsNaN2) {
                        i2 = -1;
                    }
                } else {
                    i2 = -1;
                }
            }
        } else {
            i2 = -1;
        }
        boolean z5 = i3 != -1;
        boolean z6 = i2 != -1;
        if (!z5 && !z6) {
            return;
        }
        // f3 and f4 are the hit point's own coordinates; each candidate segment joins this point
        // to one neighbour.
        float f3 = floatValues.get(i);
        float f4 = floatValues2.get(i);
        PointF pointF2 = (PointF) pointsBuffer.second;
        PointF pointF3 = (PointF) pointsBuffer.first;
        if (z5 && z6) {
            float f5 = floatValues.get(i3);
            float f6 = floatValues2.get(i3);
            float f7 = floatValues.get(i2);
            float f8 = floatValues2.get(i2);
            // Pick the segment closer to the touch point.
            if (GeometryUtil.distanceSquared(f, f2, f5, f6, f3, f4) <= GeometryUtil.distanceSquared(f, f2, f3, f4, f7, f8)) {
                pointF3.set(f5, f6);
                pointF2.set(f3, f4);
            } else {
                pointF3.set(f3, f4);
                pointF2.set(f7, f8);
            }
        } else if (z5) {
            pointF3.set(floatValues.get(i3), floatValues2.get(i3));
            pointF2.set(f3, f4);
        } else {
            float f9 = floatValues.get(i2);
            float f10 = floatValues2.get(i2);
            pointF3.set(f3, f4);
            pointF2.set(f9, f10);
        }
        // With snapToPoint, the y of the segment's first endpoint is used; otherwise y is linearly
        // interpolated at the touch x, so from (0, 0) to (10, 20), x 5 gives 10.
        float f11 = z2 ? pointF3.y : pointF3.y + (((f - pointF3.x) * (pointF2.y - pointF3.y)) / (pointF2.x - pointF3.x));
        // The touch x is kept and only the cross coordinate comes from the line, with the two
        // swapped when the x axis is vertical.
        if (!lineSeriesData.xAxis.isVertical) {
            this.point.set(f, f11);
        } else {
            this.point.set(f11, f);
        }
        AxisTransform axisTransform = lineSeriesData.xAxis;
        AxisTransform axisTransform2 = lineSeriesData.yAxis;
        // Each coordinate goes through its axis transform and then the series converter to become
        // the reported Comparable value.
        double dTransform = axisTransform.transform(f);
        double dTransform2 = axisTransform2.transform(f11);
        this.xValue = (Comparable) ((ValueConverter) seriesRenderData.xConverter).convert(dTransform);
        this.yValue = (Comparable) ((ValueConverter) seriesRenderData.yConverter).convert(dTransform2);
    }
}
