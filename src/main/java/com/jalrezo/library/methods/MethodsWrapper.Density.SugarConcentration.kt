/*
 * Binds one native gpl function taking density first, then temperature.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$Density$SugarConcentration` {
    external fun gpl(
        density: Double,
        temperature: Double
    ): Double
}
