/*
 * Derives an axis's ranges from the visible renderable series of the chart surface the axis
 * belongs to. An X axis takes the union of the X ranges of the matching series, and its maximum
 * range follows the base calculation. A Y axis builds its maximum range from each series' Y range
 * inside the current X window. That window comes from an optional map of range sources or from the
 * series' X axis. Series match an axis by axis id, visibility and readiness for update.
 */
package com.ixvevio.charting.visuals.axes.rangeCalculators;

import app.chart.ChartSurface;
import app.chart.ChartSurface2;
import app.drawable2.RangeUtil;
import numerics.MathOps;
import com.ixvevio.charting.visuals.renderableSeries.RenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.RenderableSeriesImpl;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.PaddingRange;
import axes.AutoRangeItem;
import axes.Axis;
import axes.AxisBase;
import axes.AxisCore;
import services.ServiceRegistry;
import ranges.RangeSource;
import text.MessageFormatter;
import collections.ObservableAxisList;
import collections.RenderableSeriesCollection;

import java.util.Map;
import java.util.Objects;

public abstract class SeriesRangeCalculator extends RangeCalculatorBase {

    protected ChartSurface parentSurface;

    public SeriesRangeCalculator(final DoubleRange maxRangeOut, final DoubleRange dataRangeOut, final MathOps mathOps) {
        // Java will not convert Class<Axis> to Class<AutoRangeItem> directly, so the cast goes
        // through the raw Class type.
        super((Class<AutoRangeItem>) (Class) Axis.class, maxRangeOut, dataRangeOut, mathOps);
    }

    @Override
    public void attachTo(final ServiceRegistry services) {
        super.attachTo(services);
        // Repeats the base lookup with the same class; the parent surface is what this subclass
        // adds, and every range computation below needs it.
        this.axis = services.getService(Axis.class);
        this.parentSurface = services.getService(ChartSurface.class);
    }

    @Override
    public void detach() {
        this.axis = null;
        parentSurface = null;
        super.detach();
    }

    @Override
    public void updateDataRange(final DoubleRange dataRangeOut) {
        // Starts undefined so the loops can tell the first matching series, which sets the range,
        // from later ones, which are unioned in; with no surface or no series the range stays NaN.
        dataRangeOut.setMinMaxDouble(Double.NaN, Double.NaN);
        if (parentSurface != null) {
            final RenderableSeriesCollection seriesCollection = ((ChartSurface2)parentSurface).getRenderableSeries();
            if (!RangeUtil.isEmpty(seriesCollection)) {
                if (((AxisBase)axis).isXAxis) {
                    updateXDataRange(seriesCollection);
                } else {
                    updateYDataRange(seriesCollection);
                }
            }
        }
    }

    /**
     * Builds the Y maximum range from only the data inside each series' X window, stores it in
     * maximumRange and returns that object. xRanges maps X axis ids to range sources that take
     * precedence over the axes' current ones; when it is null, each series uses its X axis's own
     * range source.
     */
    public DoubleRange getWindowedYRange(final Map<String, RangeSource> xRanges) {
        maximumRange.setMinMaxDouble(Double.NaN, Double.NaN);
        if (parentSurface != null && !RangeUtil.isEmpty(((ChartSurface2)parentSurface).getRenderableSeries())) {
            final RenderableSeriesCollection seriesCollection = ((ChartSurface2)parentSurface).getRenderableSeries();
            final String currentAxisId = ((AxisCore)axis).axisId;
            final int count = seriesCollection.size();
            for (int i = 0; i < count; i++) {
                final RenderableSeriesBase series = seriesCollection.get(i);
                final RenderableSeriesImpl seriesWrapper = (RenderableSeriesImpl)series;
                if (isValidSeriesForYAxis(series, currentAxisId)) {
                    final String seriesXAxisId = seriesWrapper.xAxisId.value;
                    RangeSource xRangeSource;
                    // A map entry for the series' X axis id takes precedence; otherwise the range
                    // source comes from the series' own xAxis, and then from the surface's X axes
                    // looked up by id.
                    if (xRanges != null && xRanges.containsKey(seriesXAxisId)) {
                        xRangeSource = xRanges.get(seriesXAxisId);
                    } else {
                        Axis xAxis = seriesWrapper.xAxis;
                        if (xAxis == null) {
                            final ObservableAxisList xAxes = ((ChartSurface2)parentSurface).getXAxes();
                            xAxis = xAxes.getById(seriesXAxisId);
                        }
                        // A series whose X axis id matches no axis stops the whole computation
                        // with an exception instead of being skipped.
                        if (xAxis == null) {
                            final String axisIdText = Objects.toString(seriesXAxisId);
                            throw new UnsupportedOperationException(MessageFormatter.format("AxisCollection.getAxisById('", axisIdText, "') returned no axis with ID=", axisIdText, ". Please check you have added an axis with this Id to the AxisCollection"));
                        }
                        xRangeSource = ((AxisBase)xAxis).rangeSource;
                    }
                    // A null range source skips the series instead of throwing.
                    if (xRangeSource != null) {
                        final DoubleRange seriesYRange = seriesWrapper.getYRange(xRangeSource);
                        if (seriesYRange != null && seriesYRange.getIsDefined()) {
                            final Comparable dataRangeYMin = math.cast(seriesYRange.getMinAsDouble());
                            final Comparable dataRangeYMax = math.cast(seriesYRange.getMaxAsDouble());

                            // Example: series Y ranges 2..5 and 4..9 give 2..5 after the first
                            // series, then the union 2..9.
                            if (maximumRange.getIsDefined()) {
                                maximumRange.union(dataRangeYMin, dataRangeYMax);
                            } else {
                                maximumRange.setMinMax(dataRangeYMin, dataRangeYMax);
                            }
                        }
                    }
                }
            }

            // Same post-processing as the base updateMaximumRange: widen a zero range, add
            // padding, then fall back to the user or default range if nothing was defined.
            if (maximumRange.getIsZero()) {
                coerceZeroRange(maximumRange);
            }
            final PaddingRange padding = ((AxisCore)axis).padding;
            if (padding != null) {
                growBy(maximumRange, padding);
            }
        }
        if (!maximumRange.getIsDefined()) {
            coerceUndefinedRange(maximumRange);
        }
        return maximumRange;
    }


