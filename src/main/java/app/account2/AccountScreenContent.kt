package app.account2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.account.ui2.LoginOptionsContent
import app.account.ui2.drawTermsText
import app.account.ui2.showLogoutDialog
import app.account.ui2.showWelcomeScreen
import app.constants.Dimens
import app.ui.buttons.SignInButton
import app.ui.colors.themeColor
import app.ui.fonts.AppFonts
import app.ui.locals.LocalActivity
import app.ui.modifiers.screenPadding
import app.ui.text.localizedString
import app.ui.theme.TypographyStyle
import app.ui.widgets.CloseButton
import com.jalrezo.masterapp.R

/**
 * Draws the account screen body: title, welcome content, sign-in options, terms, and the overlays
 * driven by state.
 */
class AccountScreenContent(
    private val viewModel: AccountViewModel,
    private val onClickLoginEmail: () -> Unit,
    private val onClickRegisterEmail: () -> Unit,
    private val state: State<AccountState>
) {
    /**
     * Reads state.value during composition, so this content recomposes whenever the account state
     * changes.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // SpaceBetween pushes the title to the top and the sign-in block to the bottom, with the
        // welcome content between them.
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = localizedString(R.string.account_title),
                style = TextStyle(
                    color = themeColor(R.color.fontBody),
                    fontSize = TypographyStyle.veryLargeTitle.fontSize,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.family
                )
            )
            showWelcomeScreen()
            Column(
                verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val activity = LocalActivity.current
                // Sign-in that needs an activity is only offered when one is available
                if (activity != null) {
                    // The loading flag from state is passed to the button, and the current
                    // activity is captured for the login call.
                    SignInButton(state.value.isLoading, { viewModel.onLoginClicked(activity) })
                }
                // The context is read here during composition because the email login callback
                // runs later, outside composition.
                val context = LocalContext.current
                LoginOptionsContent(
                    onClickLoginEmail,
                    onClickRegisterEmail,
                    { viewModel.onLoginEmailClicked(context) }
                )
                // Terms text lives inside the sign-in column so it keeps the same item spacing as
                // the buttons.
                drawTermsText(Modifier.screenPadding(Dimens.edgePadding))
            }
        }
        // The close button and logout dialog are drawn after the column, so they appear above it
        // instead of taking part in its layout.
        if (state.value.isErrorVisible) {
            CloseButton({ viewModel.onClose() })
        }
        if (state.value.isLogoutDialogVisible) {
            // Dismiss is wrapped in a lambda while the two data choices go straight to the view
            // model as method references.
            showLogoutDialog(
                { viewModel.onLogoutDialogDismissed() },
                viewModel::onKeepDataLogoutClicked,
                viewModel::onDiscardDataProceedClicked
            )
        }
    }
}
