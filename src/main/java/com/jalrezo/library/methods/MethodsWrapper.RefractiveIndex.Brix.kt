/*
 * Binds two native functions of refractive index and temp; brixFactor also takes a factor.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$RefractiveIndex$Brix` {

    external fun degreesBrix(refractiveIndex: Double, temp: Double): Double

    external fun brixFactor(refractiveIndex: Double, temp: Double, factor: Double): Double
}
