package app.brewing.project

import android.util.Log
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import java.util.Calendar
import core.AppContextHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import app.settings3.SettingsRepository
import calculation.CalculationContext
import conversion.ConversionParameters
import conversion.ConvertedValue
import conversion.RawValue
import conversion.WortAlcoholCorrectionBuilder
import conversion.WortAlcoholCorrectionParameters

/**
 * Represents a project along with its related data and measurements.
 *
 * @property project The main project entity.
 * @property data List of project data associated with this project.
 * @property originalGravity The original gravity reading for the project.
 * @property finalGravity The final gravity reading for the project.
 * @property abvReadings List of alcohol by volume readings.
 * @property recipe The recipe associated with the project.
 * @property instrumentAssociations Instrument associations linked to the project.
 */
data class ProjectWithData(
    val project: Project,
    val data: List<ProjectData>,
    private val originalGravity: ProjectData?,
    private val finalGravity: ProjectData?,
    val abvReadings: List<ABVRecording>,
    private val recipe: Recipe?,
    val instrumentAssociations: List<InstrumentAssociation>?,
) {
    fun getRecipe(): Recipe? {
        // Soft-deleted entities are kept in the data class but hidden from callers, here and in
        // the other getters.
        return recipe?.takeIf { !it.isDeleted() }
    }

    fun getFinalGravity(): ProjectData? {
        return finalGravity?.takeIf { !it.isDeleted() }
    }

    fun getOriginalGravity(): ProjectData? {
        return originalGravity?.takeIf { !it.isDeleted() }
    }

    /**
     * Deleted entries are dropped first, then the rest are ordered by timestamp, oldest first.
     */
    fun getSortedData(): List<ProjectData> {
        return data
            .filter { !it.isDeleted() }
            .sortedBy { it.createdAt }
    }

    fun getSortedAbvReadings(): List<ABVRecording> {
        return abvReadings
            .filter { !it.isDeleted() }
            .sortedBy { it.createdAt }
    }

    fun getFermentationDays(): Int {
        // A deleted or missing original gravity means fermentation has not started, so the result
        // is 0.
        val original = getOriginalGravity() ?: return 0
        // While no final gravity exists, the fermentation is still running and is measured up to
        // the current time.
        val end = getFinalGravity()?.createdAt ?: Calendar.getInstance().timeInMillis
        val diff = end - original.createdAt
        // Whole days are counted by integer division, so partial days are dropped. For example, 36
        // hours gives 1 day, and with the first day added the result is 2.
        val days = (diff / (1000 * 60 * 60 * 24)).toInt()
        return days + 1 // include first day
    }

    /**
     * Finds the instrument association matching the final gravity's timestamp.
     * @return The matching instrument association, or null if none found.
     */
    fun findInstrumentAssociation(): InstrumentAssociation? {
        // Uses the final gravity's timestamp, which is null if that reading is missing or deleted.
        return instrumentAssociations?.findLatestMatch(getFinalGravity()?.createdAt)
    }

    /**
     * Converts the original and final gravity readings with the configured settings.
     *
     * @param dataStoreRepository The settings repository providing configuration and preferences.
     * @return A Pair containing the formatted original and final values, or null
     *         if the required data (like original gravity) is missing.
     */
    fun calculateAbvResult(dataStoreRepository: SettingsRepository): Pair<String, String>? {
        // Every setting is read once at the start, so both readings below are converted with the
        // same unit, parameters and format.
        val defaultUnit = dataStoreRepository.readingsUnitFlow.getFirstValue()
        val defaultParameters = dataStoreRepository.conversionParameters.getFirstValue()
        val alcoholCorrectionParameters = CalculationContext(
            JalreZoApp.currentApp.getMethodLibFlavour(),
            defaultParameters.customFactor,
            defaultParameters.temperature
        )
        // The settings hold no high-accuracy format: values show without the extra digit.
        val highAccuracyFormat = false

        // Without a live original gravity there is nothing to compare against, so no pair is
        // returned.
        val original = getOriginalGravity() ?: return null
        // With no final gravity recorded, the latest non-deleted reading is used instead. If the
        // list is empty, the result is null.
        val final = getFinalGravity() ?: getSortedData().lastOrNull() ?: return null

        val originalRaw = original.getRawValue(defaultParameters) ?: return null
        val correctedOriginal =
            buildWortAlcoholCorrection(
                defaultParameters,
                alcoholCorrectionParameters,
                defaultUnit,
                originalRaw,
                null
            ) ?: return null
        val originalWithUnit = correctedOriginal.formatValue(highAccuracyFormat)

        val finalRaw = final.getRawValue(defaultParameters) ?: return null
        // The original raw value is passed only for the final reading; the original reading itself
        // is corrected with null in its place.
        val correctedFinal = buildWortAlcoholCorrection(
            defaultParameters,
            alcoholCorrectionParameters,
            defaultUnit,
            finalRaw,
            originalRaw
        ) ?: return null
        val finalWithUnit = correctedFinal.formatValue(highAccuracyFormat)

        return Pair(originalWithUnit, finalWithUnit)
    }

    companion object {
        private fun <T> Flow<T>.getFirstValue(): T = runBlocking { first() }

        /** The association in force at [timestamp] (null: the open one), the latest started if several. */
        fun List<InstrumentAssociation>.findLatestMatch(timestamp: Long?): InstrumentAssociation? =
            filter {
                if (timestamp == null) it.validTo == null
                else it.validFrom <= timestamp && (it.validTo ?: Long.MAX_VALUE) >= timestamp
            }.maxByOrNull { it.validFrom }

        /**
         * Builds the converted value, including the wort alcohol correction when it is configured.
         *
         * @param defaultParameters Global conversion parameters.
         * @param alcoholCorrectionParameters Calculation context providing the method library flavour.
         * @param defaultUnit The reading unit (Plato, Specific Gravity, etc.).
         * @param finalTemperature The raw value to convert.
         * @param originalSpecificGravity [Optional] Raw original gravity value used by the wort alcohol correction.
         * @return The converted value, or null if it could not be built.
         */
        private fun buildWortAlcoholCorrection(
            defaultParameters: ConversionParameters,
            alcoholCorrectionParameters: CalculationContext,
            defaultUnit: ReadingsUnit?,
            finalTemperature: RawValue,
            originalSpecificGravity: RawValue?
        ): ConvertedValue? {
            // Build Final Raw Value
            val finalRawValue = WortAlcoholCorrectionBuilder(defaultUnit ?: return null, alcoholCorrectionParameters.flavour)
                .createFormatter()
                .withValue(finalTemperature.value)
                .andTemperature(finalTemperature.temperature)
                .fromMeasureType(finalTemperature.measureType)
                .buildRawValue()

            // Conversion settings are applied to this builder before buildResult(), so the builder
            // must be created first; the wort correction, custom factor and alpha coefficient are
            // optional additions to it.
            val builder = finalRawValue
            var correction: WortAlcoholCorrectionParameters? = null

            // Attach the wort alcohol correction only if both of its settings are set
            val wortAlcoholCorrection = defaultParameters.wortAlcoholCorrection
            val correctionFactor = wortAlcoholCorrection?.zalraNexFactor
            val zalvezaCorrectionMethod = wortAlcoholCorrection?.zalvezaCorrectionMethod

            // The correction needs both a factor and a zalveza method; if either is missing,
            // no correction is attached and the value is still converted without it. The factor is
            // checked first, so when both are missing only the factor message is logged.
            if (correctionFactor == null) {
                // Logging happens only when an app context is held, so this path also runs without
                // Android set up and then logs nothing.
                if (AppContextHolder.context != null)
                    Log.d(
                        "WortAlcoholCorrectionBuilder",
                        "Error whilst building WortAlcoholCorrection parameters: wort correction factor must be set!"
                    )
            } else if (zalvezaCorrectionMethod == null) {
                if (AppContextHolder.context != null)
                    Log.d(
                        "WortAlcoholCorrectionBuilder",
                        "Error whilst building WortAlcoholCorrection parameters: alcohol correction factor must be set!"
                    )
            } else {
                correction = WortAlcoholCorrectionParameters(
                    correctionFactor,
                    originalSpecificGravity,
                    zalvezaCorrectionMethod
                )
            }

            builder.conversionParameters = ConversionParameters(
                defaultParameters.alphaCoefficient, defaultParameters.customFactor, correction
            )

            // Returns null when the builder cannot produce a result, and callers then return null
            // as well.
            return builder.build()
        }
    }
}
