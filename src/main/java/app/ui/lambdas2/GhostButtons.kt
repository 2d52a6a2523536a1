/*
 * Draws a text-only button with a transparent background in both enabled and disabled states. Its
 * content is always the add-device icon and label. The enabled and disabled states differ only in
 * the color resource used for that content.
 */
package app.ui.lambdas2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.jalrezo.masterapp.R
import shapes.SmallButtonShape
import app.constants.contentPadding
import app.constants.defaultPadding

/**
 * Ghost-style buttons (text-only, no border/elevation).
 */
@Composable
fun GhostSmallButton(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // The caller's modifier is applied first and full width is chained after it. Callers can
    // therefore add padding or other modifiers, but the button always stretches across its parent.
    // Content padding is contentPadding horizontally and defaultPadding vertically.
    TextButton(
        modifier = modifier
            .then(
                Modifier
                    .fillMaxWidth(1.0f)
            ),
        onClick = onClick,
        enabled = enabled,
        shape = SmallButtonShape,
        colors = ButtonDefaults.textButtonColors(
            containerColor = Color.Transparent,
            contentColor = colorResource(R.color.fontGhostSmallButton),
            disabledContainerColor = Color.Transparent,
            disabledContentColor = colorResource(R.color.fontGhostSmallButtonDisabled)
        ),
        contentPadding = PaddingValues(contentPadding, defaultPadding),
        content = AddDeviceButtonContent
    )
}
