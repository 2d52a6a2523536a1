/*
 * Pairs a value of type T with its unit string, serialized under a fixed name.
 */
package app.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalrezo.masterapp.styles.StyleGuide.BeerJson.Style.MinMax.Content")
data class Content<T>(val unit: String, val value: T)
