/*
 * An outlined notes field of at least three lines, bound to a MutableState.
 */
package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R

/** Multi-line notes field editing [text] in place. */
@Composable
fun NotesTextField(text: MutableState<String?>, modifier: Modifier = Modifier) {
    // A null value shows as empty with the placeholder. Any edit stores a non-null string, so a
    // field cleared after editing holds "" rather than null.
    OutlinedTextField(
        value = text.value ?: "",
        onValueChange = { text.value = it },
        modifier = modifier.fillMaxWidth(),
        placeholder = { Text(stringResource(R.string.notes)) },
        minLines = 3,
    )
}
