/*
 * Binds one native degreesC taking refractive index first, then temperature.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$RefractiveIndex$EthyleneGlycol$FreezingPoint` {
    external fun degreesC(refractiveIndex: Double, temperature: Double): Double
}
