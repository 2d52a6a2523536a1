/*
 * Draws a full-width, fully rounded save button. Its height comes from the primary button height
 * dimension, and its label is the localized save string in W600 at button font size.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.jalrezo.masterapp.R

@Composable
internal fun SaveButton(
    enabled: Boolean,
    onClick: () -> Unit
) {
    // When disabled, the button keeps its save background at half alpha, so it looks faded rather
    // than recolored, and the text switches to the disabled secondary font color. CircleShape
    // gives the button round ends at any width. The enabled flag comes from the caller, so this
    // button decides nothing about when saving is allowed.
    Button(
        onClick = onClick,
        enabled = enabled,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(id = R.color.measureSaveBackground),
            contentColor = colorResource(id = R.color.fontSecondaryRoundButton),
            disabledContainerColor = colorResource(id = R.color.measureSaveBackground).copy(alpha = 0.5f),
            disabledContentColor = colorResource(id = R.color.fontSecondaryRoundButtonDisabled)
        ),
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.primary_button_height)),
        content = {
            Text(
                text = stringResource(R.string.save),
                fontWeight = FontWeight.W600,
                fontSize = app.constants.FontSizes.button
            )
        }
    )
}
