/*
 * Renders a card dialog where the user types a custom value, sees an error line when that input is
 * disallowed, and then cancels or saves. Its state lives in three MutableState holders passed in
 * by the caller: the text, an error flag and the selected unit. InputField writes the text and
 * reports validity into the error flag, which both shows the error line and disables Save. Cancel
 * clears the text and unit, while Save hands their current values to onSaveHandler.onSave.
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
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.settings2.stringResource
import app.ui.colors.getThemeColor
import app.ui.text.BodyTextStyle
import app.ui.text.HeadlineTextStyle
import app.ui.text.HeadlineType
import typography.TextColor
import typography.TextSize
import app.ui.theme.RoundedShape
import app.ui.widgets.InputField
import app.ui.widgets.SizedGhostButton
import app.ui.widgets.StyledText
import app.unitpicker.SelectedUnit
import com.jalrezo.masterapp.R

/**
 * The states are read and written here but created by the caller, so the caller sees every edit
 * and reset without needing further callbacks.
 */
class CustomTypeDialogContent(
    private val valueState: MutableState<String>,
    private val errorState: MutableState<Boolean>,
    private val unitState: MutableState<SelectedUnit?>,
    private val onSaveHandler: HasViewModel,
) {
    /**
     * As an operator, an instance is composed by calling it directly, for example content().
     */
    @Composable
    operator fun invoke() {
        // The themed background and rounded shape come before the padding, so the 16 dp inset
        // falls inside the colored area.
        val modifier = Modifier.Companion
            .background(
                getThemeColor(
                    currentComposer,
                    R.color.backgroundCustomCardView
                ), RoundedShape
            )
            .padding(16.dp)
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            StyledText(
                text = stringResource(currentComposer, R.string.add_additional_value_type_button_title),
                modifier = Modifier.Companion.align(Alignment.CenterHorizontally),
                style = HeadlineTextStyle(HeadlineType.headlineSmall)
            )
            StyledText(
                text = stringResource(currentComposer, R.string.custom_type_description)
            )
            // remember keeps one lambda across recompositions, so InputField gets the same
            // callback each time; true means the input is invalid.
            val onValidationChange: (Boolean) -> Unit = remember {
                { isInvalid -> errorState.value = isInvalid }
            }
            InputField(
                text = valueState,
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .background(
                        getThemeColor(
                            currentComposer,
                            R.color.backgroundTextField
                        ), RoundedShape
                    )
                    .padding(16.dp),
                placeholder = "",
                onValidationChange = onValidationChange
            )
            // Reading errorState.value here subscribes this composition to it, so the message
            // appears or disappears as validation results change.
            if (errorState.value) {
                StyledText(
                    text = stringResource(currentComposer, R.string.this_input_is_disallowed),
                    style = BodyTextStyle(size = TextSize.tiny, color = TextColor.error)
                )
            }
            Row(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .align(Alignment.End),
                horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.End),
                verticalAlignment = Alignment.Companion.CenterVertically
            ) {
                val onCancel = remember(
                    unitState, valueState
                ) {
                    {
                        // Resets the shared states, with the unit set to null and the text to an
                        // empty string; errorState is left unchanged.
                        unitState.value = null
                        valueState.value = ""
                    }
                }
                SizedGhostButton(
                    text = stringResource(currentComposer, R.string.general_cancel),
                    onClick = onCancel
                )
                // Save is enabled exactly when the last validation result was not invalid; before
                // any callback, it follows whatever value errorState started with.
                val isSaveEnabled = !errorState.value
                val onSave = remember(
                    valueState, onSaveHandler, 50, unitState
                ) {
                    {
                        // The values are read at click time rather than when the lambda was
                        // created, so the latest text and unit are passed, and the unit may be
                        // null.
                        onSaveHandler.onSave(valueState.value, unitState.value)
                    }
                }
                SizedGhostButton(
                    text = stringResource(currentComposer, R.string.general_save),
                    onClick = onSave,
                    enabled = isSaveEnabled
                )
            }
        }
    }
}
