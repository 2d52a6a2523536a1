/*
 * Binds native degreesBrix; refractive index comes before temperature, both Doubles.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$RefractiveIndex$Glucose$Concentration` {
    external fun degreesBrix(refractiveIndex: Double, temperature: Double): Double
}
