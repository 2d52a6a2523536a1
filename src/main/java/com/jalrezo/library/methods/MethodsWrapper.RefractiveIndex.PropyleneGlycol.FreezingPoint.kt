/*
 * Binds one native degreesC of refractive index then temperature, via JNI.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$RefractiveIndex$PropyleneGlycol$FreezingPoint` {

    external fun degreesC(refractiveIndex: Double, temperature: Double): Double
}
