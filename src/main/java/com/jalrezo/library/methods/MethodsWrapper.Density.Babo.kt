/*
 * Binds one native degreesBabo taking density, then temperature, through JNI.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$Density$Babo` {
    external fun degreesBabo(
        density: Double,
        temperature: Double
    ): Double
}
