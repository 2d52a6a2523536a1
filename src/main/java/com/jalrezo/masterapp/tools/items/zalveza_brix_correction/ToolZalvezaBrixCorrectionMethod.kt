package com.jalrezo.masterapp.tools.items.zalveza_brix_correction

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import app.measurement.AttenuationResultItem
import app.measurement.MeasurementAttenuationItem
import app.measurement.MeasurementItem
import app.measurement.MeasurementListItem
import app.measurement.ZalraNexItem
import app.settings3.SettingsRepository
import app.tools.result.ToolResult
import app.tools.ui.ToolMethod
import app.tools.ui.ToolMethodCalculateResult
import calculation.CalculationContext
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.extensions.getAttenuationStringified
import com.jalrezo.masterapp.extensions.stringify
import com.jalrezo.methods_library.fermentation.FermentationEnum
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import conversion.ConversionParameters
import conversion.RawValueBuilderFactory
import conversion.WortAlcoholCorrection
import converters.UnitRawValueConverter
import conversion.WortAlcoholCorrectionBuilder
import directvalue.DirectRawValueConverter
import formatting.NumberFormatter
import app.formulas.ZalvezaFormula
import methodlib.MethodLibType
import logging.LogConfig
import methodlib.MethodLibRawValueConverter
import app.measurement.units.RawValueConverter
import datastore.read

/**
 * Tool methods for correcting a zalveza Brix reading, shown either in Plato or in specific
 * gravity; each constant selects its own input fields and result unit.
 */
@Keep
enum class ToolZalvezaBrixCorrectionMethod : ToolMethod {
    plato, specificGravity
    ;

    override val titleResId: Int get() =
        when (this) {
            plato -> R.string.plato
            specificGravity -> R.string.specific_gravity
        }

    fun getIconResId(): Int? = null

    override val descriptionTitleResId: Int? get() = null

    override val descriptionTextResId: Int? get() = null

    override val learnMoreLink: String? get() = null

    /**
     * Both methods take the same Brix and wort correction inputs and differ only in which original
     * gravity field is offered.
     */
    override val inputItems: List<ToolZalvezaBrixCorrectionInputItem> get() =
        when (this) {
            plato -> listOf(
                ToolZalvezaBrixCorrectionInputItem.brix,
                ToolZalvezaBrixCorrectionInputItem.zalraNexFactor,
                ToolZalvezaBrixCorrectionInputItem.originalGravityPlato,
            )
            specificGravity -> listOf(
                ToolZalvezaBrixCorrectionInputItem.brix,
                ToolZalvezaBrixCorrectionInputItem.zalraNexFactor,
                ToolZalvezaBrixCorrectionInputItem.originalGravitySG,
            )
        }

