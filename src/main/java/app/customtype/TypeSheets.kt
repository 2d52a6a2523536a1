/*
 * Compose content for adding a custom label: a dialog body shown when adding is blocked, and a
 * sheet whose title is checked against a length limit before the view model's addLabel receives
 * it. Both composables read and write the caller's MutableState holders, so the caller decides
 * when each one is visible.
 */
package app.customtype

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.constants.CardCornerRadius
import app.ui.widgets.AppText
import app.ui.widgets.GhostButton
import app.ui.widgets.InputField
import com.jalrezo.masterapp.R
import typography.TextColor
import typography.TextSize
import typography.TextStyleDefaults

/** Why no further custom label can be added without premium (the add row's blocked dialog). */
@Composable
fun AddTypeBlockedMessage(show: MutableState<Boolean>) {
    Column(
        Modifier.background(colorResource(R.color.backgroundCustomCardView), RoundedCornerShape(CardCornerRadius)).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        AppText(stringResource(R.string.add_type_blocked_title), style = TextStyleDefaults(size = TextSize.headlineSmall))
        AppText(stringResource(R.string.add_type_blocked_message))
        // Only clears show; the caller's state decides whether the dialog disappears.
        GhostButton(stringResource(R.string.general_ok), Modifier.align(Alignment.End)) { show.value = false }
    }
}

/** The new label's title (at most [maxTitleLength] characters); save stores it and closes the sheet. */
@Composable
fun AddTypeSheetContent(
    viewModel: HasViewModel,
    newTypeTitle: MutableState<String?>,
    isTitleInvalid: MutableState<Boolean>,
    showEditor: MutableState<Boolean>,
    maxTitleLength: Int,
) {
    // Clears both the visibility and the typed title, so the next opening starts with an empty
    // field.
    val close = { showEditor.value = false; newTypeTitle.value = null }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        AppText(stringResource(R.string.add_additional_value_type_button_title), Modifier.align(Alignment.CenterHorizontally), TextStyleDefaults(size = TextSize.headlineSmall))
        AppText(stringResource(R.string.custom_type_description))
        InputField(
            newTypeTitle,
            Modifier.fillMaxWidth().background(colorResource(R.color.backgroundTextField), RoundedCornerShape(CardCornerRadius)).padding(16.dp),
            placeholder = stringResource(R.string.custom_type_placeholder),
            onValueChange = { isTitleInvalid.value = it.length > maxTitleLength },
        )
        // The error text stays while the flag is set and goes away once the title is short enough
        // again.
        if (isTitleInvalid.value) AppText(stringResource(R.string.this_input_is_disallowed), style = TextStyleDefaults(size = TextSize.tiny, color = TextColor.error))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.End)) {
            GhostButton(stringResource(R.string.general_cancel), onClick = close)
            // Save needs a valid title that is not null, empty or made only of spaces.
            GhostButton(stringResource(R.string.general_save), enabled = !isTitleInvalid.value && !newTypeTitle.value.isNullOrBlank()) {
                viewModel.viewModel.addLabel(newTypeTitle.value.orEmpty())
                // Closing after addLabel resets the sheet the same way Cancel does.
                close()
            }
        }
    }
}
