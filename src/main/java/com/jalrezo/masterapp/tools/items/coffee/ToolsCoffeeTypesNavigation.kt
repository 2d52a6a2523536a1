/*
 * Declares a closed, serializable set of two navigation destinations: the coffee types root and
 * Other.
 */
package com.jalrezo.masterapp.tools.items.coffee

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
sealed class ToolsCoffeeTypesNavigation {
    @Serializable
    data object CoffeeTypesRoot : ToolsCoffeeTypesNavigation()

    @Serializable
    data object Other : ToolsCoffeeTypesNavigation()
}
