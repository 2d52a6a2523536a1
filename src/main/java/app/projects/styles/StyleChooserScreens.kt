/*
 * Shows a screen for choosing a style. StylePicker observes the view model's style list, works out
 * which row to highlight from the group name it is given, and passes the list to StyleList inside
 * a Scaffold with a back-arrow toolbar. AnimatedContent animates between three states: a loading
 * indicator while the observed value is null, a no-data view for an empty list, and the list
 * itself otherwise. The Int of a tapped style goes straight to onChooseStyle, and the back arrow
 * calls onNavigationItemClicked.
 */
package app.projects.styles

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import com.jalrezo.masterapp.recipes.observeAsState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.styles.StyleList
import app.ui.theme.appTopAppBarColors
import app.ui.widgets.EmptyView
import app.ui.widgets.LoadingIndicatorSection
import app.ui.widgets.TextLabelMedium
import com.jalrezo.masterapp.R

/**
 * The viewModel parameter defaults to the instance Hilt provides for the nearest
 * ViewModelStoreOwner, so callers normally pass only the group and the two callbacks.
 */
@Composable
fun StylePicker(
    selectedGroup: String,
    viewModel: StyleChooserViewModel = hiltViewModel(),
    onChooseStyle: (Int) -> Unit,
    onNavigationItemClicked: () -> Unit,
) {
    // Both selectedIndex and the animated content read this value, so each new list recomputes the
    // highlight and the shown state together.
    val projectsState = viewModel.styleDao.observeAsState()

    // This is the position of the first style whose group equals selectedGroup, in the list as
    // shown (the query's category order), the order in which a tapped row's position is looked up.
    // With no match, no data or an empty list it falls back to 0. Example: groups A, B, C with "B"
    // gives 1, and "Z" gives 0.
    val selectedIndex = projectsState.value.orEmpty()
        .indexOfFirst { it.group == selectedGroup }
        .takeIf { it >= 0 } ?: 0

    Scaffold(
        topBar = { Toolbar(onNavigationItemClicked) },
        containerColor = colorResource(R.color.backgroundProjectListScreen),
        content = { contentPadding ->
            AnimatedContent(targetState = projectsState.value) { targetState ->
                when {
                    // A null value is the only case treated as still loading.
                    targetState == null -> LoadingIndicatorSection()
                    // A loaded but empty list shows this view instead of an empty StyleList.
                    targetState.isEmpty() -> EmptyView(
                        title = stringResource(R.string.no_data_available),
                        onReloadClick = {}
                    )

                    else -> StyleList(
                        styles = targetState,
                        contentPadding = contentPadding,
                        selectedIndex = selectedIndex,
                        onItemSelected = onChooseStyle,
                    )
                }
            }
        }
    )
}

/**
 * Top insets of zero stop the bar from adding status-bar padding of its own. The Scaffold still
 * passes the bar's height to the content through contentPadding.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun Toolbar(onNavigationItemClicked: () -> Unit) {
    CenterAlignedTopAppBar(
        title = { TextLabelMedium(text = stringResource(R.string.choose_style)) },
        navigationIcon = {
            IconButton(onClick = onNavigationItemClicked) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.back_navigation),
                )
            }
        },
        windowInsets = WindowInsets(top = 0.dp),
        colors = appTopAppBarColors(),
    )
}
