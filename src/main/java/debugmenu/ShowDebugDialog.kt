/*
 * Runs the debug menu as a small stack of routes kept in one saveable string. Each opened route
 * name is appended after a slash, the last segment picks the screen to show, and closing a screen
 * cuts that segment off. With no segment left, the menu list itself is drawn. Menu rows and the
 * debug settings' own links push routes the same way, so screens stack. The settings screen gets a
 * view model built by hand from the app's dependency component.
 */
package debugmenu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.AppComponent
import app.settings.sync.SettingsScreen
import app.settings.sync.SettingsViewModel
import com.jalrezo.masterapp.MasterApp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R

/**
 * The debug menu, written from DebugDialogFragment as a plain composable: its title, a close
 * button ([onDismissRequest]) and the developer tools of the debug routes (app/route DebugNavigation:
 * Settings, Logs, Subscription, Login, Upgrade), in that order. [onItemClicked] gets the chosen route's
 * name. Each route opens in the sheet: Settings, Logs, Subscription (whose upgrade
 * opens Upgrade), Login (the e-mail password page) and Upgrade (the paywall without a reason);
 * their close goes back to where they were opened from (the menu, or the subscription screen for Upgrade).
 */
@Composable
fun ShowDebugDialog(onDismissRequest: () -> Unit, onItemClicked: (String) -> Unit = {}) {
    // The opened routes as a path ("/Subscription/Upgrade"): the last one shows, back drops it.
    var path by rememberSaveable { mutableStateOf("") }
    // An empty path has no segment, so route is null and the menu shows; "/Settings/Logs" gives
    // "Logs".
    val route = path.substringAfterLast('/').ifEmpty { null }
    val open = { name: String -> path = "$path/$name" }
    // Cuts only the last segment: "/Subscription/Upgrade" becomes "/Subscription", and
    // "/Subscription" becomes "", back at the menu.
    val back = { path = path.substringBeforeLast('/') }
    // Every close and finish callback here is back, so finishing a login, for instance, also
    // returns one level.
    when (route) {
        "Settings" -> DebugSettings(onClose = back, onItemClicked = open)
        "Logs" -> app.logs.LogsScreen(onClose = back)
        "Subscription" -> app.subscription.SubscriptionScreen(onClose = back, onUpgradeClicked = { open("Upgrade") })
        "Login" -> app.login.LoginScreen(onClose = back, onLogin = { back() }, onLogout = back, onTooManyDevices = back)
        "Upgrade" -> app.ui.compose.PaywallScreens.showPaywall(
            androidx.hilt.navigation.compose.hiltViewModel(), com.jalrezo.masterapp.iap.PaywallReason.none, back, back,
        )
    }
    // While any route is open, the menu is not drawn under it.
    if (route != null) return
    val items = listOf(
        "Settings" to R.string.debug_menu_settings,
        "Logs" to R.string.debug_menu_logs,
        "Subscription" to R.string.debug_menu_subscription,
        "Login" to R.string.debug_menu_login,
        "Upgrade" to R.string.debug_menu_upgrade,
    )
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.debug_menu_title), Modifier.weight(1f))
            TextButton(onClick = onDismissRequest) { Text(stringResource(R.string.support_close)) }
        }
        items.forEach { (name, label) ->
            HorizontalDivider()
            // A row click first pushes its route, then reports the name. The settings screen's
            // links push with open only and never reach onItemClicked.
            Text(stringResource(label), Modifier.fillMaxWidth().clickable { open(name); onItemClicked(name) }.padding(vertical = 12.dp))
        }
    }
}

/** The debug settings with their view model, made from the app's component (it is no Hilt key). */
@Composable
private fun DebugSettings(onClose: () -> Unit, onItemClicked: (String) -> Unit) {
    // The casts require the application to be MasterApp and its generated component to be an
    // AppComponent; otherwise they throw.
    val component = (LocalContext.current.applicationContext as MasterApp).generatedComponent() as AppComponent
    // The factory block runs only when no SettingsViewModel is stored yet for this owner, so the
    // providers are read once per view model.
    val viewModel = viewModel {
        val settings = component.dataStoreRepositoryProvider.get()
        SettingsViewModel(
            app.data.repository.StyleDaoHolder(com.jalrezo.masterapp.data.db.dao.StyleDaoImpl(component.appDatabaseProvider.get()), 2),
            component.logRepositoryProvider.get(),
            settings,
            app.auth.LogoutUseCase(kotlinx.coroutines.Dispatchers.IO, settings),
        )
    }
    // The settings' subscription and logs links stack those routes on top of Settings, giving a
    // path such as "/Settings/Logs", so closing them returns to the settings.
    SettingsScreen(viewModel, onClose, { onItemClicked("Subscription") }, { onItemClicked("Logs") })
}
