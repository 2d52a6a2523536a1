/*
 * Converts the bundled style data step by step: asset text is read as a string, JSON entries
 * become list items, and list items become table rows. Each step is a plain mapping. The list item
 * links the JSON shape to the Style table's flat column order.
 */
package app.util

import android.content.Context
import app.navigation.Style2
import app.navigation.StyleJson
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.extensions.toProjectStyle

/**
 * The style data's helpers (written from their callers: the start's wine style import and the style
 * repository's insert).
 */
object AppUtils {
    /** The text of the asset [fileName], or null when it cannot be read. */
    fun readAssetText(context: Context, fileName: String): String? =
        runCatching { context.assets.open(fileName).use { it.readBytes().decodeToString() } }.getOrNull()

    /** The bundled styles as items of the style list; they carry no ranges. */
    fun toStyleList(styles: List<StyleJson>): ArrayList<Style2> = styles.mapTo(ArrayList(styles.size)) {
        // Keeps name, icon, group and category; the thirteen remaining fields are null, so a style
        // made this way has no ranges and no impressions.
        Style2(it.name, it.icon, it.group, it.category, null, null, null, null, null, null, null, null, null, null, null, null, null)
    }

    /** A style list item as a row of the style table (its icon as the drawable's name). */
    fun toStyle(style: Style2): Style = with(style) {
        // Each range becomes a minimum column and a maximum column, in the constructor's fixed
        // order. A missing range fills both with null; for example, no ibu gives null, null. An
        // icon that toProjectStyle can't map is stored as an empty string.
        Style(
            name, category, group, icon.toProjectStyle() ?: "", null,
            originalGravity?.minimum?.value, originalGravity?.maximum?.value, finalGravity?.minimum?.value, finalGravity?.maximum?.value,
            ibu?.minimum?.value, ibu?.maximum?.value, color?.minimum?.value, color?.maximum?.value, abv?.minimum?.value, abv?.maximum?.value,
            harvestBrix?.minimum?.value, harvestBrix?.maximum?.value, sugarInHoney?.minimum?.value, sugarInHoney?.maximum?.value,
            potentialAlcohol?.minimum?.value, potentialAlcohol?.maximum?.value, totalAcid?.minimum?.value, totalAcid?.maximum?.value,
            phValue?.minimum?.value, phValue?.maximum?.value, alreNo?.minimum?.value, alreNo?.maximum?.value,
            colorImpression, clarityImpression, perceivedMaltAromaAndFlavor, perceivedHopAromaAndFlavor, perceivedBitterness,
            fermentation, body, notes,
        )
    }
}
