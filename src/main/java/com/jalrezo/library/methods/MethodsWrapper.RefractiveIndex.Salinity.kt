/*
 * Binds three native functions that share one signature: refractive index, then temp, returning a
 * Double.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$RefractiveIndex$Salinity` {

    external fun pSU(refractiveIndex: Double, temp: Double): Double
    external fun sG2020(refractiveIndex: Double, temp: Double): Double
    external fun pPT(refractiveIndex: Double, temp: Double): Double
}
