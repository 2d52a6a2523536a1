/*
 * Binds one native usgHuman taking refractive index first, then temperature.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$RefractiveIndex$HumanUrine$Sg2020` {

    external fun usgHuman(
        refractiveIndex: Double,
        temperature: Double
    ): Double
}
