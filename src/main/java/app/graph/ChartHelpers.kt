/*
 * Builds the chart pieces for the graph screen: a Compose wrapper that hosts a ChartSurfaceView,
 * plus factory helpers for line and styled series, point markers, a date-keyed data series, styled
 * text axes and a dashed line annotation. ChartView shares a dragging flag and an offset with the
 * chart surface and restarts FlingCoroutine whenever the flag changes, while its update block
 * passes the three data series on through ChooseRecordingViewModel. The helpers do not depend on
 * each other; each returns a new object built from the resource ids and shared padding held at the
 * top of the object.
 */
package app.graph

import android.content.Context
import android.graphics.Typeface
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import annotations.CoordinateMode
import annotations.HorizontalLine
import app.chart.ChartSurfaceView
import app.scroll.ScrollStateHolder
import axes.AxisTitlePlacement
import axes.ChartAxis
import axes.TitleOrientation
import app.drawable2.RangeUtil
import com.jalrezo.masterapp.R
import com.ixvevio.charting.visuals.renderableSeries.c_2
import com.ixvevio.data.model.b_2
import graphics.ContextHelper
import markers.SeriesPointMarker
import palette.StandardColors
import properties.IntProperty
import series.SeriesRenderData
import styles.FillStyle
import styles.StrokeStyle
import styles.TextFontStyle
import values.ValueList
import java.util.Date

internal object ChartHelpers {

    /**
     * Font and color resource ids, not resolved values; createTextAxis and
     * createDashedLineAnnotation turn some of them into typefaces and colors against a Context.
     */
    val compactMediumFont: Int = R.font.rightgrotesktext_compactmedium
    val boldFont: Int = R.font.rightgrotesktext_bold
    val linePrimaryColor: Int = R.color.graphLinePrimary
    val lineSecondaryColor: Int = R.color.graphLineSecondary
    val axisLabelColor: Int = R.color.graphAxisLabelColor
    val outlineTertiaryColor: Int = R.color.outline_chart_tertiary
    /**
     * A single shared instance, so every axis returned by createTextAxis ends up holding this same
     * padding object.
     */
    val defaultPadding: b_2 = b_2(0.1, 0.1)

    @Composable
    fun ChartView(
        modifier: Modifier,
        primaryDataSeries: GraphDataSeries,
        secondaryDataSeries: GraphDataSeries,
        timestampDataSeries: GraphDataSeries,
        showTime: Boolean = true,
        scrollState: ScrollStateHolder? = null
    ) {
        val context = LocalContext.current
        // Remembered across recompositions and handed to the chart surface, so the view's touch
        // handling and the coroutine below read and write the same state.
        val dragging = remember { mutableStateOf(false) }
        val offset = remember { mutableStateOf(0f) }

        // Keyed on the dragging flag: each time it flips, the running FlingCoroutine is cancelled
        // and a new one starts with the current values.
        LaunchedEffect(dragging.value) {
            FlingCoroutine(scrollState, dragging, offset)
        }
        AndroidView(
            modifier = modifier.fillMaxWidth(),
            factory = { context ->
                var chartSurface = ChartSurfaceView(
                    context,
                    showTime,
                    scrollState,
                    dragging,
                    offset
                )

                chartSurface
            },
            update = { chartSurface ->

                ChooseRecordingViewModel(
                    context,
                    showTime,
                    primaryDataSeries,
                    secondaryDataSeries,
                    timestampDataSeries,
                    chartSurface
                )
            }
        )
    }

    fun createLineSeries(
        primaryColor: String,
        primaryDataSeries: SeriesRenderData,
    ): c_2 {

        // Gets the color string and data, then a point style built from the default stroke color
        // with 0f as its numeric setting.
        var renderableSeries = c_2()

        renderableSeries.f.setValue(primaryColor)
        renderableSeries.g(primaryDataSeries)

        var pointMarker = StrokeStyle(
            ContextHelper.colorToArgb(StandardColors.defaultStroke),
            true,
            0f,
            null,
        )

        renderableSeries.d.setValue(pointMarker)
        return renderableSeries
    }


