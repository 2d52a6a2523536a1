package app.zalveza

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalUriHandler
import androidx.hilt.navigation.compose.hiltViewModel
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection
import feedback.performClickFeedback
import util.smartRef

@Composable
fun ZalvezaCorrectionSmartRefScreen(viewModel: CorrectionViewModel = hiltViewModel()) {
    // Starts as null until the first emission, which keeps the content hidden until preferences
    // load.
    val preferences by viewModel.preferences.collectAsState(initial = null)

    val uriHandler = LocalUriHandler.current

    // Remembered per viewModel so recompositions pass the same lambda and don't restart children
    // for no reason.
    val onFormulaSelected: (ZalvezaCorrection) -> Unit = remember(viewModel) {
        { formula ->
            performClickFeedback()
            viewModel.onFormulaSelected(formula)
        }
    }

    val onOpenLink: () -> Unit = remember(uriHandler) {
        {
            // A missing URL makes the link a no-op instead of opening an empty URI.
            val url = JalreZoApp.smartRef().url
            if (url != null) {
                uriHandler.openUri(url)
            }
        }
    }

    AnimatedVisibility(visible = preferences != null) {
        // Needed because the exit animation still composes this block after preferences turn null.
        preferences?.let {
            ZalvezaCorrectionSmartRefScreenContent(it, onFormulaSelected, onOpenLink)
        }
    }
}
