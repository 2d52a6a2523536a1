/*
 * Draws a single-line outlined text field for a password whose text and visibility are both held
 * by the caller. Edits go out through onValueChange and eye-icon taps through
 * onTogglePasswordVisibility, while the field only shows the password and showPassword it is
 * given. Masking, the icon choice and the keyboard's Go action all follow from these parameters.
 */
package app.ui.password

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import com.jalrezo.masterapp.R
import shapes.AppShapes
import typography.TextStyleDefaults as AppTextStyle
import typography.TextColor

/**
 * placeholder defaults to a string resource read during composition; a null onGo gives the Go key
 * no custom action.
 */
@Composable
fun PasswordField(
    password: String,
    onValueChange: (String) -> Unit,
    showPassword: Boolean,
    onTogglePasswordVisibility: () -> Unit,
    placeholder: String = stringResource(R.string.password_input_placeholder),
    onGo: (KeyboardActionScope.() -> Unit)? = null,
) {
    // Both container colors come from the same resource and both borders are transparent, so
    // focusing changes neither background nor outline.
    OutlinedTextField(
        value = password,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        textStyle = AppTextStyle(color = TextColor.primary).toTextStyle(),
        placeholder = {
            Text(placeholder)
        },
        trailingIcon = {
            IconButton(onClick = onTogglePasswordVisibility) {
                // The icon mirrors the current state, an open eye while the text is visible and a
                // crossed eye while masked, and carries no content description.
                Icon(
                    imageVector = if (showPassword) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                    contentDescription = null,
                )
            }
        },
        visualTransformation = if (showPassword) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Go),
        keyboardActions = KeyboardActions(onGo = onGo),
        singleLine = true,
        shape = AppShapes.textField,
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = colorResource(R.color.backgroundProjectListScreen),
            unfocusedContainerColor = colorResource(R.color.backgroundProjectListScreen),
            focusedBorderColor = Color.Transparent,
            unfocusedBorderColor = Color.Transparent,
        ),
    )
}
