package app.profile

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.account.AccountType
import app.account.ui.ChangeEmailPasswordDialog
import app.account.ui.CurrentPasswordDialog
import app.account.ui.LogoutAlertDialog
import app.account.ui.PasswordChangeDialog
import app.account.ui.ProfileAvatar
import app.constants.Dimens
import app.ui.widgets.GhostButton
import app.ui.textfield.DrawStyledText
import app.ui.theme.AppShapes
import app.ui.widgets.CloseButton
import app.ui.widgets.GhostSmallButton

/**
 * Stateless profile form that renders from ProfileState and forwards every user action to the view
 * model, which owns all state changes.
 */
@Composable
fun ProfileContent(
    viewModel: ManageAccountViewModel,
    uiState: State<ProfileState>,
    paddingValues: PaddingValues
) {
    // Reading through the delegate subscribes this composable to the state, so any ProfileState
    // change recomposes the whole form.
    val state by uiState
    val avatarUri = state.avatarUri
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(Dimens.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.padding(top = Dimens.screenPadding),
            verticalArrangement = Arrangement.spacedBy(Dimens.avatarSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box {
                // The avatar and the button below share one handler, so both entry points stay in
                // step.
                ProfileAvatar(
                    modifier = Modifier.size(100.dp),
                    uri = avatarUri,
                    onClick = { viewModel.onChangeAvatarClicked() }
                )
            }
            GhostSmallButton(
                title = stringResource(id = R.string.change_picture_button_title),
                onClick = { viewModel.onChangeAvatarClicked() }
            )
        }
        // A null name shows as an empty field rather than failing, and each keystroke goes
        // straight to the view model.
        DrawStyledText(
            value = state.name.orEmpty(),
            onValueChange = { value ->
                viewModel.onNameChanged(value)
            }
        )
        // The email row is omitted entirely when no address is known, but is still shown,
        // disabled, for non-email accounts.
        state.email?.let {
            // Only e-mail accounts can edit the address
            GhostButton(
                onClick = {
                    viewModel.onEmailClicked()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.form_element_height)),
                enabled = state.loginType == AccountType.email,
                shape = AppShapes.button,
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = R.color.backgroundCustomCardView),
                    disabledContainerColor = colorResource(id = R.color.backgroundCustomCardView),
                    contentColor = colorResource(id = R.color.fontGhostSmallButton),
                    disabledContentColor = colorResource(id = R.color.fontBody)
                )
            ) {
                Text(text = it)
            }
        }
        // Password change applies only to email logins; other account types never see this button.
        if (state.loginType == AccountType.email) {
            GhostButton(
                onClick = {
                    viewModel.onPasswordClicked()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.form_element_height)),
                shape = AppShapes.button,
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = R.color.backgroundCustomCardView),
                    contentColor = colorResource(id = R.color.fontGhostSmallButton)
                )
            ) {
                Text(text = stringResource(id = R.string.change_password_button_title))
            }
        }
        // Always shown regardless of account type; the click only asks the view model, which
        // decides whether to raise the confirmation alert.
        GhostButton(
            onClick = { viewModel.onLogoutButtonClicked() },
            modifier = Modifier
                .padding(top = Dimens.sectionSpacing)
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.form_element_height)),
            shape = AppShapes.button,
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(id = R.color.backgroundCustomCardView),
                contentColor = colorResource(id = R.color.attention150)
            )
        ) {
            Text(text = stringResource(id = R.string.logout_button_title))
        }
        // Dialogs are driven solely by state flags, so they survive recomposition and close only
        // when the view model clears the flag in its dismiss or confirm handlers.
        if (state.showLogoutAlert) {
            LogoutAlertDialog(
                onDismiss = { viewModel.onDismissLogoutAlert() },
                onConfirm = { viewModel.onLogout() }
            )
        }
        if (state.showDeleteAlert) {
            // Read here because composition locals are only available during composition; the
            // captured activity is handed to the deletion call later.
            val activity = LocalActivity.current
            // The password field is requested only for email logins, matching the rule used for
            // the buttons above.
            PasswordChangeDialog(
                needPassword = state.loginType == AccountType.email,
                onDismiss = { viewModel.onDeleteAlertDismissed() },
                onContinue = { viewModel.onDeleteAccount(activity) }
            )
        }
        if (state.showChangePasswordAlert) {
            CurrentPasswordDialog(
                onDismiss = { viewModel.onDismissPasswordAlert() },
                onContinue = { viewModel.onChangePassword() }
            )
        }
        if (state.showChangeEmailAlert) {
            ChangeEmailPasswordDialog(
                onDismiss = { viewModel.onDismissEmailAlert() },
                onContinue = { viewModel.onChangeEmail() }
            )
        }
        // More than one flag may be true at once; each block is checked independently.
        if (state.showErrorAlert) {
            CloseButton(
                onDismiss = { viewModel.onDismissErrorAlert() },
            )
        }
    }
}
