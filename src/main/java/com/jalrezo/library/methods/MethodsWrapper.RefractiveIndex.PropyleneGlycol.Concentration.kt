/*
 * Binds native percentageVV and percentageWW, each taking refractive index then temperature.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$RefractiveIndex$PropyleneGlycol$Concentration` {

    external fun percentageVV(refractiveIndex: Double, temperature: Double): Double
    external fun percentageWW(refractiveIndex: Double, temperature: Double): Double
}