    fun createStyledSeries(
        color: String,
        dataSeries: SeriesRenderData,
        marker: SeriesPointMarker,
        fillColor: Int,
        format: String,
        showTime: Boolean,
        alwaysShowLastPoint: Boolean,
        selectedTimestampColor: Int
    ): c_2 {

        val renderableSeries = c_2()

        renderableSeries.f.setValue(color)

        renderableSeries.g(dataSeries)

        // Identity check: the marker is swapped in only when it is a different object; the old one
        // is unbound before the new one is bound and the series redrawn.
        if (renderableSeries.Z !== marker) {
            RangeUtil.unbind(renderableSeries, renderableSeries.Z)
            renderableSeries.Z = marker
            RangeUtil.bind(renderableSeries, marker)
            renderableSeries.invalidateElement()
        }

        val pointMarker = StrokeStyle(fillColor, true, 5f, null)

        renderableSeries.d.setValue(pointMarker)

        // Tooltip behaviour is built from the selected-point color, the value format, showTime and
        // alwaysShowLastPoint, then handed to the series.
        renderableSeries.h(
            SeriesTooltipModifierProvider(
                selectedTimestampColor,
                format,
                showTime,
                alwaysShowLastPoint
            )
        )

        return renderableSeries
    }

    fun createPointMarker(color: Int): SeriesPointMarker {
        val pointMarker = SeriesPointMarker()

        val pointMarkerShape: FillStyle = FillStyle(color)
        pointMarker.fillProperty.setValue(pointMarkerShape)
        val pointMarkerFill: StrokeStyle =
            StrokeStyle(ContextHelper.colorToArgb(StandardColors.defaultStroke), false, 0f, null)

        pointMarker.strokeProperty.setValue(pointMarkerFill)
        // The marker is forced to 25 by 25, and invalidated only when either dimension differed.
        if (pointMarker.markerWidth != 25 || pointMarker.markerHeight != 25) {
            pointMarker.markerWidth = 25
            pointMarker.markerHeight = 25
            pointMarker.invalidateElement()
        }
        return pointMarker
    }

    fun createDateDataSeries(
        dataSeriesName: String,
        timestampYs: ValueList<*>,
        timestampXs: ValueList<*>
    ): SeriesRenderData {
        val dataSeries = SeriesRenderData(Date::class.java as Class<Date?>?)
        // Renames and notifies only when the name actually differs.
        if (dataSeries.seriesName != dataSeriesName) {
            dataSeries.seriesName = dataSeriesName
            dataSeries.notifyDataChanged(Int.MIN_VALUE)
        }
        val softwareLock = dataSeries.lock
        // The write lock covers replacing both value lists and the sort check; the finally block
        // releases it even when the check throws.
        softwareLock.writeLock()
        try {
            val xValues = dataSeries.xValues
            xValues.size()
            xValues.T(timestampXs)
            val yValues = dataSeries.yValues
            yValues.T(timestampYs)
            dataSeries.notifyDataChanged(1)
            val sortChecker = dataSeries.sortChecker
            // An out-of-order X list leaves isSorted false and the method throws
            // UnsupportedOperationException instead of returning, so callers must pass timestamps
            // already in ascending order.
            sortChecker.update(xValues, timestampXs.size())
            // The series only accepts X values in ascending order
            if (!sortChecker.isSorted) {
                throw UnsupportedOperationException("Data has been changed to a DataSeries which is unsorted in the X-Direction. Unsorted data can have severe performance implications in IxveVio.\r\nFor maximum performance, please double-check that you are only inserting sorted data to IxveVio. Alternatively, to disable this warning and allow unsorted data, please call dataSeries.setAcceptsUnsortedData(true).")
            }
        } finally {
            softwareLock.writeUnlock()
        }
        return dataSeries
    }

