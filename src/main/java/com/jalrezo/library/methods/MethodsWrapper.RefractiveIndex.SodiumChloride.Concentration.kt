/*
 * Binds native gL and percentageWW, both taking refractive index then temperature.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$RefractiveIndex$SodiumChloride$Concentration` {
    external fun gL(refractiveIndex: Double, temperature: Double): Double
    external fun percentageWW(refractiveIndex: Double, temperature: Double): Double
}
