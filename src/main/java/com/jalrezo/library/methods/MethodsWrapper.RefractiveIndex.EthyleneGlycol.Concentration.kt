/*
 * Binds native percentageVV and percentageWW, both taking refractive index then temperature, in
 * that order.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$RefractiveIndex$EthyleneGlycol$Concentration` {

    external fun percentageVV(refractiveIndex: Double, temperature: Double): Double
    external fun percentageWW(refractiveIndex: Double, temperature: Double): Double
}
