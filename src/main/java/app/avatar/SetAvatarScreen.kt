package app.avatar

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import androidx.hilt.navigation.compose.hiltViewModel
import appbar.AppBarContent
import callbacks.PickerResultHandler
import com.jalrezo.masterapp.R

@Composable
fun SetAvatarScreen(
    viewModel: CloudEnvironmentViewModel = hiltViewModel(),
    onClose: () -> Unit,
    onFinish: () -> Unit,
) {
    val state = bc.J_2.h(viewModel.state, currentComposer)
    val effect = hb.b_2.G(viewModel.effect, currentComposer)
    // The result handler is remembered per viewModel so picker results reach the current instance.
    val launcher = rememberLauncherForActivityResult(
        androidx.fragment.app.e0_2(2),
        remember(viewModel) { PickerResultHandler(viewModel, 24) },
    )
    // Remembered per launcher so the callback stays stable across recompositions.
    val onAddPicture = remember(launcher) { LauncherAction(launcher, 0) }

    // Keyed on effect; a new flow instance restarts collection and cancels the old one.
    LaunchedEffect(effect) {
        EffectCollector(effect, onFinish)
    }

    // Content receives the scaffold's paddingValues so it is not hidden under the top bar.
    Scaffold(
        topBar = { AppBarContent(10, onClose).invoke(currentComposer, 0) },
        containerColor = colorResource(R.color.backgroundScreen),
    ) { paddingValues ->
        AvatarScreenContent(viewModel, onAddPicture, launcher, state, paddingValues)
    }
}
