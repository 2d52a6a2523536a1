/*
 * Binds one native usgCat taking refractive index first, then temperature.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$RefractiveIndex$CatUrine$Sg2020` {

    external fun usgCat(
        refractiveIndex: Double,
        temperature: Double
    ): Double
}
