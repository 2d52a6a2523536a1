/*
 * Composable body of the dialog for adding a custom value type, driven by four MutableStates that
 * the caller owns. Each edit in the input field clears `isInputDisallowed`. Cancel copies
 * `savedText` back into `text` and sets `isDialogShown` to false. Save copies `text` into
 * `savedText` and passes the string to `viewModel.viewModel.addCustomType`. The error hint and the
 * save button's enabled state both read `isInputDisallowed`, so once other code sets it true,
 * saving stays blocked until the user edits again.
 */
package app.customtype

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import typography.TextStyleDefaults as AppTextStyle
import typography.TextColor
import typography.TextSize
import androidx.compose.foundation.shape.RoundedCornerShape
import app.constants.CardCornerRadius
import app.ui.widgets.GhostButton as DialogButton
import app.ui.widgets.InputField
import app.ui.widgets.styledTextWithOptions
import com.jalrezo.masterapp.R

/**
 * Dialog content for adding an additional value type: title, description,
 * input field with its error hint, and cancel/save buttons.
 */
@Composable
fun AddValueDialogContent(
    text: MutableState<String?>,
    isInputDisallowed: MutableState<Boolean>,
    savedText: MutableState<String?>,
    isDialogShown: MutableState<Boolean>,
    viewModel: HasViewModel
) {
    Column(
        modifier = Modifier
            .background(
                color = colorResource(R.color.backgroundCustomCardView),
                shape = RoundedCornerShape(CardCornerRadius)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        styledTextWithOptions(
            text = stringResource(R.string.add_additional_value_type_button_title),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = AppTextStyle(size = TextSize.headlineSmall)
        )
        styledTextWithOptions(
            text = stringResource(R.string.add_additional_value_description)
        )
        val action = Modifier
            .fillMaxWidth()
            .background(
                colorResource(R.color.backgroundTextField),
                shape = RoundedCornerShape(CardCornerRadius)
            )
            .padding(16.dp)
        // `remember` without keys keeps one lambda across recompositions, and that lambda holds
        // the `isInputDisallowed` object passed at first composition. It ignores the new string
        // and only clears the flag.
        val onTextChanged = remember {
            { _: String -> isInputDisallowed.value = false }
        }
        InputField(
            text = text,
            modifier = action,
            placeholder = "",
            onValueChange = onTextChanged
        )
        // The hint shows only while the flag is true, so the first keystroke after it is raised
        // hides it again.
        if (isInputDisallowed.value) {
            styledTextWithOptions(
                text = stringResource(R.string.this_input_is_disallowed),
                style = AppTextStyle(size = TextSize.tiny, color = TextColor.error)
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.End),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.End),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val labelText = stringResource(R.string.general_cancel)
            // Cancel throws away unsaved edits by restoring the last saved text. If nothing was
            // saved yet, `text` becomes null.
            DialogButton(
                title = labelText,
                onClick = {
                    text.value = savedText.value
                    isDialogShown.value = false
                }
            )
            val save = stringResource(R.string.general_save)
            val enabled = !isInputDisallowed.value
            // Save is disabled while the input is flagged. `orEmpty` turns a null text into an
            // empty string before it reaches `addCustomType`.
            DialogButton(
                title = save,
                enabled = enabled,
                onClick = {
                    savedText.value = text.value
                    viewModel.viewModel.addCustomType(text.value.orEmpty())
                }
            )
        }
    }
}
