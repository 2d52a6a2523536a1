/*
 * Defines the two tabs of the beer ABV tool, Plato and specific gravity, each with its reading
 * unit and the two input items it asks for. calculate turns raw original and final densities into
 * an alcohol result. It reads the fermentation, resolution and constant settings, runs the chosen
 * fermentation method, and then adds attenuation and alcohol-by-weight cards.
 */
package com.jalrezo.masterapp.tools.items.beer_abv

import android.content.Context
import androidx.annotation.Keep
import calculation.CalculationContext
import calculation.CalculationException
import calculation.calculate
import com.jalrezo.library.methods.*
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.extensions.getAttenuationStringified
import com.jalrezo.masterapp.extensions.stringify
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import appinfo.current
import conversion.RawValue
import formatting.NumberFormatter
import measurement.AbvMeasurementItem
import measurement.AttenuationItem
import app.settings3.SettingsRepository
import app.tools.result.ToolResult
import app.tools.ui.ToolMethod
import app.tools.ui.ToolMethodCalculateResult
import flows.currentValue

@Keep
enum class ToolBeerAbvMethod : ToolMethod {
    plato,
    specificGravity;

    override val iconResId: Int? get() = null
    override val titleResId: Int
        get() = when (this) {
            plato -> R.string.plato
            specificGravity -> R.string.specific_gravity
        }

    /**
     * The fragment uses this unit to convert typed values, so it must agree with the
     * importableUnit of the items in inputItems.
     */
    val readingsUnit: ReadingsUnit
        get() = when (this) {
            plato -> ReadingsUnit.Plato
            specificGravity -> ReadingsUnit.SG2020
        }

    /**
     * Order matters: the fragment destructures the converted list with original gravity first and
     * final gravity second.
     */
    override val inputItems: List<ToolBeerAbvItem>
        get() = when (this) {
            plato -> listOf(ToolBeerAbvItem.originalGravityPlato, ToolBeerAbvItem.finalGravityPlato)
            specificGravity -> listOf(
                ToolBeerAbvItem.originalGravitySpecificGravity,
                ToolBeerAbvItem.finalGravitySpecificGravity
            )
        }

    override val additionalValueType: RecordingCustomValueDefaultType
        get() = RecordingCustomValueDefaultType.alcohol

    fun additionalValueType(): RecordingCustomValueDefaultType = RecordingCustomValueDefaultType.alcohol

    override val descriptionTitleResId: Int? get() = null
    override val descriptionTextResId: Int? get() = null
    override val learnMoreLink: String? get() = null

    fun calculate(
        context: Context,
        ogDensityValue: RawValue,
        fgDensityValue: RawValue,
        dataStoreRepository: SettingsRepository
    ): ToolMethodCalculateResult {
        // Each setting is read once, as its current value, at the moment of calculation.
        val fermentation = dataStoreRepository.fermentationFlow.currentValue()
        val isB4eNative = dataStoreRepository.higherResolutionFlow.currentValue()
        val vitalName = dataStoreRepository.wineStandardConstantFlow.currentValue()
        val methodLibFlavour = JalreZoApp.current()

        // The wine standard constant setting is passed as a Double into the calculation context
        // for the current app.
        val calculationContext = CalculationContext(methodLibFlavour, vitalName.toDouble(), null)
        // With no fermentation setting or no method for it, the result is a failure holding
        // CalculationException(2) rather than a null.
        val result = fermentation?.getMethod()?.calculate(ogDensityValue, fgDensityValue, calculationContext)
            ?: Result.failure(CalculationException(2))
        // Higher resolution shows two decimals; otherwise one is shown.
        val microorganismValue = result.stringify(digits = if (isB4eNative) 2 else 1)

        val attenuationValue = getAttenuationStringified(ogDensityValue, fgDensityValue, null, null)
        val resToShow = AttenuationItem(context, attenuationValue)
        // ABW outside 0..100 % (or a failed calculation) is shown as NaN
        val abwValue = result.getOrNull()?.let {
            // ABW is computed from the calculated result together with the raw value of the
            // final-gravity density.
            `MethodsWrapper$Abw`.percentageWw(it, fgDensityValue.value)
        }?.takeIf { it in 0.0..100.0 } ?: Double.NaN

        val resToShowInAlcohol = AbvMeasurementItem(
            context,
            NumberFormatter.format(abwValue, ReadingsUnit.AlcoholByWeight, isB4eNative, 4),
            isB4eNative
        )

        // The main value is the stringified fermentation result with a percent unit, and the ABW
        // card is listed before the attenuation card.
        return ToolMethodCalculateResult(
            toolResult = ToolResult(
                valueToShow = microorganismValue,
                valueUnitToShow = context.getString(R.string.percentage),
                useLargeUnit = isB4eNative
            ),
            cardItems = listOf(resToShowInAlcohol, resToShow)
        )
    }
}
