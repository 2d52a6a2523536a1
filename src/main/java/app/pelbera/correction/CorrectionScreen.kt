/*
 * Hands the batch id to the view model once, then lays out a Scaffold with a top bar holding the
 * close button and a body that shows the view model's text. Edits in the field write straight into
 * the view model's textState, and the factor range check is re-run on every recomposition. Save
 * observes the LiveData returned by save() and calls onClose only when the result is a success.
 */
package app.pelbera.correction

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.jalrezo.masterapp.extensions.parseDouble
import zalranex.ZalraNexContent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.theme.appTopBarColors
import theme.getThemeColor
import com.jalrezo.masterapp.R
import java.util.UUID

@Composable
fun CorrectionScreen(
    uuid: UUID,
    viewModel: CorrectionViewModel = hiltViewModel(),
    onClose: () -> Unit,
) {
    // LaunchedEffect(Unit) runs once while the screen stays in composition, so recomposition
    // doesn't set the id again; until it is set, the view model's project LiveData holds nothing
    // and save reports an error.
    LaunchedEffect(Unit) { viewModel.projectId.value = uuid }

    // Save's result is observed with this owner, so the observer is removed when the screen's
    // lifecycle is destroyed.
    val lifecycleOwner = LocalLifecycleOwner.current
    Scaffold(
        topBar = { CorrectionActions(onClose) },
        containerColor = getThemeColor(R.color.backgroundScreen),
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
        colors = appTopBarColors(),
    )
}

/** The close button of the top bar. */
@Composable
fun CloseIcon(onClose: () -> Unit) {
    IconButton(onClick = onClose) {
        Icon(painterResource(R.drawable.ic_baseline_close), stringResource(R.string.general_close))
    }
}

/**
 * The batch's wort-correction factor: the field (the batch's factor, else the stored one), Save
 * (enabled for a factor the ZalraNex page accepts, 0.1 to 2.0) stores it on the batch and closes,
 * Reset puts the batch's or the stored factor back in the field.
 */
@Composable
fun CorrectionContent(
    viewModel: CorrectionViewModel,
    lifecycleOwner: LifecycleOwner,
    onClose: () -> Unit,
    contentPadding: PaddingValues,
) {
    val text = viewModel.textState.value
    // Both bounds are inclusive: "1.5" gives 1.5 and true, "2.5" gives false, and text that fails
    // to parse gives null and so false.
    val highlighted = text.parseDouble()?.let { it in 0.1..2.0 } ?: false
    // Each Save click builds a new LiveData and adds a new observer to it, so two clicks run two
    // saves.
    ZalraNexContent(
        zalraNexInput = text,
        highlighted = highlighted,
        modifier = Modifier.padding(contentPadding),
        onChangeZalraNexInput = { viewModel.textState.value = it },
        onSaveButtonClicked = {
            viewModel.save().observe(lifecycleOwner) { result -> if (result.isSuccess) onClose() }
        },
        onResetButtonClicked = viewModel::resetCorrection,
    )
}
