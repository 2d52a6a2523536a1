/*
 * Draws a text-only reset button with the shared reset label. Content colors come from the
 * ghost-button resources, with its own color for the disabled state. Padding is extra-large on
 * both sides.
 */
package app.ui.buttons

import app.constants.Dimens
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.jalrezo.masterapp.R

/**
 * Callers supply only the click handler; label, colors and padding are fixed here.
 */
@Composable
fun ResetButton(
    onClick: () -> Unit
) {
    TextButton(
        onClick = onClick,
        colors = ButtonDefaults.textButtonColors(
            contentColor = colorResource(R.color.fontGhostButton),
            disabledContentColor = colorResource(R.color.fontGhostButtonDisabled)
        ),
        contentPadding = PaddingValues(horizontal = Dimens.extraLarge),
        content = ResetButtonText
    )
}
