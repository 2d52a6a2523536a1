/*
 * Builds a full-width text button labelled by DisconnectButton. It sits on the project-list
 * background colour with only its bottom corners rounded, and onClick goes straight to the button.
 */
package app.ui.devicesettings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import constants.cornerRadius
import constants.smallSpacing
import constants.verticalPadding

@Composable
fun RoundedButton(onClick: () -> Unit) {
    // It has no top padding, unlike ActionButton, and flat top corners. This lets it sit directly
    // beneath ActionButton's flat bottom edge.
    TextButton(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .background(
                colorResource(id = R.color.backgroundProjectListScreen),
                RoundedCornerShape(0.dp, 0.dp, cornerRadius, cornerRadius)
            ),
        contentPadding = PaddingValues(
            smallSpacing,
            verticalPadding,
            smallSpacing,
            verticalPadding,
        )
    ) {
        // DisconnectButton calls weight, which works here because TextButton's content is a
        // RowScope.
        DisconnectButton()
    }
}
