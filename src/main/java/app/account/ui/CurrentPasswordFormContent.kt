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

/**
 * Stateless form: the caller owns all three states, and each edit writes straight back into them.
 */
@Composable
internal fun CurrentPasswordFormContent(
    nameField: MutableState<String>,
    passwordField: MutableState<String>,
    passwordVisible: MutableState<Boolean>
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Dimens.default)
    ) {
        // The email entered here is kept in nameField only.
        EmailField(
            value = nameField.value,
            onValueChange = { nameField.value = it }
        )

        PasswordField(
            value = passwordField.value,
            onValueChange = { passwordField.value = it },
            isVisible = passwordVisible.value,
            onToggleVisibility = { passwordVisible.value = !passwordVisible.value },
            label = StringResources.string(resId = AppResources.string.current_password_hint)
        )
    }
}
