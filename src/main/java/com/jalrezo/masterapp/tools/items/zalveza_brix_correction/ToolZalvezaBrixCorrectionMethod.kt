/*
 * Corrects a Brix reading taken with the zalveza measure type and shows it either in Plato or in
 * ReadingsUnit.SG2020. The calculation reads precision, conversion parameters and fermentation
 * settings from the settings repository, turns the Brix into a refractive index at 20 degrees, and
 * passes it through WortAlcoholCorrectionBuilder with the configured correction formula and the
 * given factor. When an original gravity is supplied, the same call also appends an alcohol item
 * and an attenuation item to the listed inputs. A Brix with no refractive index, a missing
 * conversion result or a failed alcohol calculation each show up as a dash.
 */
package com.jalrezo.masterapp.tools.items.zalveza_brix_correction

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import app.measurement.MeasurementItem
import app.measurement.ZalraNexItem
import app.measurement.units.MethodSolver
import app.measurement.units.UnitRegistry
import app.settings3.SettingsRepository
import app.tools.result.ToolResult
import app.tools.ui.ToolMethod
import app.tools.ui.ToolMethodCalculateResult
import calculation.CalculationContext
import calculation.CalculationException
import calculation.calculate
import com.jalrezo.library.methods.`MethodsWrapper$RefractiveIndex$Brix`
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.extensions.getAttenuationStringified
import com.jalrezo.masterapp.extensions.stringify
import com.jalrezo.methods_library.fermentation.FermentationEnum
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import appinfo.current
import conversion.ConversionParameters
import conversion.WortAlcoholCorrectionBuilder
import conversion.WortAlcoholCorrectionParameters
import core.AppContextHolder
import flows.currentValue
import formatting.NumberFormatter
import measurement.AttenuationItem
import measurement.BrixItem
import measurement.MeasurementAttenuationItem
import methodlib.MethodLibType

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

    override val iconResId: Int? get() = null

    override val descriptionTitleResId: Int? get() = null

    override val descriptionTextResId: Int? get() = null

    override val learnMoreLink: String? get() = null

    /**
     * Both methods ask for the same Brix and factor and differ only in the unit the original
     * gravity field is entered in.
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
     * Builds the displayed result and the list of input items for this method; a null
     * originalGravityPlato gives a wort-only correction titled as such, with no alcohol or
     * attenuation items added.
     */
    fun calculate(
        context: Context,
        uncorrectedBrix: Double,
        zalraNexFactor: Double,
        originalGravityPlato: Double?,
        dataStoreRepository: SettingsRepository,
    ): ToolMethodCalculateResult {
        // Settings are read once per call, so a change made while the screen is open applies from
        // the next calculation on.
        val isHighPrecision: Boolean = dataStoreRepository.higherResolutionFlow.currentValue()
        val parameters: ConversionParameters = dataStoreRepository.conversionParameters.currentValue()
        val flavour = JalreZoApp.current()
        val toolResultTitleResId =
            if (originalGravityPlato != null) {
                R.string.wort_and_alcohol_corrected
            } else {
                R.string.wort_corrected
            }
        // Mutable because the alcohol and attenuation items are appended further down; the Brix
        // goes through NumberFormatter while the factor is shown via Double.toString, e.g. 1.04 as
        // "1.04".
        val inputItems =
            mutableListOf<MeasurementItem>(
                BrixItem(
                    context,
                    NumberFormatter.format(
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
        // The result is titled with the short name of the output unit, while the subtitle carries
        // the wort or wort-and-alcohol label chosen above.
        val title =
            when (this) {
                plato -> context.getString(R.string.measurement_units_plato_short_name)
                specificGravity -> context.getString(R.string.measurement_units_sg_short_name)
            }
        val readingsUnit = getReadingsUnit()
        // The Brix reading is turned into the refractive index that reads it at a fixed 20.0
        // degrees, while the original gravity (Plato) becomes the density it stands for; a Brix
        // with no refractive index skips all correction and yields a dash.
        val measuredRefractiveIndex = MethodSolver.solveRefractive(uncorrectedBrix, 20.0) { nd, temperature ->
            `MethodsWrapper$RefractiveIndex$Brix`.degreesBrix(nd, temperature)
        }
        // A NaN from the solver means the Brix has no matching refractive index, and the whole
        // result falls through to the final dash.
        val result =
            measuredRefractiveIndex.takeIf { !it.isNaN() }
                ?.let { nd ->
                    val originalGravityRaw =
                        originalGravityPlato?.let { og ->
                            UnitRegistry.getUnitForCalculation(ReadingsUnit.Plato, flavour)
                                ?.toRawValue(og, 20.0, ConversionParameters())
                        }
                    // The refractive index, fixed at 20.0 degrees and tagged as a zalveza reading,
                    // is the raw value to be corrected into readingsUnit.
                    val correctionBuilder =
                        WortAlcoholCorrectionBuilder(readingsUnit, flavour)
                            .createFormatter()
                            .withValue(nd)
                            .andTemperature(20.0)
                            .fromMeasureType(MethodLibType.zalveza)
                            .buildRawValue()
                    // Null when settings hold no wort alcohol correction at all, or one without a
                    // zalveza method.
                    val formula = parameters.wortAlcoholCorrection?.zalvezaCorrectionMethod
                    // Without a correction formula the correction is left unset and only a debug
                    // line is logged; the conversion then gives no value.
                    if (formula == null) {
                        // The debug line is written only once an application context has been set.
                        if (AppContextHolder.context != null) {
                            Log.d(
                                "WortAlcoholCorrectionBuilder",
                                "Error whilst building WortAlcoholCorrection parameters: alcohol correction factor must be set!",
                            )
                        }
                    } else {
                        // Combines the factor, the possibly null original gravity and the formula
                        // with the rest of the parameters read from settings.
                        correctionBuilder.conversionParameters =
                            parameters.withWortAlcoholCorrection(
                                WortAlcoholCorrectionParameters(zalraNexFactor, originalGravityRaw, formula),
                            )
                    }
                    val conversionResult = correctionBuilder.build()

                    // The corrected value as the density it stands for, to compare with the
                    // original gravity.
                    val correctedValue =
                        conversionResult?.let { corrected ->
                            UnitRegistry.getUnitForCalculation(readingsUnit, flavour)
                                ?.toRawValue(corrected.value, corrected.temperature, ConversionParameters())
                        }

                    // Alcohol and attenuation need both ends of the fermentation, so they are
                    // added only when an original gravity was given and the correction produced a
                    // value.
                    if (originalGravityRaw != null && correctedValue != null) {
                        val fermentation: FermentationEnum? = dataStoreRepository.fermentationFlow.currentValue()
                        // With no fermentation method chosen, the alcohol becomes a failure and is
                        // displayed as a dash.
                        val attenuation =
                            fermentation?.getMethod()?.calculate(
                                originalGravityRaw,
                                correctedValue,
                                CalculationContext(
                                    flavour,
                                    dataStoreRepository.wineStandardConstantFlow.currentValue().toDouble(),
                                    null,
                                ),
                            ) ?: Result.failure(CalculationException(2))
                        val attenuationString =
                            if (attenuation.isFailure) {
                                "—"
                            } else {
                                // High resolution shows two decimals, otherwise one.
                                attenuation.stringify(
                                    digits = if (isHighPrecision) 2 else 1,
                                )
                            }
                        // Appended after the Brix and factor, alcohol first and attenuation
                        // second, which is the order the items are listed in.
                        inputItems +=
                            MeasurementAttenuationItem(
                                context,
                                attenuationString,
                                isHighPrecision,
                            )
                        inputItems +=
                            AttenuationItem(
                                context,
                                getAttenuationStringified(originalGravityRaw, correctedValue, null, null),
                            )
                    }

                    // Unlike the alcohol, the corrected reading itself is shown whenever build
                    // produced a value, even without an original gravity.
                    conversionResult?.formatValue(isHighPrecision) ?: "—"
                }
                ?: "—"

        // The formatted value is paired with the precision flag and readingsUnit it was produced
        // with.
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

    /**
     * Neither constant names a custom value type, unlike the residual sugar methods, which use
     * alreNo.
     */
    override val additionalValueType: RecordingCustomValueDefaultType? get() = null

    /**
     * The unit calculate converts the corrected reading into.
     */
    fun getReadingsUnit(): ReadingsUnit {
        // Plato results stay in Plato; the specific gravity method uses SG2020 both for the
        // correction and for converting the corrected value.
        return when (this) {
            plato -> ReadingsUnit.Plato
            specificGravity -> ReadingsUnit.SG2020
        }
    }
}
