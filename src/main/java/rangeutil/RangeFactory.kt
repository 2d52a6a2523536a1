/*
 * Both functions build the same inclusive range; a min above max gives an empty range.
 */
package rangeutil

import ranges.ValidRange

/** Builds the [ValidRange]s of the reading units. */
object RangeFactory {
    fun of(min: Double, max: Double): ValidRange = min..max
    fun rangeOf(min: Double, max: Double): ValidRange = of(min, max)
}
