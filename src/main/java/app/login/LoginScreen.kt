/*
 * Renders the password step of an e-mail login or registration and turns the view model's one-off
 * effects into the caller's navigation callbacks. The e-mail and the login/register mode come from
 * the view model's route arguments. The typed password, its visibility, loading and the alert
 * flags come from its state flow. Field edits and button presses go back to view model methods,
 * and each of the three dialogs is shown purely from a flag in that state.
 */
package app.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource as getThemeColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.account.ui2.showLogoutDialog as DifferentUserDataExistsAlert
import app.account2.AccountEvent
import app.constants.Dimens
import app.constants.FontSizes
import app.ui.bars.CloseTopBar
import app.ui.password.PasswordField
import app.ui.widgets.GhostButton
import app.ui.widgets.PrimaryButton
import com.jalrezo.masterapp.R
import com.google.firebase.auth.FirebaseUser

/**
 * The four navigation callbacks are called only from the effect collector below, except onClose,
 * which the top bar's close button also calls directly.
 */
@Composable
fun LoginScreen(
    viewModel: LoginViewModel = hiltViewModel(),
    onClose: () -> Unit,
    onLogin: (user: FirebaseUser) -> Unit,
    onLogout: () -> Unit,
    onTooManyDevices: () -> Unit
) {
    // Delegating with by means uiState is read fresh on each recomposition triggered by a new
    // state value.
    val uiState: LoginUiState by viewModel.state.collectAsState()
    val effects = viewModel.effect
    // Keyed on the effect flow, so effects are dispatched to the navigation callbacks while this
    // screen is shown and collection restarts if the flow instance changes.
    LaunchedEffect(effects) {
        effects.collect {
            // There is no else branch, so any effect other than these four kinds reaches no
            // callback; LoginSuccessResult carries the FirebaseUser handed to onLogin.
            when (it) {
                is LoginSuccessResult -> onLogin(it.user)
                AccountEvent.Back -> onClose()
                // Settings goes to onTooManyDevices, not to a settings screen; the login observer
                // sends it when the device limit is reached, while Close goes to onLogout.
                AccountEvent.Settings -> onTooManyDevices()
                AccountEvent.Close -> onLogout()
            }
        }
    }
    Scaffold(
        topBar = { CloseTopBar(onClose) },
        containerColor = getThemeColor(R.color.backgroundScreen)
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(Dimens.padding),
            verticalArrangement = Arrangement.spacedBy(Dimens.sectionSpacing)
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(Dimens.padding)) {
                // These values are route arguments rather than part of uiState; the login observer
                // sends this same e-mail together with the typed password.
                val email = viewModel.routeArgs.email
                val isRegistering = viewModel.routeArgs.isRegistering
                Text(
                    text = stringResource(if (isRegistering) R.string.register else R.string.login),
                    style = TextStyle(color = getThemeColor(R.color.fontBody), fontSize = 28.sp, fontWeight = FontWeight.Bold)
                )
                Text(
                    text = buildAnnotatedString {
                        // The e-mail is passed as the format argument, so the address appears
                        // verbatim in the text and the search below can locate it.
                        val text = stringResource(
                            if (isRegistering) R.string.register_with_email_format else R.string.sign_in_with_email_format,
                            email
                        )
                        append(text)
                        // Highlight the e-mail address inside the message
                        val start = text.indexOf(email)
                        addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, start + email.length)
                    },
                    color = getThemeColor(R.color.fontBody)
                )
            }
            Column(verticalArrangement = Arrangement.spacedBy(Dimens.fieldSpacing)) {
                Text(
                    text = stringResource(R.string.password_input_header),
                    color = getThemeColor(R.color.fontCustomSectionHeader),
                    fontSize = FontSizes.sectionHeader,

                )
                // The field shows uiState.password and reports edits through onPasswordChanged, so
                // the typed text is held by the view model, where the login observer reads it.
                PasswordField(
                    password = uiState.password,
                    onValueChange = { viewModel.onPasswordChanged(it) },
                    showPassword = uiState.isPasswordVisible,
                    onTogglePasswordVisibility = { viewModel.togglePasswordVisibility() },
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(Dimens.buttonSpacing),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                PrimaryButton(
                    content = {
                        if (uiState.isLoading) {
                            CircularProgressIndicator()
                        } else {
                            Text(stringResource(R.string.continue_button_title))
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Dimens.padding),
                    halfMargin = 0.dp,
                    enabled = uiState.password.length >= 6 && !uiState.isLoading,
                    onClick = viewModel::onContinueButtonClicked
                )
                GhostButton(
                    title = stringResource(R.string.forgot_password_button_title),
                    enabled = !(uiState.isLoading),
                    onClick = { viewModel.onForgotPasswordButtonClicked() },
                )
            }
        }
        // The dialogs are drawn inside the Scaffold content after the column, and each stays up
        // while its flag is true; OK and dismissal call the same view model method.
        if (uiState.showErrorAlert) {
            AlertDialog(
                onDismissRequest = { viewModel.dismissErrorAlert() },
                confirmButton = {
                    TextButton(onClick = { viewModel.dismissErrorAlert() }) {
                        Text(stringResource(R.string.ok))
                    }
                },
                title = { Text(stringResource(R.string.login_error_title)) },
                text = { Text(stringResource(R.string.login_error_message)) },
                containerColor = getThemeColor(R.color.backgroundCustomCardView)
            )
        }
        // Same pattern as the error dialog, driven by its own flag and cleared through
        // dismissPasswordResetSuccessAlert.
        if (uiState.showPasswordResetSuccessAlert) {
            AlertDialog(
                onDismissRequest = { viewModel.dismissPasswordResetSuccessAlert() },
                confirmButton = {
                    TextButton(onClick = { viewModel.dismissPasswordResetSuccessAlert() }) {
                        Text(stringResource(R.string.ok))
                    }
                },
                title = { Text(stringResource(R.string.password_reset_success_title)) },
                text = { Text(stringResource(R.string.password_reset_success_message)) },
                containerColor = getThemeColor(R.color.backgroundCustomCardView)
            )
        }
        // The login observer sets this flag when the login reports that the account changed; the
        // two actions are forwarded to the view model as function references.
        if (uiState.showDifferentUserAlert) {
            DifferentUserDataExistsAlert(
                onDismissRequest = { viewModel.hideDifferentUserAlert() },
                onKeepDataLogoutClicked = viewModel::onKeepDataLogoutClicked,
                onDiscardDataProceedClicked = viewModel::onDiscardDataProceedClicked
            )
        }
    }
}
