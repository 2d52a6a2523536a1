/*
 * Builds the alcohol correction screen. renderCorrectionScreen gives the project id to the view
 * model once and collects its current formula. It shows a loading indicator while that formula is
 * null and the selectable formula list once it is set. Choosing a formula goes through
 * CorrectionActions with type 0, which saves it on the loaded project. The learn-more item opens
 * the app config's link when one is set.
 */
package app.correction

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.padding
import app.ui.widgets.LoadingIndicatorSection
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.constants.Dimens
import app.screens.OptionRow
import app.ui.theme.appTopBarColors
import app.ui.widgets.AppText
import com.jalrezo.masterapp.extensions.getDescriptionResId
import com.jalrezo.masterapp.extensions.getTitle
import projectcorrection.ProjectCorrectionViewModel
import androidx.compose.foundation.lazy.items
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection
import java.util.UUID

@Composable
internal fun FormulaContent(
    isLoaded: Boolean,
    paddingValues: PaddingValues,
    currentFormula: State<ZalvezaCorrection?>,
    onSelectFormula: (ZalvezaCorrection) -> Unit,
    onLearnMoreClicked: () -> Unit,
) {
    // isLoaded comes from the AnimatedContent target in renderCorrectionScreen, so the switch
    // between the list and the spinner is animated.
    if (isLoaded) {
        // With no current formula, the app config's default zalveza correction is shown as
        // selected.
        CorrectionScreens.FormulaSelectorContent(
            modifier = Modifier.padding(paddingValues),
            currentFormula = currentFormula.value ?: JalreZoApp.currentApp.appConfig.defaultAlcoholCorrectionMethod,
            onSelectFormula = onSelectFormula,
            onLearnMoreClicked = onLearnMoreClicked,
        )
    } else {
        LoadingIndicatorSection(Modifier.fillMaxSize())
    }
}

object CorrectionScreens {

    /**
     * Lazy list of correction formulas with the current one marked, its description and the
     * "learn more" link; the list defaults to the app config's correction methods.
     */
    @Composable
    fun FormulaSelectorContent(
        modifier: Modifier = Modifier,
        contentPadding: PaddingValues = PaddingValues(Dimens.padding),
        formulas: List<ZalvezaCorrection> = JalreZoApp.currentApp.appConfig.availableAlcoholCorrectionMethods,
        currentFormula: ZalvezaCorrection,
        onSelectFormula: (ZalvezaCorrection) -> Unit,
        onLearnMoreClicked: () -> Unit,
    ) {
        LazyColumn(
            modifier = modifier.fillMaxSize(),
            contentPadding = contentPadding,
        ) {
            // Rows are keyed by formula name. The row whose formula equals currentFormula is
            // marked selected, and tapping a row reports that row's formula.
            items(formulas, key = { it.name }) { formula ->
                OptionRow(stringResource(formula.getTitle()), formula == currentFormula) { onSelectFormula(formula) }
            }
            // The description follows currentFormula, so it is replaced when the selection
            // changes.
            item { AppText(stringResource(currentFormula.getDescriptionResId())) }
            // A fixed key gives the button item a stable identity after the variable number of
            // formula rows.
            item(key = "learnMoreButton") { LearnMoreItem(onLearnMoreClicked) }
        }
    }

    @Composable
    fun renderCorrectionScreen(
        id: UUID?,
        viewModel: ProjectCorrectionViewModel = hiltViewModel(),
        onClose: () -> Unit,
    ) {
        // The initial value is null until the flow emits, and a null value keeps the loading
        // indicator on screen.
        val currentFormula = viewModel.currentFormula.collectAsState(null)
        val uriHandler = LocalUriHandler.current
        // Type 0 makes this the save action. Keyed on viewModel, so it is built once for each view
        // model.
        val selectFormula = remember(viewModel) { CorrectionActions(viewModel, 0) }
        // When the app config has no link, the click does nothing.
        val onLearnMoreClicked: () -> Unit = remember(uriHandler) {
            { JalreZoApp.currentApp.appConfig.alcoholCorrectionLink?.let { uriHandler.openUri(it) } }
        }
        // Keyed on Unit, so it runs only when the screen enters composition; a different id passed
        // later is not written while the screen stays composed.
        LaunchedEffect(Unit) {
            viewModel.projectId.value = id
        }
        Scaffold(
            topBar = { renderTopBar(onClose) },
            containerColor = colorResource(R.color.backgroundScreen),
        ) { paddingValues ->
            AnimatedContent(targetState = currentFormula.value != null) { isLoaded ->
                FormulaContent(
                    isLoaded,
                    paddingValues,
                    currentFormula,
                    { selectFormula(it) },
                    onLearnMoreClicked,
                )
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun renderTopBar(onClose: () -> Unit) {
        TopAppBar(
            title = { Text(stringResource(R.string.alcohol_correction)) },
            navigationIcon = {
                IconButton(onClick = onClose) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            windowInsets = WindowInsets(top = 0.dp),
            colors = appTopBarColors(),
        )
    }
}
