package app.account.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.password.PasswordField
import alreno.StringResources
import app.constants.Dimens
import com.jalrezo.masterapp.R as AppResources

/**
 * Two independent password inputs, each with its own visibility flag, so revealing one never
 * reveals the other.
 */
@Composable
internal fun PasswordChangeFormContent(
    currentPasswordField: MutableState<String>,
    currentPasswordVisible: MutableState<Boolean>,
    newPasswordField: MutableState<String>,
    newPasswordVisible: MutableState<Boolean>
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Dimens.default)
    ) {
        // Current password first, new password second.
        PasswordField(
            value = currentPasswordField.value,
            onValueChange = { currentPasswordField.value = it },
            isVisible = currentPasswordVisible.value,
            onToggleVisibility = { currentPasswordVisible.value = !currentPasswordVisible.value },
            label = StringResources.string(resId = AppResources.string.current_password_hint)
        )

        PasswordField(
            value = newPasswordField.value,
            onValueChange = { newPasswordField.value = it },
            isVisible = newPasswordVisible.value,
            onToggleVisibility = { newPasswordVisible.value = !newPasswordVisible.value },
            label = StringResources.string(resId = AppResources.string.new_password_hint)
        )
    }
}
