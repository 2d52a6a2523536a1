/*
 * Binds native degreesOechsle; density comes before temperature, both as Doubles.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$Density$Oechsle` {
    external fun degreesOechsle(
        density: Double,
        temperature: Double
    ): Double
}
