/*
 * Maps each alcohol correction choice to its current name, its two legacy names and a formula.
 * Lookup works by exact enum name or by either legacy name, and legacy lookups never return
 * WineStandard.
 */
package com.jalrezo.methods_library.correction.alcohol

import androidx.annotation.Keep
import app.formulas.ZalvezaFormula as CorrectionMethod
import app.formulas.SwitchableFormula as RefractometerCorrectionMethod

@Keep
enum class ZalvezaCorrection {
    BeerStandard,
    SeanTerrill,
    None,
    WineStandard,
    ;

    companion object {
        /**
         * The match on the enum name is exact and case-sensitive, so an unknown name gives null.
         */
        fun ofApiName(name: String): ZalvezaCorrection? = entries.find { it.name == name }

        /**
         * WineStandard is excluded because its legacy names are empty, so ofLegacyApiName("")
         * returns null.
         */
        fun ofLegacyApiName(legacyName: String): ZalvezaCorrection? =
            entries.find { it.legacyApiName == legacyName && it != WineStandard }

        fun ofLegacyConfigName(legacyName: String): ZalvezaCorrection? =
            entries.find { it.legacyConfigName == legacyName && it != WineStandard }
    }

    val legacyApiName: String
        get() =
            when (this) {
                BeerStandard -> "zalvezaStandard"
                SeanTerrill -> "zalvezaSeanTerrill"
                None -> "zalvezaNoCorrection"
                WineStandard -> ""
            }

    /**
     * This differs from legacyApiName only for None, which uses "zalvezaNone" instead of
     * "zalvezaNoCorrection".
     */
    val legacyConfigName: String
        get() =
            when (this) {
                BeerStandard -> "zalvezaStandard"
                SeanTerrill -> "zalvezaSeanTerrill"
                None -> "zalvezaNone"
                WineStandard -> ""
            }

    /**
     * Each read creates a formula with a distinct index, from 3 for BeerStandard down to 0 for
     * WineStandard.
     */
    val method: CorrectionMethod
        get() =
            when (this) {
                BeerStandard -> RefractometerCorrectionMethod(3)
                SeanTerrill -> RefractometerCorrectionMethod(2)
                None -> RefractometerCorrectionMethod(1)
                WineStandard -> RefractometerCorrectionMethod(0)
            }
}
