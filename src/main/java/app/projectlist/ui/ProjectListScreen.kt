/*
 * Builds the project list screen. The view model's observed style data becomes Compose state. A
 * scaffold then places a top app bar with a navigation icon above the content. The content
 * receives the scaffold padding, the style click callback and that state.
 */
package app.projectlist.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel
import com.jalrezo.masterapp.R
import app.settings2.ContextHelper
import app.ui.theme.AppBarColors

@Composable
fun ProjectListScreen(
    viewModel: ProjectListViewModel = koinViewModel(),
    onStyleClicked: (String) -> Unit,
    onNavigationItemClicked: () -> Unit,
) {
    // The state starts from the source's current value, which may be null before the first
    // emission.
    val styles = viewModel.database.observeAsState()
    Scaffold(
        topBar = { ProjectListBottomBar(onNavigationItemClicked = onNavigationItemClicked) },
        containerColor = ContextHelper.getThemeColor(R.color.backgroundProjectListScreen)
    ) { paddingValues ->
        ProjectListContent(paddingValues, onStyleClicked, styles)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProjectListBottomBar(onNavigationItemClicked: () -> Unit) {
    // Top insets are set to zero, so the bar adds no status bar padding of its own.
    TopAppBar(
        title = { ProjectListTitle() },
        navigationIcon = { NavigationMenuIcon(onClick = onNavigationItemClicked) },
        windowInsets = WindowInsets(top = 0.dp),
        colors = AppBarColors.topAppBarColors()
    )
}
