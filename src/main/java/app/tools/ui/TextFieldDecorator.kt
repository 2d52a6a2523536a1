/*
 * Supplies the decoration box for a single-line outlined text field. It wraps the inner text field
 * with a placeholder, an import button as the trailing icon and an outlined container. Compose
 * calls invoke with the inner field, and the shared interactionSource lets the box and the
 * container reflect focus and press state.
 */
package app.tools.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.constants.Dimens

class TextFieldDecorator(
    private val isEnabled: Boolean,
    private val text: String,
    private val interactionSource: MutableInteractionSource,
    private val colors: TextFieldColors,
    private val textStyle: TextStyle,
    private val trailingAction: () -> Unit
) : @Composable
(@Composable () -> Unit) -> Unit {

    @Composable
    override fun invoke(
        innerTextField: @Composable () -> Unit
    ) {
        val padding = Dimens.inputHorizontalPadding
        // Vertical padding is zero when isEnabled is true and Dimens.inputVerticalPadding
        // otherwise. Horizontal padding is the same in both cases.
        val verticalPadding = if (isEnabled) 0.dp else Dimens.inputVerticalPadding
        val paddingValues = PaddingValues(padding, verticalPadding, padding, verticalPadding)

        // The import button is always placed as the trailing icon and runs trailingAction on
        // click. The placeholder appears only while text is empty.
        OutlinedTextFieldDefaults.DecorationBox(
            value = text,
            innerTextField = innerTextField,
            enabled = true,
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            isError = false,
            placeholder = { ToolComposables.Placeholder(textStyle) },
            trailingIcon = { ToolComposables.ImportButton(onClick = trailingAction) },
            colors = colors,
            contentPadding = paddingValues,
            container = {
                OutlinedTextFieldDefaults.Container(
                    enabled = true,
                    isError = false,
                    interactionSource = interactionSource,
                    colors = colors
                )
            }
        )
    }
}