    /**
     * Builds the result and the list of input rows for display; any step that yields no value
     * leaves the result as a dash rather than throwing.
     */
    fun calculate(
        context: Context,
        uncorrectedBrix: Double,
        zalraNexFactor: Double,
        originalGravityPlato: Double?,
        dataStoreRepository: SettingsRepository,
    ): ToolMethodCalculateResult {
        val isHighPrecision: Boolean = dataStoreRepository.higherResolutionFlow.read()
        val parameters: ConversionParameters = dataStoreRepository.conversionParameters.read()
        val temperatureOffset: Float? = dataStoreRepository.alphaCoefficientFlow.read()
        // A supplied original gravity means both wort and alcohol correction apply, so the result
        // title changes accordingly.
        val toolResultTitleResId =
            if (originalGravityPlato != null) {
                R.string.wort_and_alcohol_corrected
            } else {
                R.string.wort_corrected
            }
        val inputItems =
            mutableListOf<MeasurementListItem>(
                MeasurementItem(
                    context,
                    NumberFormatter.formatValue(
                        uncorrectedBrix,
                        ReadingsUnit.Brix,
                        false,
                        6,
                    ),
                ),
                ZalraNexItem(
                    context,
                    zalraNexFactor.toString(),
                ),
            )
        // The Brix reading is turned into a raw value through the zalveza converter, while
        // the original gravity goes through a direct converter and is used as given.
        val defaultConverter: UnitRawValueConverter = MethodLibRawValueConverter(MethodLibType.zalveza)
        val noConverter: RawValueConverter = DirectRawValueConverter()

        val title =
            when (this) {
                plato -> context.getString(R.string.measurement_units_plato_short_name)
                specificGravity -> context.getString(R.string.measurement_units_sg_short_name)
            }
        val readingsUnit =
            when (this) {
                plato -> ReadingsUnit.Plato
                specificGravity -> ReadingsUnit.SG2020
            }
        // Conversion at a fixed 20.0 degrees with default parameters; a null raw value skips all
        // correction and yields a dash.
        val result =
            defaultConverter
                .toRawValue(uncorrectedBrix, 20.0, ConversionParameters())
                ?.let { measuredRawValue ->
                    val originalGravityRaw =
                        originalGravityPlato?.let { og ->
                            noConverter.toRawValue(og, 20.0, ConversionParameters())
                        }

                    val formula = ZalvezaFormula.brewMeister
                    val measuredValue =
                        RawValueBuilderFactory(readingsUnit, formula)
                            .builder()
                            .withValue(measuredRawValue.value)
                            .andTemperature(measuredRawValue.temperature)
                            .fromMeasureType(measuredRawValue.measureType)
                            .buildRawValue()
                    val correctionBuilder = WortAlcoholCorrectionBuilder(measuredValue)
                    val measurableUnitAlcohol = parameters.wortAlcoholCorrection?.measurableUnitAlcohol
                    // Without a measurable alcohol unit the correction is left unset and only a
                    // debug line is logged, so the build may still run with wort correction alone.
                    if (measurableUnitAlcohol == null) {
                        if (LogConfig.logger != null) {
                            Log.d(
                                "WortAlcoholCorrectionBuilder",
                                "Error whilst building WortAlcoholCorrection parameters: alcohol correction factor must be set!",
                            )
                        }
                    } else {
                        correctionBuilder.wortAlcoholCorrection =
                            WortAlcoholCorrection(originalGravityRaw, measurableUnitAlcohol, zalraNexFactor)
                    }
                    // The user's temperature offset is applied both to the correction and, further
                    // down, to the attenuation context.
                    correctionBuilder.temperatureOffset = temperatureOffset?.toDouble()
                    // A failed build is swallowed by getOrNull and shown as a dash.
                    val conversionResult = correctionBuilder.build().getOrNull()

                    val correctedValue =
                        conversionResult?.let { alcoholCorrectionResult ->
                            DirectRawValueConverter()
                                .toRawValue(
                                    alcoholCorrectionResult.value,
                                    alcoholCorrectionResult.temperature,
                                    ConversionParameters(),
                                )
                        }

                    // Attenuation rows are added only when both an original gravity and a
                    // corrected value exist, so without them the input list keeps just its two
                    // initial rows.
                    if (originalGravityRaw != null && correctedValue != null) {
                        val fermentation: FermentationEnum? = dataStoreRepository.fermentationFlow.read()
                        // With no fermentation method chosen, the attenuation becomes a failure
                        // and is displayed as a dash.
                        val attenuation =
                            fermentation?.getMethod()?.let { method ->
                                method.calculate(
                                    originalGravityRaw,
                                    correctedValue,
                                    CalculationContext(
                                        formula,
                                        temperatureOffset?.toDouble(),
                                        null,
                                    ),
                                )
                            } ?: Result.failure(androidx.concurrent.futures.c_2(2))
                        val attenuationString =
                            if (attenuation.isFailure) {
                                "—"
                            } else {
                                attenuation.stringify(
                                    fractionDigits = if (isHighPrecision) 2 else 1,
                                )
                            }
                        inputItems +=
                            MeasurementAttenuationItem(
                                context,
                                attenuationString,
                                isHighPrecision,
                            )
                        inputItems +=
                            AttenuationResultItem(
                                context,
                                originalGravityRaw.getAttenuationStringified(correctedValue, null, null),
                            )
                    }

                    conversionResult?.stringify(isHighPrecision) ?: "—"
                }
                ?: "—"

        val toolResult =
            ToolResult(
                result,
                title,
                context.getString(toolResultTitleResId),
                null,
                false,
                isHighPrecision,
                readingsUnit,
            )

        return ToolMethodCalculateResult(
            toolResult,
            inputItems,
        )
    }

    private var additionalValueType: RecordingCustomValueDefaultType? = null

    fun getAdditionalValueType(): RecordingCustomValueDefaultType? = additionalValueType

    /**
     * Must stay in step with the readingsUnit chosen inside calculate.
     */
    fun getReadingsUnit(): ReadingsUnit {
        return when (this) {
            plato -> ReadingsUnit.Plato
            specificGravity -> ReadingsUnit.SG2020
        }
    }
}
