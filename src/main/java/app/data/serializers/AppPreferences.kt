/*
 * Holds the app section of a user's preferences as a serializable data class with twelve
 * properties. Eleven are nullable and only readingsUnit is required; together they cover ABV,
 * color, pressure, reading, energy and fermentation settings, plus numeric constants and a map
 * from names to doubles. The generated serializer routes three properties through named custom
 * serializers. AppPreferencesSerializer in this package reads and writes the same twelve names by
 * hand, in the same order.
 */
package app.data.serializers

import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.enums.EnergyUnit
import com.jalrezo.masterapp.enums.PressureUnit
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection
import com.jalrezo.methods_library.fermentation.FermentationEnum
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit

import app.common2.BeerEnergyMode
import app.serialization.AbvCalculationMethodSerializer
import app.serialization.FermentationEnumSerializer
import app.serialization.ZalvezaCorrectionSerializer

import kotlinx.serialization.Serializable

/**
 * App section of the user's preferences.
 */
@Serializable
data class AppPreferences(
    @Serializable(with = AbvCalculationMethodSerializer::class)
    val abvCalculationMethod: ABVCalculationMethod?,
    val colorUnit: ColorUnit?,
    val pressureUnit: PressureUnit?,
    val readingsUnit: ReadingsUnit,
    val energyUnit: EnergyUnit?,
    val energyCalculationMethod: BeerEnergyMode?,
    @Serializable(with = FermentationEnumSerializer::class)
    val fermentationCalculationMethod: FermentationEnum?,
    val alphaValue: Double?,
    val wineStandardConstant: Double?,
    val zalraNex: Double?,
    val unitParameters: Map<String, Double>?,
    @Serializable(with = ZalvezaCorrectionSerializer::class)
    val zalvezaAlcoholCorrection: ZalvezaCorrection?
) {
    /**
     * Builds the text by hand with the label App instead of the class name and lists all twelve
     * properties in declaration order; nested maps and enums print through their own toString.
     */
    override fun toString(): String =
        "App(abvCalculationMethod=$abvCalculationMethod, colorUnit=$colorUnit, pressureUnit=$pressureUnit, " +
            "readingsUnit=$readingsUnit, energyUnit=$energyUnit, energyCalculationMethod=$energyCalculationMethod, " +
            "fermentationCalculationMethod=$fermentationCalculationMethod, alphaValue=$alphaValue, " +
            "wineStandardConstant=$wineStandardConstant, zalraNex=$zalraNex, " +
            "unitParameters=$unitParameters, zalvezaAlcoholCorrection=$zalvezaAlcoholCorrection)"
}
