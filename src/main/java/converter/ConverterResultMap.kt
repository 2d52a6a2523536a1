/*
 * Holds each tool field's shown text in a Compose state map; entering text stores it and fills the
 * other fields from the item's conversions.
 */
package converter

import androidx.compose.runtime.mutableStateMapOf
import app.tools.ui.ToolInputItem
import com.jalrezo.masterapp.extensions.parseDouble

/**
 * The texts a live-conversion tool screen shows, per input field: the one typed in and the values
 * converted from it into the other fields. Compose state, so the fields follow every change.
 */
class ConverterResultMap {
    private val values = mutableStateMapOf<ToolInputItem, String>()

    operator fun get(item: ToolInputItem): String = values[item] ?: ""

    fun clear() = values.clear()

    fun clearAllEntriesExcept(item: ToolInputItem?) {
        // Removing keys from the keys view also drops their entries, and a null item keeps none.
        values.keys.retainAll { it == item }
    }

    /** Stores [text] for [item] and, when it is a number, the other fields' converted values. */
    fun enter(item: ToolInputItem, text: String) {
        values[item] = text
        // Text that is not a number is kept as typed, and the other fields keep their earlier
        // values.
        val value = text.parseDouble() ?: return
        item.converted(value)?.forEach { values[it.inputItem] = it.value }
    }
}
