/*
 * Supplies the top bar's action slot with a single small button, present only when showSaveAction
 * is true. It is labelled save in edit mode and create otherwise, and calls onClick when pressed.
 */
package app.batch

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui.text.localizedString
import app.ui.widgets.GhostSmallButton
import com.jalrezo.masterapp.R

internal class BatchTopBarAction(
    private val showSaveAction: Boolean,
    private val isEditMode: Boolean,
    private val onClick: () -> Unit,
) : @Composable RowScope.() -> Unit {
    @Composable
    @Suppress("UnusedPrivateMember")
    override fun invoke(
        scope: RowScope,
    ) {
        if (showSaveAction) {
            GhostSmallButton(
                text =
                    localizedString(
                        if (isEditMode) R.string.general_save else R.string.create,
                    ),
                onClick = onClick,
            )
        }
    }
}
