package app.pelbera.correction

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings2.ComposeTextUtils
import app.ui.theme.defaultTopBarColors
import com.jalrezo.masterapp.R
import java.util.UUID

@Composable
@Suppress("DEPRECATION")
fun CorrectionScreen(
    uuid: UUID,
    viewModel: CorrectionViewModel = hiltViewModel(),
    onClose: () -> Unit,
) {
    // Keyed on Unit, so the id is set only once per composition, and recompositions with the same
    // screen do not reset it.
    LaunchedEffect(Unit) { viewModel.projectId.value = uuid }

    // Read here, outside the Scaffold content lambda, so the content receives the owner that was
    // current for this screen.
    val lifecycleOwner = LocalLifecycleOwner.current
    Scaffold(
        topBar = { CorrectionActions(onClose) },
        containerColor = ComposeTextUtils.getThemeColor(R.color.backgroundScreen),
    ) { padding ->
        CorrectionContent(
            viewModel = viewModel,
            lifecycleOwner = lifecycleOwner,
            onClose = onClose,
            contentPadding = padding,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CorrectionActions(onClose: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.wort_correction)) },
        navigationIcon = { CloseIcon(onClose) },
        windowInsets = WindowInsets(top = 0.dp),
        colors = defaultTopBarColors(),
    )
}
