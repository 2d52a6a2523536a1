/*
 * Supplies the crash button's label, a text that takes all the row width left over.
 */
package app.settings.sync

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

val CrashButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "Crash App",
        modifier = Modifier.weight(1f)
    )
}
