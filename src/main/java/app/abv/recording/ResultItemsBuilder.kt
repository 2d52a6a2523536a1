/*
 * Turns one stored ABV recording into the labelled rows of a detail list. It reads the display
 * units from the view model's current State and takes the energy settings from its arguments. The
 * density and refractive-index labels carry their measurement temperature, and the date row shows
 * a relative time. When the recording's calculation method does not ask for detailed information,
 * only the density, refractive-index and date rows are returned. Otherwise gravity, extract,
 * alcohol-by-weight, attenuation and an optional energy row are computed from the same four
 * readings and placed between them.
 */
package app.abv.recording

import android.content.Context
import app.brewing.project.ABVRecording
import app.brewing.project.ABVRecordingWithProject
import app.common2.BeerEnergyMode
import formatting.NumberFormatter
import formatting.formatDecimal
import methodlib.MethodLibType
import app.measurement.units.UnitRegistry
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.EnergyUnit
import com.jalrezo.masterapp.extensions.getAttenuationStringified
import com.jalrezo.masterapp.extensions.formatTimeAgo as timeAgo
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import conversion.ConversionParameters
import conversion.RawValue
import conversion.WortAlcoholCorrectionBuilder

class ResultItemsBuilder(
    private val context: Context,
    private val viewModel: AbvRecordingViewModel,
) {
    suspend fun build(
        densityResult: ABVRecordingWithProject?,
        energyUnit: EnergyUnit?,
        energyMethod: BeerEnergyMode?,
    ): List<AbvRecordingDetailListItem> {
        // A null result, or a result without a recording, yields an empty list rather than an
        // error.
        val recording = densityResult?.abvRecording ?: return listOf()
        // The cast throws if the view model's state is not a State, so build must only run once
        // that state is in place.
        val uiState = viewModel.state.value as State

        fun label(text: Int) = context.getString(text)

        var density = label(R.string.density)
        // The temperature is formatted to one decimal and paired with the unit string of the
        // current temperature unit, then appended to the label in parentheses.
        val densityTemp = context.getString(
            R.string.at_temperature_value_and_unit,
            recording.densitymeterTemperature.formatDecimal(1),
            context.getString(uiState.currentTemperatureUnit.unit)
        )
        density += " (${densityTemp})"
        val densityValue = NumberFormatter.format(
            recording.density, ReadingsUnit.Density
        ) + " ${context.getString(R.string.measurement_units_density_short_name)}"

        var nd = label(R.string.refractive_index)
        val ndTemp = context.getString(
            R.string.at_temperature_value_and_unit,
            recording.zalvezaTemperature.formatDecimal(1),
            context.getString(uiState.currentTemperatureUnit.unit)
        )
        nd += " (${ndTemp})"
        // Unlike the density value, this one gets no unit suffix.
        val ndValue = NumberFormatter.format(
            recording.refractiveIndex, ReadingsUnit.RefractiveIndex
        )
        // Shows the time since the recording was created, not an absolute timestamp.
        val date = label(R.string.csv_column_date) to timeAgo(context, recording.createdAt)

        // Each row gets a fixed text id as its first argument, so the same row keeps the same id
        // across rebuilds.
        val densityItem = AbvRecordingDetailListItem("densityItem", density, densityValue)
        val ndItem = AbvRecordingDetailListItem("ndItem", nd, ndValue)
        val dateItem = AbvRecordingDetailListItem("dateItem", date.first, date.second)

        // Worked count: this branch returns 3 rows, while the detailed path returns 8, or 9 when
        // both energy settings are present.
        if (!recording.abvCalculationMethod.showDetailedInformation) {
            return listOf(
                densityItem,
                ndItem,
                dateItem,
            )
        }

        // Each derived value is computed from all four readings: refractive index with its
        // temperature and density with its densitymeter temperature. The result is then formatted
        // in the current unit.
        val og = label(R.string.original_gravity) to ABVRecording.formatGravity(
            recording.abvCalculationMethod.og(
                recording.refractiveIndex,
                recording.zalvezaTemperature,
                recording.density,
                recording.densitymeterTemperature
            ),
            uiState.currentUnit,
            context
        )

        val realExtract = label(R.string.real_extract) to ABVRecording.formatGravity(
            recording.abvCalculationMethod.realExtract(
                recording.refractiveIndex,
                recording.zalvezaTemperature,
                recording.density,
                recording.densitymeterTemperature
            ),
            uiState.currentUnit,
            context
        )

        // The correction builder works in Plato when Plato is the display unit and in SG2020 for
        // every other unit. Either way, the corrected density is formatted in the current unit,
        // and if build returns null the row shows a dash instead.
        val fgFinalGravity = if (uiState.currentUnit == ReadingsUnit.Plato) {
            WortAlcoholCorrectionBuilder(
                ReadingsUnit.Plato,
                JalreZoApp.currentApp.getMethodLibFlavour()
            ).createFormatter()
                .withValue(recording.density)
                .andTemperature(recording.densitymeterTemperature)
                .fromMeasureType(MethodLibType.densitymeter)
                .buildRawValue()
                .build()
                ?.let { rawValue ->
                    ABVRecording.formatGravity(rawValue.value, uiState.currentUnit, context)
                }
        } else {
            WortAlcoholCorrectionBuilder(
                ReadingsUnit.SG2020,
                JalreZoApp.currentApp.getMethodLibFlavour()
            )
                .createFormatter()
                .withValue(recording.density)
                .andTemperature(recording.densitymeterTemperature)
                .fromMeasureType(MethodLibType.densitymeter)
                .buildRawValue()
                .build()
                ?.let { rawValue ->
                    ABVRecording.formatGravity(rawValue.value, uiState.currentUnit, context)
                }
        } ?: "—"

        val fg = label(R.string.final_gravity) to fgFinalGravity

        // Alcohol by weight, formatted to one decimal with a weight-per-weight suffix.
        val abw = label(R.string.measurement_units_abw) to (
            recording.abvCalculationMethod.abw(
                recording.refractiveIndex,
                recording.zalvezaTemperature,
                recording.density,
                recording.densitymeterTemperature,
            ).formatDecimal(1) +
                " " +
                label(R.string.percentage_w_w)
            )

        // Compares the original gravity, converted to a Plato raw value through the registry, with
        // the raw density reading. If the registry has no Plato unit, the first argument is null.
        // The original gravity is computed again here rather than reused from above.
        val attenuation = label(R.string.attenuation) to (
            getAttenuationStringified(UnitRegistry.getUnitForCalculation(
                ReadingsUnit.Plato,
                JalreZoApp.currentApp.getMethodLibFlavour()
            )?.toRawValue(
                recording.abvCalculationMethod.og(
                    recording.refractiveIndex,
                    recording.zalvezaTemperature,
                    recording.density,
                    recording.densitymeterTemperature,
                ),
                recording.densitymeterTemperature,
                ConversionParameters()
            ),
                RawValue(
                    recording.density,
                    recording.densitymeterTemperature,
                    MethodLibType.densitymeter,
                ),
                null,
                null
            ) +
                " " +
                label(R.string.percentage)
            )

        // Row order here is the display order; the energy row and then the date row are appended
        // below.
        val newList = mutableListOf(
            densityItem,
            ndItem,
            AbvRecordingDetailListItem("ogItem", og.first, og.second),
            AbvRecordingDetailListItem("realExtractItem", realExtract.first, realExtract.second),
            AbvRecordingDetailListItem("fgItem", fg.first, fg.second),
            AbvRecordingDetailListItem("abwItem", abw.first, abw.second),
            AbvRecordingDetailListItem("attenuation", attenuation.first, attenuation.second),
        )

        // Uses the energy arguments passed to build, not the energy fields in State, so callers
        // must pass the values they want shown.
        if (energyMethod != null && energyUnit != null) {
            val energy = label(R.string.energy) to (
                recording.abvCalculationMethod.energyString(
                    recording.refractiveIndex,
                    recording.zalvezaTemperature,
                    recording.density,
                    recording.densitymeterTemperature,
                    energyMethod,
                    energyUnit
                ) +
                    " " +
                    context.getString(energyUnit.getUnitPerMlResId())
                )
            newList.add(AbvRecordingDetailListItem("energyItem", energy.first, energy.second))
        }
        // The date row is always last, on both paths.
        newList.add(dateItem)

        return newList
    }
}
