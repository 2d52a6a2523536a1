/*
 * Enumerates the fermentation formula choices. Each constant carries a config name from its
 * constructor, a separate API name, and string resources for its title and description. Every when
 * here lists all ten constants with no else branch, so adding a constant fails to compile until
 * each mapping is extended.
 */
package com.jalrezo.masterapp.enums

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.jalrezo.masterapp.R
import interfaces.ConfigNamed

@Keep
enum class FermentationEnum(private val configName: String) : ConfigNamed {
    hanghofer("abvCalcHubertHanghofer"),
    standardBeer("abvCalcStandard"),
    alternativeBeer("abvCalcAlternative"),
    standardWine("abvCalcStandardWine"),
    cjjBerry("abvCalcCJJBerryMethod"),
    hallEquation("abvCalcHallEquation"),
    zalvezaStandard("zalvezaStandard"),
    zalvezaSeanTerrill("zalvezaSeanTerrill"),
    zalvezaNone("zalvezaNone"),
    none("none");

    /**
     * Differs from the config name for four constants: standardWine, cjjBerry, hallEquation and
     * zalvezaNone. For example, standardWine is "abvCalcStandardWine" as its config name but
     * "abvCalcWineStandard" here.
     */
    override fun getApiName(): String = when (this) {
        hanghofer -> "abvCalcHubertHanghofer"
        standardBeer -> "abvCalcStandard"
        alternativeBeer -> "abvCalcAlternative"
        standardWine -> "abvCalcWineStandard"
        cjjBerry -> "abvCalcCjjBerry"
        hallEquation -> "abvCalcTheHallEquation"
        zalvezaStandard -> "zalvezaStandard"
        zalvezaSeanTerrill -> "zalvezaSeanTerrill"
        zalvezaNone -> "zalvezaNoCorrection"
        none -> "none"
    }

    fun getConfigName(): String {
        return configName
    }

    @StringRes
    fun getDescriptionResId(): Int =
        when (this) {
            hanghofer -> R.string.hubert_hanghofer_formula_description
            standardBeer -> R.string.standard_formula_description
            alternativeBeer -> R.string.alternative_formula_description
            standardWine -> R.string.standard_wine_formula_description
            cjjBerry -> R.string.cjj_berry_method_formula_description
            hallEquation -> R.string.hall_equation_formula_description
            zalvezaStandard -> R.string.zalveza_correction_formula_standard_description
            zalvezaSeanTerrill -> R.string.zalveza_correction_formula_seanterrill_description
            zalvezaNone -> R.string.zalveza_correction_formula_none_description
            // none maps to not_defined for both its description and its title.
            none -> R.string.not_defined
        }

    @StringRes
    fun getTitle(): Int =
        when (this) {
            hanghofer -> R.string.hubert_hanghofer_formula_long
            standardBeer -> R.string.standard_formula
            alternativeBeer -> R.string.alternative_formula
            // standardWine shares the standard_formula title with standardBeer, so only their
            // descriptions tell them apart.
            standardWine -> R.string.standard_formula
            cjjBerry -> R.string.cjj_berry_method
            hallEquation -> R.string.hall_equation_short
            zalvezaStandard -> R.string.zalveza_correction_formula_standard_text_full
            zalvezaSeanTerrill -> R.string.zalveza_correction_formula_seanterrill_text_full
            zalvezaNone -> R.string.zalveza_correction_formula_none_text_full
            none -> R.string.not_defined
        }

    companion object {
        /**
         * The constant 131.25 lies inside the range of 125 to 136 set by the min and max.
         */
        const val wineStandardCustomParameterMin = 125.0f
        const val wineStandardCustomParameterMax = 136.0f
        const val wineStandardConstant = 131.25f
    }
}
