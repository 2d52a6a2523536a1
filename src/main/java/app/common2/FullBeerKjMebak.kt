/*
 * Adapts the full-beer energy calculator's kjMebak to a plain four-Double function, passing the
 * arguments through in order.
 */
package app.common2

import com.jalrezo.library.methods.`MethodsWrapper$Abv$Beer$Full` as Full

class FullBeerKjMebak(private val instance: Full.Energy) : (Double, Double, Double, Double) -> Double {
    override fun invoke(p1: Double, p2: Double, p3: Double, p4: Double): Double =
        instance.kjMebak(p1, p2, p3, p4)
}
