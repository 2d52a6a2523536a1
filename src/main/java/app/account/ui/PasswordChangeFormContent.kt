/*
 * Stacks the current-password field above the new-password field with item spacing. It holds no
 * state of its own and writes every keystroke and visibility toggle back into the four
 * MutableState holders the caller passes, so the caller reads the latest values.
 */
package app.account.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.password.PasswordField
import alreno.StringResources
import app.constants.Dimens
import com.jalrezo.masterapp.R as AppResources

@Composable
internal fun PasswordChangeFormContent(
    currentPasswordField: MutableState<String>,
    currentPasswordVisible: MutableState<Boolean>,
    newPasswordField: MutableState<String>,
    newPasswordVisible: MutableState<Boolean>
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
    ) {
        // Uses only currentPasswordField and currentPasswordVisible, so its toggle never affects
        // the second field.
        PasswordField(
            password = currentPasswordField.value,
            onValueChange = { currentPasswordField.value = it },
            showPassword = currentPasswordVisible.value,
            onTogglePasswordVisibility = { currentPasswordVisible.value = !currentPasswordVisible.value },
            placeholder = StringResources.string(resId = AppResources.string.current_password_hint)
        )

        // Uses only newPasswordField and newPasswordVisible, shown with the new_password_hint
        // placeholder.
        PasswordField(
            password = newPasswordField.value,
            onValueChange = { newPasswordField.value = it },
            showPassword = newPasswordVisible.value,
            onTogglePasswordVisibility = { newPasswordVisible.value = !newPasswordVisible.value },
            placeholder = StringResources.string(resId = AppResources.string.new_password_hint)
        )
    }
}
