/*
 * Binds one native percentage function taking refractive index, then temperature.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$RefractiveIndex$WaterContentInHoney$Moisture` {
    external fun percentage(refractiveIndex: Double, temperature: Double): Double
}
