/*
 * Draws the profile editing screen from one ProfileState snapshot and hands every user action to
 * ManageAccountViewModel without changing any state itself. From top to bottom it shows the avatar
 * with its change button, the name field, the e-mail button when an address exists, a password
 * button for e-mail logins, and logout. Each dialog below them stays composed while its show flag
 * in the state is true. Its callbacks report back to the view model, so a dialog closes only once
 * a state with that flag cleared arrives.
 */
package app.profile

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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button as GhostButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.ui.text.input.ImeAction
import com.jalrezo.masterapp.R
import app.account.DisplayOption as AccountType
import app.account.ui.CurrentPasswordDialog
import app.account.ui.DeleteAccountDialog
import app.account.ui.LogoutAlertDialog
import app.account.ui.PasswordChangeDialog
import app.account.ui.ProfileAvatar
import app.constants.Dimens
import shapes.AppShapes
import app.ui.widgets.GhostSmallButton

@Composable
fun ProfileContent(
    viewModel: ManageAccountViewModel,
    uiState: State<ProfileState>,
    paddingValues: PaddingValues
) {
    // Reading through the delegate subscribes this composable to uiState, so each new ProfileState
    // from the view model recomposes the whole screen.
    val state by uiState
    val avatarUri = state.avatarUri
    // Scaffold insets are applied before the screen padding, so the content clears the bars and
    // then gets its own margin.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(Dimens.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The avatar and its button form a group with the tighter avatar spacing, inside the wider
        // item spacing of the outer column.
        Column(
            modifier = Modifier.padding(top = Dimens.screenPadding),
            verticalArrangement = Arrangement.spacedBy(Dimens.avatarSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box {
                // Tapping the 100 dp avatar and tapping the button below call the same handler;
                // onError is empty, so a failed image load gets no reaction from this screen.
                ProfileAvatar(
                    modifier = Modifier.size(100.dp).clickable { viewModel.onChangeAvatarClicked() },
                    uri = avatarUri,
                    onError = {}
                )
            }
            GhostSmallButton(
                title = stringResource(id = R.string.change_picture_button_title),
                onClick = { viewModel.onChangeAvatarClicked() }
            )
        }
        // A null name shows as an empty field rather than failing, and each keystroke goes
        // straight to the view model; Done saves it.
        OutlinedTextField(
            value = state.name.orEmpty(),
            onValueChange = { value ->
                viewModel.onNameChanged(value)
            },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            shape = AppShapes.textField,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { viewModel.onNameSaved() }),
        )
        // The block runs only when an address is known. For other login types the button still
        // shows the address but is disabled, and its disabled container colour equals the enabled
        // one, so it reads as plain text in the body font colour.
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
                shape = AppShapes.input,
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
        // Unlike the e-mail button, this one is left out entirely rather than disabled, and it
        // does not depend on an address being present.
        if (state.loginType == AccountType.email) {
            GhostButton(
                onClick = {
                    viewModel.onPasswordClicked()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.form_element_height)),
                shape = AppShapes.input,
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = R.color.backgroundCustomCardView),
                    contentColor = colorResource(id = R.color.fontGhostSmallButton)
                )
            ) {
                Text(text = stringResource(id = R.string.change_password_button_title))
            }
        }
        // Always shown, set apart by section spacing and an attention colour. The tap only reports
        // to the view model; logging out itself is requested from the confirm of the alert below.
        GhostButton(
            onClick = { viewModel.onLogoutButtonClicked() },
            modifier = Modifier
                .padding(top = Dimens.sectionSpacing)
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.form_element_height)),
            shape = AppShapes.input,
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(id = R.color.backgroundCustomCardView),
                contentColor = colorResource(id = R.color.attention150)
            )
        ) {
            Text(text = stringResource(id = R.string.logout_button_title))
        }
        if (state.showLogoutAlert) {
            LogoutAlertDialog(
                onDismiss = { viewModel.onDismissLogoutAlert() },
                onConfirm = { viewModel.onLogout() }
            )
        }
        if (state.showChangePasswordAlert) {
            // Both passwords are forwarded exactly as entered; this screen does no checking of
            // them.
            PasswordChangeDialog(
                onDismissRequest = { viewModel.onDismissPasswordAlert() },
                onConfirmButtonClicked = { current, new -> viewModel.onChangePassword(current, new) }
            )
        }
        if (state.showChangeEmailAlert) {
            // Confirm yields an address and a password that go together to onChangeEmail.
            CurrentPasswordDialog(
                onDismissRequest = { viewModel.onDismissEmailAlert() },
                onConfirmButtonClicked = { email, password -> viewModel.onChangeEmail(email, password) }
            )
        }
        if (state.showDeleteAlert) {
            // The activity is looked up only while the dialog is shown; findActivity walks
            // baseContext links and needs every context before the Activity to be a
            // ContextWrapper.
            val activity = LocalContext.current.findActivity()
            // The dialog is told whether the login is e-mail, and the password it returns is
            // passed along with the activity captured above.
            DeleteAccountDialog(
                isEmailAccount = state.loginType == AccountType.email,
                onDismiss = { viewModel.onDismissDeleteAlert() },
                onDelete = { password -> viewModel.onDeleteAccount(activity, password) }
            )
        }
        if (state.showErrorAlert) {
            // An outside tap and the close button both dismiss the same way, and the text is a
            // fixed resource, so no detail of the failure is shown.
            AlertDialog(
                onDismissRequest = { viewModel.onDismissErrorAlert() },
                confirmButton = { TextButton({ viewModel.onDismissErrorAlert() }) { Text(stringResource(R.string.general_close)) } },
                title = { Text(stringResource(R.string.error)) },
                text = { Text(stringResource(R.string.error_message)) },
            )
        }
    }
}

/** The activity showing this content (its provider sign-ins re-authenticate over it). */
private tailrec fun android.content.Context.findActivity(): android.app.Activity =
    this as? android.app.Activity ?: (this as android.content.ContextWrapper).baseContext.findActivity()
