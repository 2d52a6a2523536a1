/*
 * Binds one native polynomPercentageWW taking refractive index, then temperature.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$RefractiveIndex$Coffee$Tds` {
    external fun polynomPercentageWW(
        refractiveIndex: Double,
        temperature: Double
    ): Double
}
