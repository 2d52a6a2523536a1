/*
 * Binds several native functions that share one signature, refractive index then temperature, each
 * returning its own Double computed in native code. Calling the wrong one still compiles.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$RefractiveIndex$Sucrose$Concentration` {

    external fun degreesBaume(refractiveIndex: Double, temperature: Double): Double
    external fun ndAt20DegreesC(refractiveIndex: Double, temperature: Double): Double
    external fun degreesOechsleGer(refractiveIndex: Double, temperature: Double): Double
    external fun degreesOechsleCh(refractiveIndex: Double, temperature: Double): Double
    external fun degreesKmw(refractiveIndex: Double, temperature: Double): Double
}
