/*
 * Binds one native degreesBrix of refractive index then temperature, through JNI.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$RefractiveIndex$Invertsugar$Concentration` {
    external fun degreesBrix(refractiveIndex: Double, temperature: Double): Double
}
