/*
 * Builds the batch detail chart series from a project's sorted measurements and pushes them into
 * the view model's chart state flows. Unit, conversion and calculation settings are read once from
 * preference flows with first(), which is why load suspends. Records are kept only between the
 * original and final gravity timestamps and then trimmed to a window that counts back from the
 * newest measurement, according to the selected chart filter. Each remaining record yields one
 * reading, temperature, ABV and timestamp value. The four lists are filled in lockstep, so index i
 * refers to the same record in every chart.
 */
package app.loading

import app.brewing.project.ProjectWithData
import calculation.CalculationContext
import app.animation.visible.AppSettingsHolder
import app.graph.BatchDetailChartFilters
import app.common2.AbvSettings
import app.shared.ReadingCombiner
import alreno.StringResources
import com.jalrezo.masterapp.extensions.getReadableUnit
import com.jalrezo.masterapp.extensions.toDoubleValues
import com.ixvevio.core.model.DoubleValues
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import java.util.Date

class MeasurementChartLoader(
    private val session: ProjectWithData,
    private val viewModel: BatchDetailViewModel
) {
    /**
     * Each call recomputes everything from session and replaces the previous chart values.
     */
    suspend fun load() {
        val project = session
        val rawMeasurements = project.getSortedData()
        val initial = project.getOriginalGravity()
        val `final` = project.getFinalGravity()

        val tempUnit = viewModel.preferences.temperatureUnit.first()
        val measureUnit = viewModel.preferences.readingsUnit.first()
        val conversionParams = viewModel.preferences.conversionParameters.first()
        val fermentationType = viewModel.preferences.fermentationType.first()

        val methodsCtx = AbvSettings.current().methodLibFlavour
        val manualTemp = viewModel.preferences.manualTemperature.first()?.toDouble()
        val manualSG = viewModel.preferences.manualClientReading.first()?.toDouble()
        // Manual temperature and reading are null when those preferences are unset.
        val context = CalculationContext(
            flavour = methodsCtx,
            customParameter = manualSG,
            temperature = manualTemp,
        )

        // Only measurements between the original and the final gravity reading are charted.
        val subset = rawMeasurements
            .filter { it.timestamp >= (initial?.timestamp ?: 0L) && it.timestamp <= (`final`?.timestamp ?: Long.MAX_VALUE) }
            .sortedWith(ByTimestampComparator(2))

        // The window is anchored on the newest of all measurements, not only the charted subset,
        // and falls back to the current time when there are none.
        val latest = rawMeasurements.maxByOrNull { it.timestamp }
        val latestTime = latest?.timestamp ?: AppSettingsHolder.currentTimeMillis()
        // Days to go back from the latest measurement; null shows all data.
        val dayOffset = when (viewModel.chartFilters.value.selectedFilter) {
            BatchDetailChartFilters.Filter.ALL_DATA -> null
            BatchDetailChartFilters.Filter.ONE_DAY -> -1
            BatchDetailChartFilters.Filter.ONE_WEEK -> -7
            BatchDetailChartFilters.Filter.ONE_MONTH -> -30
        }
        // dayOffset is negative, so for ONE_WEEK the cutoff is derived from the newest timestamp
        // and -7. For ALL_DATA it stays null and no trimming happens.
        val subDate = dayOffset?.let { StringResources.addDays(Date(latestTime), it) }

        val windowed = if (subDate != null) {
            // The cutoff is inclusive, so a record stamped exactly at the cutoff is kept.
            subset.filter { it.timestamp >= subDate.time }
        } else {
            subset
        }

        val readingSeries = mutableListOf<Double>()

        val temperatureSeries = mutableListOf<Double>()

        val abvSeries = mutableListOf<Double>()

        val recordSeries = mutableListOf<Long>()

        windowed.forEach { record ->
            val currentReading = ReadingCombiner.combine(conversionParams, project, record)

            // NaN stands in when there is no original gravity or the calculation yields no value,
            // so the ABV series keeps the same length as the others.
            val abvValue = initial?.let { record.calculateAbv(it, currentReading, fermentationType, context).getOrNull() } ?: Double.NaN

            val convertedTemp = tempUnit.temperatureValue(record.temperature, tempUnit)

            // A record whose reading cannot be expressed in the chosen unit is skipped before any
            // list grows, which keeps all four series index-aligned.
            val valueInUnit = record.getValueInUnit(measureUnit, currentReading) ?: return@forEach

            readingSeries.add(valueInUnit.value)
            temperatureSeries.add(convertedTemp)
            abvSeries.add(abvValue)
            recordSeries.add(record.timestamp)
        }

        viewModel.readingsChartData.update { current ->
            val limit = viewModel.projectWithData.value?.project?.applicationType?.limitFor(measureUnit)
            val readableUnit = measureUnit.getReadableUnit()
            val increasedPrecision = viewModel.preferences.increasedPrecision.first()
            current.copy(
                DoubleValues(readingSeries.toDoubleArray()),
                readableUnit,
                readableUnit,
                (if (increasedPrecision) 1 else 0) + measureUnit.resolution,
                limit,
                increasedPrecision
            )
        }

        viewModel.temperatureChartData.update { current ->
            val unit = viewModel.preferences.temperatureUnit.first()
            current.copy(
                DoubleValues(temperatureSeries.toDoubleArray()),
                unit.unit,
                unit.temperatureUnitResId,
                unit.resolution(false)
            )
        }

        viewModel.abvChartData.update { it.copy(DoubleValues(abvSeries.toDoubleArray())) }

        // Timestamps become the shared x-axis values for the three series above.
        viewModel.timeChartData.update { it.copy(recordSeries.toDoubleValues()) }
    }
}
