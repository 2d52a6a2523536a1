/*
 * Maps each ZalvezaCorrection constant to string resource ids for its description, short title and
 * full title. Each when lists every constant without an else, so a new constant stops compilation
 * until it is mapped here.
 */
package com.jalrezo.masterapp.extensions

import com.jalrezo.masterapp.R as AppResources
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection

/**
 * BeerStandard and WineStandard share the standard description.
 */
fun ZalvezaCorrection.getDescriptionResId(): Int {
    return when (this) {
        ZalvezaCorrection.SeanTerrill -> AppResources.string.zalveza_correction_formula_seanterrill_description
        ZalvezaCorrection.None -> AppResources.string.zalveza_correction_formula_none_description
        ZalvezaCorrection.BeerStandard,
        ZalvezaCorrection.WineStandard -> AppResources.string.zalveza_correction_formula_standard_description
    }
}

/**
 * Both standard constants show the plain standard label as their short title.
 */
fun ZalvezaCorrection.getShortTitle(): Int {
    return when (this) {
        ZalvezaCorrection.SeanTerrill -> AppResources.string.zalveza_correction_formula_seanterrill_text
        ZalvezaCorrection.None -> AppResources.string.zalveza_correction_formula_none_text
        ZalvezaCorrection.BeerStandard,
        ZalvezaCorrection.WineStandard -> AppResources.string.standard
    }
}

/**
 * Only here do the two standard constants differ: BeerStandard gets its own full text, while
 * WineStandard gets the standard_formula string.
 */
fun ZalvezaCorrection.getTitle(): Int {
    return when (this) {
        ZalvezaCorrection.BeerStandard -> AppResources.string.zalveza_correction_formula_standard_text_full
        ZalvezaCorrection.SeanTerrill -> AppResources.string.zalveza_correction_formula_seanterrill_text_full
        ZalvezaCorrection.None -> AppResources.string.zalveza_correction_formula_none_text_full
        ZalvezaCorrection.WineStandard -> AppResources.string.standard_formula
    }
}
