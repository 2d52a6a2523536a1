/*
 * @Keep keeps these lowercase constant names through code shrinking and renaming.
 */
package app.common2

import androidx.annotation.Keep

/** How a coffee brew extracts: water flowing through the grounds, grounds steeping in it, or both. */
@Keep
enum class BrewingMethod {
    percolation,
    immersion,
    mixedPhases,
}
