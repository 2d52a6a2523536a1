/*
 * Lays out an e-mail field above a password field with item spacing. It owns no state: each
 * keystroke and each visibility toggle is written back into the MutableState holders the caller
 * passes, so the dialog sees the current values when Save is clicked.
 */
package app.account.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.email2.EmailField
import app.ui.password.PasswordField
import alreno.StringResources
import app.constants.Dimens
import com.jalrezo.masterapp.R as AppResources

@Composable
internal fun CurrentPasswordFormContent(
    nameField: MutableState<String>,
    passwordField: MutableState<String>,
    passwordVisible: MutableState<Boolean>
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
    ) {
        // The new e-mail entered here is kept in nameField.
        EmailField(
            email = nameField.value,
            onValueChange = { nameField.value = it }
        )

        // The placeholder is the same current_password_hint string the dialog uses as its title.
        PasswordField(
            password = passwordField.value,
            onValueChange = { passwordField.value = it },
            showPassword = passwordVisible.value,
            onTogglePasswordVisibility = { passwordVisible.value = !passwordVisible.value },
            placeholder = StringResources.string(resId = AppResources.string.current_password_hint)
        )
    }
}
