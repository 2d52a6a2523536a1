/*
 * Turns a batch's readings into the four chart series held by MeasurementViewModel. load reads its
 * settings from the view model's data store, keeps readings between the start and end readings,
 * narrows them to the selected time filter, and fills index-aligned signal, temperature, ABV and
 * timestamp lists. It then sends one update event per series, copying the ABV and timestamp series
 * from current state and replacing only their values.
 */
package app.graph

import app.brewing.project.Project
import app.brewing.project.ProjectData
import calculation.CalculationContext
import app.animation.visible.AppSettingsHolder
import alreno.StringResources
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.extensions.getReadableUnit
import com.jalrezo.masterapp.extensions.toDateList
import com.ixvevio.core.model.DoubleValues
import java.util.Date
import kotlinx.coroutines.flow.first

class ChartDataLoader(
    private val viewModel: MeasurementViewModel,
    private val settings: Project,
    private val startReading: ProjectData?,
    private val readings: List<ProjectData>,
    private val endReading: ProjectData?
) {
    suspend fun load() {
        // Each setting is taken once with first(), so a change made while load runs shows only on
        // the next load.
        val temperatureUnit = viewModel.dataStore.temperatureUnitFlow.first()
        val unit = viewModel.dataStore.readingsUnitFlow.first()
        val conversionParameters = viewModel.dataStore.conversionParameters.first()
        // The stored conversion parameters (with their wort correction) convert every reading, as
        // batch detail's ABV does (ProjectWithData.calculateAbvResult).
        val conversion = conversionParameters
        val fermentationEnum = viewModel.dataStore.fermentationFlow.first()
        val calculationContext = CalculationContext(
            JalreZoApp.currentApp.getMethodLibFlavour(),
            // The formula's constant (the wine standard's 131.25 unless set otherwise).
            viewModel.dataStore.wineStandardConstantFlow.first().toDouble(),
            conversionParameters.temperature
        )

        // Inclusive window on createdAt: a missing start reading means no lower bound (0) and a
        // missing end reading means no upper bound (Long.MAX_VALUE).
        val readingsRange = readings.filter {
            (it.createdAt >= (startReading?.createdAt ?: 0L)) && (it.createdAt <= (endReading?.createdAt ?: Long.MAX_VALUE))
        }.sortedWith(ItemComparator())

        // The window is anchored to the newest of all readings, not the clock, so a batch last
        // read a week ago still shows its final day under Last24h; only an empty list uses
        // AppSettingsHolder.currentTimeMillis().
        val currentTime = readings.maxByOrNull { it.createdAt }?.createdAt ?: AppSettingsHolder.currentTimeMillis()

        // auto gives no cutoff and keeps the whole range.
        val cutoffDate = when (viewModel.state.value.availableGraphFilters.selectedFilter) {
            GraphFilter.Last24h -> StringResources.addDays(Date(currentTime), -1)
            GraphFilter.Last7d -> StringResources.addDays(Date(currentTime), -7)
            GraphFilter.Last30d -> StringResources.addDays(Date(currentTime), -30)
            GraphFilter.auto -> null
        }

        val filteredReadings = if (cutoffDate != null) {
            readingsRange.filter { it.createdAt >= cutoffDate.time }
        } else {
            readingsRange
        }

        val signalValues = ArrayList<Double>()
        val temperatureValues = ArrayList<Double>()
        val abvValues = ArrayList<Double>()
        val timestampValues = ArrayList<Long>()

        // ABV is NaN when there is no start reading or getOrNull gives null, so the point still
        // appears on the other series.
        filteredReadings.forEach { projectData ->
            val abv = startReading?.let { projectData.calculateAbv(it, conversion, fermentationEnum, calculationContext).getOrNull() } ?: Double.NaN
            val temperature = temperatureUnit.temperatureValue(projectData.temperature, temperatureUnit)
            val signal = projectData.getValueInUnit(unit, conversion)

            // A reading goes into all four lists or none, keeping index i on the same reading;
            // readings without a signal value are dropped, while NaN ABV is kept.
            signal?.value?.let {
                signalValues.add(it)
                temperatureValues.add(temperature)
                abvValues.add(abv)
                timestampValues.add(projectData.createdAt)
            }
        }
        val limit = settings.applicationType?.limitFor(unit)

        val readableUnit = unit.getReadableUnit()
        // When true, the signal resolution gains one decimal, e.g. 3 becomes 4; false or null
        // leaves it unchanged.
        val roundSignalToDecimals = viewModel.dataStore.higherResolutionFlow.first()
        viewModel.sendEvent(UpdateMeasurementGraphSeries(
            GraphDataSeries(
                DoubleValues(signalValues.toDoubleArray()),
                readableUnit,
                readableUnit,
                unit.resolution + if (roundSignalToDecimals == true) 1 else  0,
                limit,
                roundSignalToDecimals
            )
        ))

        val temperatureUnitData = viewModel.dataStore.temperatureUnitFlow.first()
        viewModel.sendEvent(UpdateTemperatureGraphSeries(
            GraphDataSeries(
                DoubleValues(temperatureValues.toDoubleArray()),
                temperatureUnitData.unit,
                temperatureUnitData.temperatureUnitResId,
                temperatureUnitData.resolution(false)
            )
        ))

        // The ABV series keeps the unit, name and resolution it already has in state; only its
        // values change.
        val abvGraphSeriesState = viewModel.state.value.abvGraphSeriesState

        viewModel.sendEvent(UpdateAbvGraphSeries(
            abvGraphSeriesState.copy(
                values = DoubleValues(abvValues.toDoubleArray())
            )
        ))

        val timestampSeries = viewModel.state.value.timestampGraphSeriesState
        viewModel.sendEvent(UpdateTimestampGraphSeries(
            timestampSeries.copy(
                values = timestampValues.toDateList()
            )
        ))
    }
}
