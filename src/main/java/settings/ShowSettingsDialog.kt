package settings

import androidx.compose.runtime.Composable
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.account2.AccountScreen
import app.avatar.SetAvatarScreen
import app.email.EmailScreen
import app.login.LoginScreen
import app.profile.ProfileScreen
import com.jalrezo.masterapp.account.devices.RegisteredDevicesScreen

/**
 * The account sheet's screens (11.1): the sign-in options (SignUp) when signed out, the registered
 * phones (RegisteredDevices) when the account has too many devices, the e-mail login/registration
 * (Email, then Password with the mail) and the signed-in user's profile (Manage). [onClose] closes
 * the sheet. The profile opens the avatar page (Avatar). The name and paywall routes are not in the build
 * (nothing built opens them: the profile edits the name itself).
 */
// The routes, named as the destinations AccountDestination names them.
private const val SIGN_UP = "SignUp"
private const val REGISTERED_DEVICES = "RegisteredDevices"
private const val EMAIL = "Email/{isRegistering}"
private const val PASSWORD = "Password/{isRegistering}/{email}"
private const val MANAGE = "Manage"
private const val AVATAR = "Avatar"

@Composable
fun ShowSettingsDialog(isPublic: Boolean, hasTooManyDevices: Boolean, onClose: () -> Unit) {
    val navController = rememberNavController()
    // A signed-in user (isPublic: the sheet opened with isLoggedIn) sees the profile.
    val start = if (hasTooManyDevices) REGISTERED_DEVICES else if (isPublic) MANAGE else SIGN_UP
    NavHost(navController, startDestination = start) {
        composable(SIGN_UP) {
            AccountScreen(
                onClose = onClose,
                onTooManyDevices = { navController.navigate(REGISTERED_DEVICES) },
                onLogout = onClose,
                onClickLoginEmail = { navController.navigate("Email/false") },
                onClickRegisterEmail = { navController.navigate("Email/true") },
            )
        }
        composable(REGISTERED_DEVICES) {
            RegisteredDevicesScreen(onClose = onClose, onRegistered = onClose)
        }
        composable(EMAIL, listOf(navArgument("isRegistering") { type = NavType.BoolType })) { entry ->
            val isRegistering = entry.arguments?.getBoolean("isRegistering") ?: false
            EmailScreen(
                onClose = { navController.popBackStack() },
                onContinueButtonClicked = { email -> navController.navigate("Password/$isRegistering/$email") },
            )
        }
        composable(MANAGE) {
            ProfileScreen(onClose = onClose, onSetAvatarClicked = { navController.navigate(AVATAR) })
        }
        composable(AVATAR) {
            // Back returns to the profile; a saved (or unchanged) avatar closes the sheet.
            SetAvatarScreen(onClose = { navController.popBackStack() }, onFinish = onClose)
        }
        composable(PASSWORD, listOf(navArgument("isRegistering") { type = NavType.BoolType }, navArgument("email") { type = NavType.StringType })) {
            LoginScreen(
                onClose = { navController.popBackStack() },
                onLogin = { onClose() },
                onLogout = onClose,
                onTooManyDevices = { navController.navigate(REGISTERED_DEVICES) },
            )
        }
    }
}
