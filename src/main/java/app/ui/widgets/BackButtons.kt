/*
 * Groups the top bars' navigation buttons in one object, so they are called as
 * BackButtons.BackButton.
 */
package app.ui.widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R

/** The top bars' navigation buttons. */
object BackButtons {
    /** Back: the arrow, white over a dark image ([lightMode]) or in the body colour. */
    @Composable
    fun BackButton(onBackClick: () -> Unit, lightMode: Boolean) {
        IconButton(onClick = onBackClick) {
            // The content description comes from a string resource so screen readers announce it;
            // lightMode chooses white over the body colour.
            Icon(
                Icons.Filled.ArrowBack,
                contentDescription = stringResource(R.string.back),
                tint = if (lightMode) Color.White else colorResource(R.color.fontBody)
            )
        }
    }
}
