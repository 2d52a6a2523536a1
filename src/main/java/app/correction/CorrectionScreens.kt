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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.animation.visible.BaseActions
import app.config.appConfig
import app.constants.Dimens
import app.ui.topbar.AppTopBarDefaults
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection
import java.util.UUID

object CorrectionScreens {

    /**
     * Lazy list of correction formulas with the current one marked; the list defaults to the app
     * config's zalveza corrections.
     */
    @Composable
    fun FormulaSelectorContent(
        modifier: Modifier = Modifier,
        contentPadding: PaddingValues = PaddingValues(Dimens.padding),
        formulas: List<ZalvezaCorrection> = JalreZoApp.appConfig().zalvezaCorrections,
        currentFormula: ZalvezaCorrection,
        onSelectFormula: (ZalvezaCorrection) -> Unit,
        onLearnMoreClicked: () -> Unit,
    ) {
        // The list content is rebuilt only when the formula list, the selection or a callback
        // changes.
        val content = remember(currentFormula, formulas, onSelectFormula, onLearnMoreClicked) {
            BaseActions(formulas, currentFormula, onSelectFormula, onLearnMoreClicked)
        }
        LazyColumn(
            modifier = modifier.fillMaxSize(),
            contentPadding = contentPadding,
            content = content,
        )
    }

    /**
     * The alcohol correction screen; the formula list stays hidden behind a loader until the view
     * model emits a formula.
     */
    @Composable
    fun renderCorrectionScreen(
        id: UUID?,
        viewModel: ProjectListViewModel = hiltViewModel(),
        onClose: () -> Unit,
    ) {
        // Starts as null, so the loading indicator shows until the first value arrives.
        val currentFormula = viewModel.currentFormula.collectAsState(null)
        val uriHandler = LocalUriHandler.current
        // Type 0 makes CorrectionActions save the chosen formula to the current project.
        val selectFormula = remember(viewModel) { CorrectionActions(viewModel, 0) }
        val onLearnMoreClicked = remember(uriHandler) { LinkActions(uriHandler, 0) }
        // Runs once per entry into the composition, so recompositions do not reset projectId; a
        // later change to id is not applied.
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
            colors = AppTopBarDefaults.colors(),
        )
    }
}
