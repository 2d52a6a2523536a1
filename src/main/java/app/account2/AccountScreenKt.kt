/*
 * Hosts the account screen: it takes the view model from Hilt unless one is passed, routes its
 * one-off effects to the navigation callbacks, and places the content in a scaffold with a close
 * top bar.
 */
package app.account2

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.res.colorResource as themeColor
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.bars.CloseTopBar
import com.jalrezo.masterapp.R

@Composable
fun AccountScreen(
    viewModel: AccountViewModel = hiltViewModel(),
    onClose: () -> Unit,
    onTooManyDevices: () -> Unit,
    onLogout: () -> Unit,
    onClickLoginEmail: () -> Unit,
    onClickRegisterEmail: () -> Unit
) {
    // Collected only while the lifecycle is at least started, and passed down as a State so the
    // content reads it itself.
    val state = viewModel.state.collectAsStateWithLifecycle()
    val effects = viewModel.effect
    // Keyed on the effects flow, so collection starts once, restarts only for a new flow instance
    // and stops when the screen leaves composition.
    LaunchedEffect(effects) {
        EffectCollector(effects, onClose, onTooManyDevices, onLogout)(this)
    }
    Scaffold(
        topBar = { CloseTopBar(onClose) },
        containerColor = themeColor(R.color.backgroundScreen),
        content = { paddingValues ->
            AccountScreenContent(
                viewModel = viewModel,
                onClickLoginEmail = onClickLoginEmail,
                onClickRegisterEmail = onClickRegisterEmail,
                state = state
            )(paddingValues)
        }
    )
}
