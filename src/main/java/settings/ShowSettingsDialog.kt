/*
 * Hosts the account sheet's own navigation graph: one NavController, remembered here, carries the
 * user between the sign-in, device-limit, e-mail, password, profile and avatar screens. The start
 * screen is picked from the two flags. Every route's callbacks either navigate inside this graph,
 * pop back, or call onClose to end the sheet. Routes that carry data put it in the path
 * (Email/{isRegistering}, Password/{isRegistering}/{email}), so the flag chosen on the sign-in
 * screen travels on to the password step. The profile route stacks a sync row under the profile,
 * driven by a Hilt view model.
 */
package settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.account.AccountSyncViewModel
import app.account2.AccountScreen
import app.avatar.SetAvatarScreen
import app.email.EmailScreen
import app.login.LoginScreen
import app.profile.ProfileScreen
import app.ui.settings.SettingsRow
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.account.devices.RegisteredDevicesScreen
import kotlinx.coroutines.launch

/**
 * The account sheet's screens: the sign-in options (SignUp) when signed out, the registered
 * phones (RegisteredDevices) when the account has too many devices, the e-mail login/registration
 * (Email, then Password with the mail) and the signed-in user's profile (Manage) with the account's
 * "sync now" row under it (AccountSyncViewModel). [onClose] closes the sheet. The profile opens the avatar page (Avatar). The name and paywall routes are not in the build
 * (nothing built opens them: the profile edits the name itself).
 */
// The routes, named as the destinations AccountDestination names them.
private const val SIGN_UP = "SignUp"
/**
 * Patterns with braces are matched against navigate() strings such as "Email/true", and each brace
 * name must match a navArgument declared on its composable below.
 */
private const val REGISTERED_DEVICES = "RegisteredDevices"
private const val EMAIL = "Email/{isRegistering}"
private const val PASSWORD = "Password/{isRegistering}/{email}"
private const val MANAGE = "Manage"
private const val AVATAR = "Avatar"

@Composable
fun ShowSettingsDialog(isPublic: Boolean, hasTooManyDevices: Boolean, onClose: () -> Unit) {
    // Remembered across recompositions, so the back stack survives while the sheet stays shown.
    val navController = rememberNavController()
    // A signed-in user (isPublic: the sheet opened with isLoggedIn) sees the profile.
    val start = if (hasTooManyDevices) REGISTERED_DEVICES else if (isPublic) MANAGE else SIGN_UP
    // hasTooManyDevices outranks isPublic: (hasTooManyDevices=true, isPublic=true) starts on
    // RegisteredDevices, (false, true) on Manage, and (false, false) on SignUp.
    NavHost(navController, startDestination = start) {
        composable(SIGN_UP) {
            // Both e-mail buttons go to the same Email route, and only the path's boolean differs:
            // false for login, true for registration.
            AccountScreen(
                onClose = onClose,
                onTooManyDevices = { navController.navigate(REGISTERED_DEVICES) },
                onLogout = onClose,
                onClickLoginEmail = { navController.navigate("Email/false") },
                onClickRegisterEmail = { navController.navigate("Email/true") },
            )
        }
        composable(REGISTERED_DEVICES) {
            // Finishing the device registration and closing both end the whole sheet rather than
            // returning to the screen that opened this route.
            RegisteredDevicesScreen(onClose = onClose, onRegistered = onClose)
        }
        // Declared as BoolType so the path segment "true" or "false" arrives as a Boolean in the
        // entry's arguments.
        composable(EMAIL, listOf(navArgument("isRegistering") { type = NavType.BoolType })) { entry ->
            val isRegistering = entry.arguments?.getBoolean("isRegistering") ?: false
            EmailScreen(
                onClose = { navController.popBackStack() },
                onContinueButtonClicked = { email -> navController.navigate("Password/$isRegistering/$email") },
            )
        }
        composable(MANAGE) {
            Column {
                // weight(1f) gives the profile all the height the sync row leaves, keeping the row
                // pinned at the bottom of the column.
                Box(Modifier.weight(1f)) { ProfileScreen(onClose = onClose, onSetAvatarClicked = { navController.navigate(AVATAR) }) }
                SyncNowRow()
            }
        }
        composable(AVATAR) {
            // Back returns to the profile; a saved (or unchanged) avatar closes the sheet.
            SetAvatarScreen(onClose = { navController.popBackStack() }, onFinish = onClose)
        }
        composable(PASSWORD, listOf(navArgument("isRegistering") { type = NavType.BoolType }, navArgument("email") { type = NavType.StringType })) {
            // A successful login ends the sheet, while a device-limit answer pushes
            // RegisteredDevices onto this same back stack.
            LoginScreen(
                onClose = { navController.popBackStack() },
                onLogin = { onClose() },
                onLogout = onClose,
                onTooManyDevices = { navController.navigate(REGISTERED_DEVICES) },
            )
        }
    }
}

/** Sync now: a sync runs at once (in the view model's scope, so closing the sheet does not stop it). */
@Composable
private fun SyncNowRow(viewModel: AccountSyncViewModel = hiltViewModel()) {
    // Collecting the service's state recomposes the row whenever running flips, which swaps the
    // subtitle and re-enables the click.
    val state by viewModel.syncService.state.collectAsState()
    // While a sync runs, the subtitle shows the syncing text and a tap starts nothing, so taps
    // cannot stack parallel syncs; when idle there is no subtitle.
    SettingsRow(
        stringResource(R.string.account_sync_now), subtitle = if (state.running) stringResource(R.string.account_syncing) else null,
        onClick = { if (!state.running) viewModel.viewModelScope.launch { viewModel.syncService.sync() } },
    )
}
