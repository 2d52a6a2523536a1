/*
 * Binds one native naCl function of a single concentrationNaCl argument.
 */
package com.jalrezo.library.methods

object `MethodsWrapper$FreezingPoint` {
    external fun naCl(
        concentrationNaCl: Double,
    ): Double
}
