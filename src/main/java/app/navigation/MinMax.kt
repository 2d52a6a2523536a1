/*
 * Holds a minimum and maximum Content of one value type, serialized under a fixed name.
 */
package app.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalrezo.masterapp.styles.StyleGuide.BeerJson.Style.MinMax")
data class MinMax<T>(val minimum: Content<T>, val maximum: Content<T>)
