/*
 * Hosts the avatar screen: it collects view-model state, registers a photo-picker launcher whose
 * result goes to PickerResultHandler, and passes both to AvatarScreenContent inside a scaffold
 * with a close bar.
 */
package app.avatar

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.bars.CloseTopBar
import callbacks.PickerResultHandler
import com.jalrezo.masterapp.R

@Composable
fun SetAvatarScreen(
    viewModel: CloudEnvironmentViewModel = hiltViewModel(),
    onClose: () -> Unit,
    onFinish: () -> Unit,
) {
    val state = viewModel.state.collectAsState()
    val effect = viewModel.effect
    // PickVisualMedia opens the system photo picker; the handler is remembered per view model, so
    // the same instance is reused across recompositions.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
        remember(viewModel) { PickerResultHandler(viewModel, 24) },
    )
    val onAddPicture = remember(launcher) { LauncherAction(launcher, 0) }

    // Every emitted effect, whatever its type, calls onFinish; collection restarts only if the
    // effect flow instance changes.
    LaunchedEffect(effect) {
        EffectCollector(effect, onFinish)
    }

    Scaffold(
        topBar = { CloseTopBar(onClose) },
        containerColor = colorResource(R.color.backgroundScreen),
    ) { paddingValues ->
        AvatarScreenContent(viewModel, onAddPicture, launcher, state, paddingValues)
    }
}
