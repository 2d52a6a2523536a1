/*
 * Binds one native smv function taking density first, then temperature.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$Density$NihonshuDo` {
    external fun smv(
        density: Double,
        temperature: Double
    ): Double
}
