package app.batches

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.brewing.project.ProjectWithData
import app.constants.Dimens
import app.ui.widgets.EmptyView
import app.ui.widgets.LoadingIndicatorSection
import com.jalrezo.masterapp.R

/**
 * AnimatedContent body for the batches screen: a loading indicator while the list is null, an
 * empty hint (its action creates a batch) for an empty list, else the batch list.
 */
@Composable
fun BatchesContentAnimation(
    items: List<ProjectWithData>?,
    onAdd: () -> Unit,
    highlight: Boolean,
    viewModel: ProjectViewModel,
    onSelect: (ProjectWithData) -> Unit,
) {
    // A null list means loading, and an empty list means there are no batches.
    when {
        items == null -> Box(Modifier.fillMaxSize().padding(Dimens.screenPadding), contentAlignment = Alignment.Center) {
            LoadingIndicatorSection()
        }
        items.isEmpty() -> EmptyView(
            stringResource(R.string.no_x_here, stringResource(R.string.project_plural_inline)),
            stringResource(R.string.create_your_first_x, stringResource(R.string.project_singular_inline)),
            onAction = onAdd,
        )
        else -> BatchList(highlight, items, viewModel.dataStoreRepository, onSelect)
    }
}
