/*
 * Serializable wrapper holding one BeerJson value under the beerjson key.
 */
package com.jalrezo.masterapp.styles

import androidx.annotation.Keep
import app.navigation.BeerJson
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class StyleGuide(val beerjson: BeerJson)
