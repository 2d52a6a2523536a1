/*
 * Binds two native functions, us and uk, each taking density then temperature.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$Density$Alcohol$Proof` {

    external fun us(density: Double, temperature: Double): Double

    external fun uk(density: Double, temperature: Double): Double
}
