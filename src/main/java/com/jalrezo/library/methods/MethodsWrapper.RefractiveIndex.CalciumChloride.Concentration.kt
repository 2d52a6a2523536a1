/*
 * Binds one native percentageWW taking refractive index first, then temperature.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$RefractiveIndex$CalciumChloride$Concentration` {
    external fun percentageWW(
        refractiveIndex: Double,
        temperature: Double
    ): Double
}
