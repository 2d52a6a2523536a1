/*
 * Shows the editor's top-bar action as a small ghost button labelled with the save string when
 * editing and the create string otherwise. It is enabled by the caller's flag and calls onSave
 * when clicked.
 */
package app.recipe.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import alreno.StringResources
import app.ui.widgets.GhostSmallButton
import com.jalrezo.masterapp.R

@Composable
internal fun RowScope.EditorTopBarTitle(
    isEditing: Boolean,
    isActionEnabled: Boolean,
    onSave: () -> Unit,
) {
    GhostSmallButton(
        title = if (isEditing) StringResources.get(
            resId = R.string.general_save
        ) else StringResources.get(
            resId = R.string.create
        ),
        enabled = isActionEnabled,
        onClick = onSave,
    )
}
