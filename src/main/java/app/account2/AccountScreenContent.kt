/*
 * Lays out the account screen body: a bold title, the welcome content, then a column of sign-in
 * controls and terms text, followed by a close button and a logout dialog when the state asks for
 * them. Every click goes to AccountViewModel, whose state arrives through the State handed in.
 * Reading state.value here recomposes this body when the loading, error or dialog flags change.
 * The class is built and invoked with the scaffold's padding in one step.
 */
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
import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.foundation.layout.padding as screenPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource as themeColor
import androidx.compose.ui.res.stringResource as localizedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.account.ui2.LoginOptionsContent
import app.account.ui2.SignInButton
import app.account.ui2.drawTermsText
import app.account.ui2.showLogoutDialog
import app.account.ui2.showWelcomeScreen
import app.constants.Dimens
import app.ui.widgets.CloseButton
import com.jalrezo.masterapp.R
import typography.TextSize

class AccountScreenContent(
    private val viewModel: AccountViewModel,
    private val onClickLoginEmail: () -> Unit,
    private val onClickRegisterEmail: () -> Unit,
    private val state: State<AccountState>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = localizedString(R.string.account_title),
                style = TextStyle(
                    color = themeColor(R.color.fontBody),
                    fontSize = TextSize.veryLargeTitle.size.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            showWelcomeScreen()
            Column(
                verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The activity hosting the sheet, if the context leads to one.
                var host: android.content.Context? = LocalContext.current
                // Unwraps wrappers until an Activity is reached: a theme wrapper around an
                // Activity unwraps once, while a chain ending in a context that is not a wrapper
                // stops there, so the cast below yields null.
                while (host is ContextWrapper && host !is Activity) host = host.baseContext
                val activity = host as? Activity
                // Sign-in that needs an activity is only offered when one is available
                if (activity != null) {
                    // The loading flag goes to the button, and the click captures this activity
                    // for the sign-in the view model launches.
                    SignInButton(state.value.isLoading, { viewModel.onLoginClicked(activity) })
                }
                // The plain context is captured for the third option, so that option works even
                // when no activity was found above.
                val context = LocalContext.current
                LoginOptionsContent(
                    onClickLoginEmail,
                    onClickRegisterEmail,
                    { viewModel.onLoginEmailClicked(context) }
                )
                drawTermsText(Modifier.screenPadding(horizontal = Dimens.edgePadding))
            }
        }
        if (state.value.isErrorVisible) {
            // A click sends ErrorVisibleChanged(false), which clears this flag and removes the
            // button on the next recomposition.
            CloseButton({ viewModel.onClose() })
        }
        if (state.value.isLogoutDialogVisible) {
            // Dismissing and both choices each hide the dialog first; the two choices then start a
            // logout or a sync in the view model.
            showLogoutDialog(
                { viewModel.onLogoutDialogDismissed() },
                viewModel::onKeepDataLogoutClicked,
                viewModel::onDiscardDataProceedClicked
            )
        }
    }
}
