/*
 * Maps each fermentation method to the string resource that explains its formula.
 */
package com.jalrezo.masterapp.extensions

import androidx.annotation.StringRes
import com.jalrezo.masterapp.R as AppResources
import com.jalrezo.methods_library.fermentation.FermentationEnum

/**
 * Returns the string resource for the fermentation method's formula
 */
@StringRes
fun FermentationEnum.formulaStringRes(): Int {
    // The when is exhaustive over the enum, so a new constant won't compile until it is mapped.
    // BeerStandard and WineStandard share one formula string.
    return when (this) {
        FermentationEnum.HubertHanghofer -> AppResources.string.hubert_hanghofer_formula_long
        FermentationEnum.BeerStandard, FermentationEnum.WineStandard -> AppResources.string.standard_formula
        FermentationEnum.BeerAlternative -> AppResources.string.alternative_formula
        FermentationEnum.CjjBerry -> AppResources.string.cjj_berry_method
        FermentationEnum.HallEquation -> AppResources.string.the_hall_equation_mead_wine
    }
}
