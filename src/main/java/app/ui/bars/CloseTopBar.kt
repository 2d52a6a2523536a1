/*
 * Draws a full-width row whose only content is an icon button that calls the given close callback.
 */
package app.ui.bars

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Arrangement
import com.jalrezo.masterapp.R

/** A top bar holding only a close button at its end. */
@Composable
fun CloseTopBar(onClose: () -> Unit) {
    // End arrangement puts the button at the trailing edge, which flips between right and left
    // with the layout direction.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        IconButton(onClick = onClose) {
            // The icon carries the localized close label for accessibility and is tinted with the
            // body font color.
            Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.general_close), tint = colorResource(R.color.fontBody))
        }
    }
}