    fun createTextAxis(
        context: Context,
        axisTitle: String?,
        unitSymbol: String?,
        formatEnum: Int,
        labelAngle: Int
    ): ChartAxis {
        // Resolved once and shared: title and labels use the same size and color and differ only
        // in typeface, bold for the title and compact medium for labels.
        val boldTypeface: Typeface? = ResourcesCompat.getFont(context, boldFont)
        val axisColor: Int = ContextCompat.getColor(context, axisLabelColor)
        val compactMediumTypeface: Typeface? = ResourcesCompat.getFont(context, compactMediumFont)
        val textFormattingSize =
            context.resources.getDimension(R.dimen.graphAxisLabelTextSize)


        val axis3D: ChartAxis = ChartAxis(context)
        // The title string also becomes the axis id, so an axis id passed to
        // createDashedLineAnnotation has to match a title used here.
        axis3D.axisIdProperty.setValue(axisTitle)
        if (axis3D.axisTitle != axisTitle) {
            axis3D.axisTitle = axisTitle
            axis3D.invalidateLayout(true)
        }
        axis3D.applyTextFormat(formatEnum)
        // Compared by identity with the shared defaultPadding; an axis holding any other object is
        // given it and relaid out.
        if (axis3D.padding !== defaultPadding) {
            axis3D.padding = defaultPadding
            axis3D.invalidateLayout(true)
        }
        val unitLabel = axis3D.unitSymbolProperty
        unitLabel.setValue(unitSymbol)
        // The unit text is only set when a unit symbol is given.
        (unitLabel.value as String?)?.let { axis3D.unitTextProperty.setValue(it) }


        var titleStyle: TextFontStyle = TextFontStyle(boldTypeface, textFormattingSize, axisColor, false)
        axis3D.titleStyleProperty.setValue(titleStyle)

        var labelStyle: TextFontStyle =
            TextFontStyle(compactMediumTypeface, textFormattingSize, axisColor, false)
        axis3D.labelStyleProperty.setValue(labelStyle)

        var textFormat: IntProperty = axis3D.labelAngleProperty

        // The angle is written and onValueChanged gets old and new values only when they differ;
        // for example a current value of 0 with labelAngle 0 skips the notification. isUpdating is
        // cleared in either case.
        try {
            var format: Int = textFormat.value
            if (format != labelAngle) {
                textFormat.value = labelAngle
                textFormat.onValueChanged(format, labelAngle)
            }
        } finally {
            textFormat.isUpdating = false
        }

        // Title goes at the top, horizontal; labels and the axis line are switched off.
        var yAlignment = axis3D.alignmentProperty
        yAlignment.setValue(AxisTitlePlacement.Top)

        var textStyle = axis3D.orientationProperty
        textStyle.setValue(TitleOrientation.Horizontal)


        var drawLabels = axis3D.drawLabelsProperty
        drawLabels.setValue(false)
        var drawAxisLine = axis3D.drawAxisLineProperty
        drawAxisLine.setValue(false)
        return axis3D
    }

    fun createDashedLineAnnotation(
        context: Context,
        timeInMillis: Double,
        xAxisId: String,
        yAxisId: String
    ): HorizontalLine {
        var annotation= HorizontalLine(context)

        // The line cannot be edited, is tied to the given axes by id, and is placed by setting Y1
        // to timeInMillis in Absolute coordinate mode.
        annotation.setIsEditable(false)

        annotation.setXAxisId(xAxisId)
        annotation.setYAxisId(yAxisId)

        annotation.setCoordinateMode(CoordinateMode.Absolute)

        annotation.setY1(timeInMillis)

        val color = ContextCompat.getColor(context, outlineTertiaryColor)
        // Color comes from the tertiary outline resource; the 40f and 10f array passed with the
        // stroke is what makes the line dashed.
        annotation.setStroke(StrokeStyle(color, true, 5f, floatArrayOf(40f, 10f)))

        return annotation
    }

    // Decimal pattern such as "#0" or "#0.00" for the given number of decimals
    fun formatDecimals(decimals: Int): String {
        // For example 3 gives "#0.000", while zero or any negative count gives "#0" with no
        // decimal point.
        return "#0" + (if (decimals > 0) "." + "0".repeat(decimals) else "")
    }
}
