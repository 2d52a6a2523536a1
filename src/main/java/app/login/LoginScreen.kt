package app.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.account.ui2.DifferentUserDataExistsAlert
import app.callbacks.DispatchingCallback
import app.constants.Dimens
import app.constants.FontSizes
import app.flow.rememberFlowWithLifecycle
import app.fonts.FontFamilies
import app.text.TextAppearance
import typography.TextColor
import app.text.TypographyStyle
import app.text.textStyleOf
import app.theme.getThemeColor
import app.ui.password.PasswordField
import app.ui.widgets.GhostButton
import app.ui.widgets.PrimaryButton
import com.jalrezo.masterapp.R
import com.google.firebase.auth.FirebaseUser

@Composable
fun LoginScreen(
    viewModel: LoginViewModel = hiltViewModel(),
    onClose: () -> Unit,
    onLogin: (user: FirebaseUser) -> Unit,
    onLogout: () -> Unit,
    onTooManyDevices: () -> Unit
) {
    // Every field read below comes from this snapshot, so any state change from the view model
    // recomposes the whole screen.
    val uiState: LoginUiState by viewModel.state.collectAsState()
    val effects = rememberFlowWithLifecycle(viewModel.effect)
    val snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
    // Keyed on the lifecycle-aware flow, so effects are dispatched to the navigation callbacks
    // only while this screen is collecting and restart if the flow instance changes.
    LaunchedEffect(effects) {
        DispatchingCallback(effects, onClose, onLogin, onTooManyDevices, onLogout)
    }
    Scaffold(
        topBar = { VelocityScaffoldBase(onClose = onClose) },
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
                // Email and registering mode come from the route, not from state, so they stay
                // fixed for the life of this screen.
                val email = viewModel.routeArgs.email
                val isRegistering = viewModel.routeArgs.isRegistering
                Text(
                    text = stringResource(if (isRegistering) R.string.register else R.string.login),
                    style = textStyleOf(
                        style = TypographyStyle.title1,
                        color = R.color.fontBody,
                        fontWeight = FontWeight.Bold
                    )
                )
                Text(
                    text = buildAnnotatedString {
                        // stringResource is called inside the builder lambda, which runs during
                        // composition, so the lookup still happens in a composable context.
                        val text = stringResource(
                            if (isRegistering) R.string.register_with_email_format else R.string.sign_in_with_email_format,
                            email
                        )
                        append(text)
                        // Highlight the e-mail address inside the message
                        val start = text.indexOf(email)
                        // If the formatted message does not contain the e-mail verbatim, indexOf
                        // returns -1 and this range starts at -1, which addStyle rejects, so the
                        // string resources must embed the address unchanged.
                        addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, start + email.length)
                    },
                    style = TextAppearance(color = TextColor.secondary).toTextStyle()
                )
            }
            Column(verticalArrangement = Arrangement.spacedBy(Dimens.fieldSpacing)) {
                Text(
                    text = stringResource(R.string.password_input_header),
                    color = getThemeColor(R.color.fontCustomSectionHeader),
                    fontSize = FontSizes.sectionHeader,
                    fontFamily = FontFamilies.sectionHeader
                )
                PasswordField(
                    value = uiState.password,
                    onValueChange = { viewModel.onPasswordChanged(it) },
                    isPasswordVisible = uiState.isPasswordVisible,
                    onToggleVisibility = { viewModel.togglePasswordVisibility() },
                    onFocusChanged = { focused -> viewModel.setPasswordFocused(focused) }
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(Dimens.buttonSpacing),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                PrimaryButton(
                    content = {
                        if (uiState.isLoading) {
                            // The spinner replaces the label inside the same button, keeping its
                            // size and position while loading.
                            CircularProgressIndicator()
                        } else {
                            Text(stringResource(R.string.continue_button_title))
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Dimens.padding),
                    elevation = 0.dp,
                    enabled = uiState.password.length >= 6 && !uiState.isLoading,
                    onClick = viewModel::onContinueButtonClicked
                )
                GhostButton(
                    text = stringResource(R.string.forgot_password_button_title),
                    enabled = !(uiState.isLoading),
                    onClick = { viewModel.onForgotPasswordButtonClicked() },
                )
            }
        }
        // Each alert is driven by its own state flag; both the button and an outside dismissal go
        // through the view model so the flag is cleared and the dialog does not reappear on
        // recomposition.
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
        // Shown when login finds data from another user; the choice decides between logging out
        // with data kept or proceeding with data discarded.
        if (uiState.showDifferentUserAlert) {
            DifferentUserDataExistsAlert(
                onDismissRequest = { viewModel.hideDifferentUserAlert() },
                onKeepData = viewModel::onKeepDataLogoutClicked,
                onDiscardData = viewModel::onDiscardDataProceedClicked
            )
        }
    }
    // Drawn after the Scaffold in a full-size Box so snackbars layer above the dialogs' host
    // content.
    Box(modifier = Modifier.fillMaxSize()) {
        // Keep snackbars clear of the status bar
        SnackbarHost(snackbarHostState, Modifier.statusBarsPadding())
    }
}
