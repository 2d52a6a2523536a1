/*
 * Binds one native usgLm taking refractive index first, then temperature.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$RefractiveIndex$LargeMammalUrine$Sg2020` {

    external fun usgLm(
        refractiveIndex: Double,
        temperature: Double
    ): Double
}
