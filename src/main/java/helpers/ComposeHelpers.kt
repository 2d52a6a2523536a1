package helpers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/** Modifiers of list rows. Written from its caller (the debug settings' rows). */
object ComposeHelpers {
    /** The modifier of row [position] (from 1) of a list of [count] rows: full width. */
    fun itemModifier(position: Int, count: Int, modifier: Modifier): Modifier = modifier.fillMaxWidth()
}
