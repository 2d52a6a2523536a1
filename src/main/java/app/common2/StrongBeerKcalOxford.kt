/*
 * Adapts the strong-beer energy calculator's kcalOxford to a plain four-Double function, passing
 * the arguments through in order.
 */
package app.common2

import com.jalrezo.library.methods.`MethodsWrapper$Abv$Beer$Strong` as Strong

class StrongBeerKcalOxford(private val instance: Strong.Energy) : (Double, Double, Double, Double) -> Double {
    override fun invoke(p1: Double, p2: Double, p3: Double, p4: Double): Double =
        instance.kcalOxford(p1, p2, p3, p4)
}
