/*
 * Builds the application-type sheet's pieces: a close button, a list fed by
 * ApplicationTypesViewModel, and a LazyListScope extension that adds one clickable row per type.
 * The list composable collects the view model's state. When availableApplicationTypes changes,
 * AnimatedContent transitions to the new list, drawn by ApplicationTypesTransition with the same
 * padding and callback. A tap passes the chosen type up through onApplicationTypeSelected.
 */
package app.batchapplication.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.constants.Dimens
import app.ui.widgets.AppText
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.ApplicationType
import com.jalrezo.masterapp.extensions.painterForDrawableName

// The pieces of the application-type sheet (add batch, route ChooseBatchApplicationType).

/** The sheet's top bar: its close button. */
@Composable
fun BatchApplicationTopBar(onClose: () -> Unit) {
    // Only reports the tap; closing the sheet is up to the caller.
    IconButton(onClick = onClose) {
        Icon(painterResource(R.drawable.ic_close), stringResource(R.string.close_dialog))
    }
}

/** The flavour's application types, shown once loaded; a tap reports the type. */
@Composable
fun BatchApplicationListContent(
    contentPadding: PaddingValues,
    onApplicationTypeSelected: (ApplicationType) -> Unit,
    viewModel: ApplicationTypesViewModel = viewModel(),
) {
    // collectAsState subscribes to the view model's flow, so each new state recomposes here. The
    // default viewModel() comes from the nearest ViewModelStoreOwner.
    val state by viewModel.state.collectAsState()
    // The target is the list itself, so a list that differs by equality starts a transition; the
    // label only names it in animation tooling. ApplicationTypesTransition returns a function that
    // is called with the AnimatedContent scope and the current list.
    AnimatedContent(targetState = state.availableApplicationTypes, label = "Application types AnimatedContent") { types ->
        ApplicationTypesTransition(contentPadding, onApplicationTypeSelected)(this, types)
    }
}

/** One row a type: its style icon and title. Null entries are skipped. */
fun LazyListScope.applicationTypeItems(types: List<ApplicationType?>, onApplicationTypeSelected: (ApplicationType) -> Unit) =
    items(types.filterNotNull()) { type ->
        Row(
            Modifier.fillMaxWidth().clickable { onApplicationTypeSelected(type) }.padding(Dimens.screenPadding),
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The style icon becomes a painter through the current context. Its content
            // description is null, so accessibility services skip it and read the title beside it.
            Image(type.getStyleIcon().painterForDrawableName(LocalContext.current), null, Modifier.size(32.dp))
            // getTitle gives a string resource id, resolved here in the current locale.
            AppText(stringResource(type.getTitle()))
        }
    }
