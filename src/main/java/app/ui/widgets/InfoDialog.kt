/*
 * Wraps a Material 3 AlertDialog so callers give the title and body as plain strings, which are
 * each shown in a Text.
 */
@file:JvmName("InfoDialog")

package app.ui.widgets

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.jalrezo.masterapp.R

@Composable
fun showInfoDialog(title: String, text: String, onDismissRequest: () -> Unit, confirmButton: @Composable () -> Unit, modifier: Modifier = Modifier, dismissButton: (@Composable () -> Unit)? = null) {
    // Callbacks, modifier and buttons pass straight through, a null dismissButton leaves that slot
    // empty, and the container uses the same card background color as section cards.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = confirmButton,
        modifier = modifier,
        dismissButton = dismissButton,
        title = { Text(text = title) },
        text = { Text(text = text) },
        containerColor = colorResource(R.color.backgroundCustomCardView)
    )
}
