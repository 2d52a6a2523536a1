/*
 * Ties each of six alcohol-by-volume calculation methods to two lookup strings and a calculator,
 * and holds three Float constants for the standard wine method. Each accessor is an exhaustive
 * when over the constants with no else branch, so adding a constant fails to compile until every
 * accessor handles it.
 */
package com.jalrezo.methods_library.fermentation

import androidx.annotation.Keep
import app.fermentation.BeerAlternativeCalculator
import app.fermentation.BeerHanghoferCalculator
import app.fermentation.BeerStandardCalculator
import app.fermentation.MeasurementMethod
import app.fermentation.WineCjjBerryCalculator
import app.fermentation.WineHallEquationCalculator
import app.fermentation.WineStandardCalculator

@Keep
enum class FermentationEnum {

    HubertHanghofer(),
    BeerStandard(),
    BeerAlternative(),
    WineStandard(),
    CjjBerry(),
    HallEquation();

    /**
     * The three beer entries return the same string here as from getLegacyConfigName, but the
     * three wine entries differ between the two functions, so the two must not be swapped.
     */
    fun getLegacyApiName(): String {
        return when (this) {
            HubertHanghofer -> "abvCalcHubertHanghofer"
            BeerStandard -> "abvCalcStandard"
            BeerAlternative -> "abvCalcAlternative"
            WineStandard -> "abvCalcWineStandard"
            CjjBerry -> "abvCalcCjjBerry"
            HallEquation -> "abvCalcTheHallEquation"
        }
    }

    fun getLegacyConfigName(): String {
        return when (this) {
            HubertHanghofer -> "abvCalcHubertHanghofer"
            BeerStandard -> "abvCalcStandard"
            BeerAlternative -> "abvCalcAlternative"
            WineStandard -> "abvCalcStandardWine"
            CjjBerry -> "abvCalcCJJBerryMethod"
            HallEquation -> "abvCalcHallEquation"
        }
    }

    /**
     * Builds a new calculator instance on every call rather than returning a shared one.
     */
    fun getMethod(): MeasurementMethod {
        return when (this) {
            HubertHanghofer -> BeerHanghoferCalculator()
            BeerStandard -> BeerStandardCalculator()
            BeerAlternative -> BeerAlternativeCalculator()
            WineStandard -> WineStandardCalculator()
            CjjBerry -> WineCjjBerryCalculator()
            HallEquation -> WineHallEquationCalculator()
        }
    }

    companion object {
        /**
         * wineStandardConstant, 131.25, lies inside the range set by
         * wineStandardCustomParameterMin and wineStandardCustomParameterMax, 125 to 136.
         */
        const val wineStandardCustomParameterMin = 125f
        const val wineStandardConstant = 131.25f
        const val wineStandardCustomParameterMax = 136f
    }
}
