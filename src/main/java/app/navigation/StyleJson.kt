package app.navigation

import kotlinx.serialization.Serializable

/**
 * One style of the bundled wine style list (assets/wine_styles.json), as the start's import reads it:
 * its name, category, group and icon (the icon's name without the drawable prefix).
 */
@Serializable
data class StyleJson(
    val name: String,
    val category: String,
    val group: String,
    val icon: String,
)
