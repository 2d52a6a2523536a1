/*
 * Binds one native degreesKmw taking density, then temperature, via JNI.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$Density$Kmw` {
    external fun degreesKmw(
        density: Double,
        temperature: Double
    ): Double
}
