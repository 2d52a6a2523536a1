/*
 * Groups the inputs a ZalvezaFormula correction needs, of which only the formula is required.
 */
package conversion

import app.formulas.ZalvezaFormula

data class WortAlcoholCorrectionParameters(
    val zalraNexFactor: Double?,
    val originalGravity: RawValue?,
    val zalvezaCorrectionMethod: ZalvezaFormula
)
