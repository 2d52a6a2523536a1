/*
 * Collects the stored correction, keeps the page hidden until the first non-null value arrives,
 * then lists the configured correction methods with the stored one checked, its description and a
 * learn-more button. A row click goes to CorrectionViewModel, which saves and syncs; the checked
 * row follows whatever the preferences flow emits.
 */
package app.zalveza

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.screens.OptionRow
import app.ui.widgets.AppText
import app.ui.widgets.GhostButton
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.extensions.getDescriptionResId
import com.jalrezo.masterapp.extensions.getTitle
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection

/** The SmartRef alcohol correction page: the app's correction formulas, the stored one selected, its description and a link. */
@Composable
fun ZalvezaCorrectionSmartRefScreen(viewModel: CorrectionViewModel = hiltViewModel()) {
    // A null initial value means not loaded yet, so the content is composed only after a
    // correction is emitted.
    val preferences by viewModel.preferences.collectAsState(initial = null)

    val uriHandler = LocalUriHandler.current

    // Remembered per view model, so recompositions reuse the same lambda instance while the view
    // model is unchanged.
    val onFormulaSelected: (ZalvezaCorrection) -> Unit = remember(viewModel) {
        { formula -> viewModel.onFormulaSelected(formula) }
    }

    // The link is read on each click, not at composition; a null link makes the button do nothing.
    val onOpenLink: () -> Unit = remember(uriHandler) {
        {
            val url = JalreZoApp.currentApp.appConfig.alcoholCorrectionLink
            if (url != null) {
                uriHandler.openUri(url)
            }
        }
    }

    AnimatedVisibility(visible = preferences != null) {
        // A delegated state value cannot be smart-cast, so let is needed; if preferences turns
        // null while the exit animation runs, nothing is drawn.
        preferences?.let {
            ZalvezaCorrectionSmartRefScreenContent(it, onFormulaSelected, onOpenLink)
        }
    }
}

@Composable
fun ZalvezaCorrectionSmartRefScreenContent(selected: ZalvezaCorrection, onFormulaSelected: (ZalvezaCorrection) -> Unit, onOpenLink: () -> Unit) {
    Column(Modifier.padding(dimensionResource(R.dimen.padding_standard))) {
        // Order and members come from the current app's config; a stored correction missing from
        // this list gets no checked row, yet its description still shows.
        JalreZoApp.currentApp.appConfig.availableAlcoholCorrectionMethods.forEach {
            // The check mark is plain equality with selected, and a click passes that row's method
            // up.
            OptionRow(stringResource(it.getTitle()), it == selected) { onFormulaSelected(it) }
        }
        AppText(stringResource(selected.getDescriptionResId()))
        GhostButton(stringResource(R.string.learn_more), onClick = onOpenLink)
    }
}
