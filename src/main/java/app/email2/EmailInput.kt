/*
 * Renders a labelled single-line e-mail input: a section header text stacked above a full-width
 * text field. The caller owns the value and edits. The field stores no text itself, so each
 * keystroke goes to onValueChange and appears only once the caller passes the new email back in.
 * The keyboard uses the e-mail layout with a Next action, and pressing that action runs onDone.
 */
package app.email2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.jalrezo.masterapp.R
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.constants.Dimens
import app.constants.FontSizes
import shapes.AppShapes
import typography.TextStyleDefaults as AppTextStyle
import typography.TextColor as TextColorRole

/**
 * When onDone is null, KeyboardActions gets no onNext handler, and the Next key falls back to
 * Compose's default focus handling.
 */
@Composable
fun EmailField(
    email: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    onDone: (KeyboardActionScope.() -> Unit)? = null,
) {
    // Dimens.sectionSpacing sets the gap between the header and the field.
    Column(
        verticalArrangement = Arrangement.spacedBy(Dimens.sectionSpacing)
    ) {
        Text(
            stringResource(id = R.string.email_input_header),
            color = colorResource(id = R.color.fontCustomSectionHeader),
            fontSize = FontSizes.sectionHeader,
        )
        // Focused and unfocused containers share one color and both indicators are transparent, so
        // focus changes no background and draws no underline. singleLine keeps Enter from
        // inserting a newline.
        TextField(
            // The field is always editable, independent of the enabled argument.
            enabled = true,
            value = email,
            onValueChange = onValueChange,
            textStyle = AppTextStyle(color = TextColorRole.primary).toTextStyle(),
            placeholder = {
                Text(
                    stringResource(id = R.string.project_set_email),
                )
            },
            modifier = Modifier.fillMaxWidth(),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = colorResource(id = R.color.backgroundProjectListScreen),
                unfocusedContainerColor = colorResource(id = R.color.backgroundProjectListScreen),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = onDone),
            singleLine = true,
            shape = AppShapes.textField,
        )
    }
}
