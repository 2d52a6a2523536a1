/*
 * Binds one native potentialAlcoholOechsleGer taking refractive index, then temperature.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$RefractiveIndex$Sucrose$Alcohol` {
    external fun potentialAlcoholOechsleGer(
        refractiveIndex: Double,
        temperature: Double
    ): Double
}
