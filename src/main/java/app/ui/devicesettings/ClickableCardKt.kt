/*
 * Builds a full-width text button labelled by ChangeNameButton. It sits on the project-list
 * background colour with only its top corners rounded, and onClick goes straight to the button.
 */
package app.ui.devicesettings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
fun ActionButton(onClick: () -> Unit) {
    // The top padding comes before the background, so the smallSpacing gap stays outside the
    // coloured shape. The bottom corners are 0.dp, the reverse of RoundedButton's shape.
    TextButton(
        onClick = onClick,
        modifier = Modifier
            .padding(top = smallSpacing)
            .fillMaxWidth()
            .background(
                colorResource(id = R.color.backgroundProjectListScreen),
                RoundedCornerShape(
                    cornerRadius,
                    cornerRadius,
                    0.dp,
                    0.dp,
                )
            ),
        contentPadding = PaddingValues(
            smallSpacing,
            verticalPadding,
            smallSpacing,
            verticalPadding,
        )
    ) {
        // TextButton's content lambda runs in a RowScope, which is what lets ChangeNameButton call
        // weight.
        ChangeNameButton()
    }
}
