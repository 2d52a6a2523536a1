/*
 * Binds one native degreesBrix taking refractive index, then temperature, via JNI.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$RefractiveIndex$Fructose$Concentration` {
    external fun degreesBrix(refractiveIndex: Double, temperature: Double): Double
}
