/*
 * Draws a bar series in three steps. e copies the visible index range of the raw X and Y data into
 * the resampler state. d derives one shared bar width from the tightest spacing of the screen X
 * coordinates, and a baseline pixel from the Y calculator. c fills and outlines one rectangle per
 * point. c depends on d, because it reads the barWidth and barOffset that d stores, and these are
 * NaN after the state is cleared.
 */
package app.chart;

import app.chart.axis.ResamplingMode;
import app.chart.hittest.HitTestModifier;
import app.chart.hittest.IndexHitTester;
import app.render.BorderStyle;
import app.render.Brush;
import app.render.BrushStyle;
import app.render.DrawingContext;
import app.render.FillMode;
import app.render.LineStyle;
import app.render.RenderContext;
import app.render.RenderContextImpl;
import app.resampling.ResamplerState;
import app.series.SeriesRenderData;

import com.ixvevio.core.model.FloatValues;
import com.ixvevio.data.numerics.pointresamplers.NativePointResamplerFactory;

public final class BarRenderableSeries extends com.ixvevio.charting.visuals.renderableSeries.a_2 {
    @Override
    public final void c(DrawingContext drawingContext, RenderContext renderableSeries, ResamplerState renderPassData) {

        BorderStyle strokeStyle = (BorderStyle) d.a;

        Brush fillingBrush = (Brush) o0.a;
        BarSeriesData barSeriesResamplerData = (BarSeriesData) renderPassData;
        RenderContextImpl renderContext = (RenderContextImpl) renderableSeries;

        // Both styles are created once per pass and reused for every bar.
        LineStyle linebs = renderContext.createLineStyle(strokeStyle, 1.0F);

        BrushStyle brushs = renderContext.createBrushStyle(fillingBrush, (FillMode) p0.a);
        // The count comes from the screen X values, so yValues must hold at least as many entries.
        int cnt = barSeriesResamplerData.xValues.size();

        for (int i = 0; i < cnt; ++i) {
            float val = barSeriesResamplerData.yValues.get(i);
            // Each bar is centred on its X pixel: for x = 100 and barWidth 20, left is 90 and
            // right is 110. Vertically it spans from the point's Y pixel to barOffset.
            float halfWidth = barSeriesResamplerData.barWidth / 2.0F;
            float left = barSeriesResamplerData.xValues.get(i) - halfWidth;
            float right = barSeriesResamplerData.xValues.get(i) + halfWidth;
            // The fill comes before the outline, so the stroke is painted on top of it.
            drawingContext.fillRect(left, val, right, barSeriesResamplerData.barOffset, brushs);
            drawingContext.drawRect(left, val, right, barSeriesResamplerData.barOffset, linebs);
        }
    }

    @Override
    public final void d() {
        BarSeriesData barSeriesResamplerData = (BarSeriesData) this.g0;
        // Starts at the X viewport size, so with zero or one point the bar width, before scaling,
        // equals the viewport size.
        float minDiff = barSeriesResamplerData.xCoordinateCalculator.viewportDimension;
        FloatValues xValues = barSeriesResamplerData.xValues;
        int cnt = xValues.size();

        computed: {
            if (cnt > 1) {
                float[] arr = xValues.getItemsArray();
                // Example: points at -50 and 900 in an 800-pixel viewport give minDiff 950, while
                // the general loop below would cap it at 800.
                if (cnt <= 3) {
                    float first = arr[0];
                    float last = arr[cnt - 1];
                    // a few points reaching past both viewport edges: use their own spacing
                    if (first < 0.0F && last > minDiff) {
                        if (cnt == 2) {
                            minDiff = Math.abs(last - first);
                        } else {
                            // For three points the smaller of the two gaps wins: -50, 400 and 900
                            // give min(450, 500) = 450.
                            float middle = arr[1];
                            minDiff = Math.min(Math.abs(middle - first), Math.abs(last - middle));
                        }
                        break computed;
                    }
                }

                // General case: the smallest absolute gap between neighbours in array order,
                // capped at the viewport size. For example, 10, 30 and 35 in an 800-pixel viewport
                // give 5.
                float prev = arr[0];

                for (int i = 1; i < cnt; ++i) {
                    float curr = arr[i];
                    float diff = Math.abs(curr - prev);
                    if (diff < minDiff) {
                        minDiff = diff;
                    }

                    prev = curr;
                }
            }
        }

        // The width is the tightest spacing multiplied by q0.a, so a 5-pixel gap with q0.a at 0.5
        // would give 2.5.
        barSeriesResamplerData.barWidth = (float) ((double) minDiff * q0.a);
        // The baseline is c.a mapped to a Y pixel, and every bar is drawn between this pixel and
        // its point.
        barSeriesResamplerData.barOffset = barSeriesResamplerData.yCoordinateCalculator.getCoordinate(c.a);
    }

    @Override
    public final void e(ResamplerState renderPassResult, SeriesRenderData range, ResamplingMode mode, NativePointResamplerFactory resampler) {
        // Both inputs are cast to r_2, and their field a is read as a raw double array.
        com.ixvevio.data.model.r_2 data = (com.ixvevio.data.model.r_2) range.xData;
        com.ixvevio.data.model.r_2 yValues = (com.ixvevio.data.model.r_2) range.yData;
        double[] xValues = data.a;
        double[] ys = yValues.a;
        // Both bounds are inclusive, so the min and max index are appended too; a max below min
        // appends nothing.
        int start = ((Integer) renderPassResult.indexRange.getMin()).intValue();
        int end = ((Integer) renderPassResult.indexRange.getMax()).intValue();
        for (int i = start; i <= end; i++) {
            // Values are appended after whatever the sources already hold, and each pair keeps its
            // original data index.
            renderPassResult.xSource.add(xValues[i]);
            renderPassResult.ySource.add(ys[i]);
            renderPassResult.indexes.add(i);
        }
    }

    public BarRenderableSeries(
            BarSeriesData resamplerState,
            HitTestModifier modifier,
            IndexHitTester tester
    ) {
        super(resamplerState, modifier, tester);
    }
}
