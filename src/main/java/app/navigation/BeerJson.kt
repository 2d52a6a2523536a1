/*
 * Top-level serializable document holding a version number and its list of styles.
 */
package app.navigation

import kotlinx.serialization.Serializable

@Serializable
internal data class BeerJson(val version: Float, val styles: List<Style2>)
