package settings

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.account2.AccountScreen
import com.jalrezo.masterapp.account.devices.RegisteredDevicesScreen

/**
 * The account sheet's screens (11.1): the sign-in options (SignUp) when signed out, the registered
 * phones (RegisteredDevices) when the account has too many devices. [onClose] closes the sheet.
 * The e-mail, password, name, avatar, manage and paywall routes are not in the build yet.
 */
// The routes, named as the destinations AccountDestination names them.
private const val SIGN_UP = "SignUp"
private const val REGISTERED_DEVICES = "RegisteredDevices"

@Composable
fun ShowSettingsDialog(isPublic: Boolean, hasTooManyDevices: Boolean, onClose: () -> Unit) {
    val navController = rememberNavController()
    val start = if (hasTooManyDevices) REGISTERED_DEVICES else SIGN_UP
    NavHost(navController, startDestination = start) {
        composable(SIGN_UP) {
            AccountScreen(
                onClose = onClose,
                onTooManyDevices = { navController.navigate(REGISTERED_DEVICES) },
                onLogout = onClose,
                onClickLoginEmail = {},
                onClickRegisterEmail = {},
            )
        }
        composable(REGISTERED_DEVICES) {
            RegisteredDevicesScreen(onClose = onClose, onRegistered = onClose)
        }
    }
}
