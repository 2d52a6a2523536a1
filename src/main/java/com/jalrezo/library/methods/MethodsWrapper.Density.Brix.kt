/*
 * Binds one native degreesBrix that takes density first, then temperature.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$Density$Brix` {
    external fun degreesBrix(
        density: Double,
        temperature: Double
    ): Double
}