    @Override
    public void updateMaximumRange(final DoubleRange maximumRangeOut, final boolean forceCoerceYToData) {
        // For a Y axis the output argument is not written and forceCoerceYToData is not used. When
        // called from getMaximumRange, the output is the same maximumRange object, so the windowed
        // result still lands there.
        if (((AxisBase)axis).isXAxis) {
            super.updateMaximumRange(maximumRangeOut, forceCoerceYToData);
        } else {
            getWindowedYRange(null);
        }
    }

    /**
     * A series counts for an axis only when its axis id equals the axis's id, it is visible and it
     * is ready for update. Objects.equals also lets two null ids match.
     */
    public boolean isValidSeriesForXAxis(final RenderableSeriesBase series, final String axisId) {
        final RenderableSeriesImpl renderableSeriesWrapper = (RenderableSeriesImpl)series;
        return Objects.equals(renderableSeriesWrapper.xAxisId.value, axisId) &&
                renderableSeriesWrapper.getIsVisible() &&
                renderableSeriesWrapper.isValidForUpdate();
    }

    public boolean isValidSeriesForYAxis(final RenderableSeriesBase series, final String axisId) {
        final RenderableSeriesImpl renderableSeriesWrapper = (RenderableSeriesImpl)series;
        return Objects.equals(renderableSeriesWrapper.yAxisId.value, axisId) &&
                renderableSeriesWrapper.getIsVisible() &&
                renderableSeriesWrapper.isValidForUpdate();
    }

    /**
     * Unions the X range of each matching series into dataRange, which updateDataRange has already
     * reset to NaN.
     */
    public void updateXDataRange(final RenderableSeriesCollection seriesCollection) {
        final String currentAxisId = ((AxisCore)axis).axisId;
        final int count = seriesCollection.size();
        for (int i = 0; i < count; i++) {
            final RenderableSeriesBase series = seriesCollection.get(i);
            if (isValidSeriesForXAxis(series, currentAxisId)) {
                final DoubleRange seriesXRange = series.getXRange();
                if (seriesXRange != null && seriesXRange.getIsDefined()) {
                    final Comparable dataRangeXMin = math.cast(seriesXRange.getMinAsDouble());
                    final Comparable dataRangeXMax = math.cast(seriesXRange.getMaxAsDouble());
                    if (dataRange.getIsDefined()) {
                        dataRange.union(dataRangeXMin, dataRangeXMax);
                    } else {
                        dataRange.setMinMax(dataRangeXMin, dataRangeXMax);
                    }
                }
            }
        }
    }

    public void updateYDataRange(final RenderableSeriesCollection seriesCollection) {
        final String currentAxisId = ((AxisCore)axis).axisId;
        final int count = seriesCollection.size();
        for (int i = 0; i < count; i++) {
            final RenderableSeriesBase series = seriesCollection.get(i);
            if (isValidSeriesForYAxis(series, currentAxisId)) {
                final RenderableSeriesImpl renderableSeriesWrapper = (RenderableSeriesImpl)series;
                // Uses the full range of the series' Y data, not limited by an X window as in
                // getWindowedYRange.
                final DoubleRange seriesRange = renderableSeriesWrapper.yData.getRange();
                if (seriesRange != null && seriesRange.getIsDefined()) {
                    final Comparable dataRangeYMin = math.cast(seriesRange.getMinAsDouble());
                    final Comparable dataRangeYMax = math.cast(seriesRange.getMaxAsDouble());
                    if (dataRange.getIsDefined()) {
                        dataRange.union(dataRangeYMin, dataRangeYMax);
                    } else {
                        dataRange.setMinMax(dataRangeYMin, dataRangeYMax);
                    }
                }
            }
        }
    }

}
