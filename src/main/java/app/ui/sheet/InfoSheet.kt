/*
 * Provides a modal bottom sheet wrapper plus one block of content meant to go in it. InfoSheet
 * only reports dismissal through onDismissRequest. AddValueInfoContent only writes false to a
 * caller-owned flag, so the caller must read that flag to actually remove the sheet.
 */
package app.ui.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.widgets.AppText
import app.ui.widgets.GhostButton
import com.jalrezo.masterapp.R
import typography.TextSize
import typography.TextStyleDefaults

/** A bottom sheet holding an explanation; a swipe or tap outside calls [onDismissRequest]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InfoSheet(onDismissRequest: () -> Unit, content: @Composable ColumnScope.() -> Unit) =
    ModalBottomSheet(onDismissRequest = onDismissRequest, content = content)

/** Why no further custom value type can be added: the free ones are used up (premium adds more). */
@Composable
fun AddValueInfoContent(show: MutableState<Boolean>) {
    // Inner 16dp padding with 12dp between the title, the message and the button.
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        AppText(stringResource(R.string.add_value_info_title), style = TextStyleDefaults(size = TextSize.headlineSmall))
        AppText(stringResource(R.string.add_value_info_message))
        // Setting the shared state to false is the only effect; the sheet stays up until the
        // caller stops composing it.
        GhostButton(stringResource(R.string.general_ok)) { show.value = false }
    }
}
