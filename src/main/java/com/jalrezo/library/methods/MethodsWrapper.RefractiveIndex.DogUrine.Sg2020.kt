/*
 * Binds one native usgDog taking refractive index first, then temperature.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$RefractiveIndex$DogUrine$Sg2020` {

    external fun usgDog(
        refractiveIndex: Double,
        temperature: Double
    ): Double
}
