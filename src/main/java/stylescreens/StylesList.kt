/*
 * Shows the style guide as either a grouped, clickable list of styles or one style's detail,
 * switching between them through a single saved name. The list comes from the Hilt view model's
 * binding LiveData. A null value means the list is still loading, an empty list shows an empty
 * view, and otherwise the styles are grouped under bold headers. Tapping a card stores its name,
 * which replaces the whole list with StyleScreen on the next composition. Back or the detail's
 * navigation button clears the name again.
 */
package stylescreens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.jalrezo.masterapp.recipes.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.constants.Dimens
import app.projects.styles.ItemBinding
import app.ui.style.StyleScreen
import app.ui.theme.appTopAppBarColors
import app.ui.widgets.AppText
import app.ui.widgets.EmptyView
import app.ui.widgets.LoadingIndicatorSection
import app.ui.widgets.TextLabelMedium
import com.jalrezo.masterapp.R
import typography.TextSize
import typography.TextStyleDefaults
import typography.TextWeight

/**
 * The style guide (StylesRootFragment's sheet): the styles of the style table by group, and a
 * picked style's detail (StyleScreen), whose back returns to the list; [onClick] closes the guide.
 * Written from its caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StylesList(onClick: () -> Unit, viewModel: ItemBinding = hiltViewModel()) {
    // rememberSaveable keeps the open style's name across configuration changes, so a rotated
    // screen stays on the same detail.
    var detail by rememberSaveable { mutableStateOf<String?>(null) }
    // Copied into a local val because a delegated var cannot be smart-cast to non-null.
    val current = detail
    if (current != null) {
        // Registered only while the detail shows, so system back closes the detail instead of
        // leaving the guide.
        BackHandler { detail = null }
        StyleScreen(styleName = current, onNavigationItemClicked = { detail = null })
        // Returning early keeps the list's Scaffold and the LiveData observation out of
        // composition while the detail is shown.
        return
    }
    // observeAsState yields null until the LiveData first emits, and the when below treats that as
    // loading.
    val styles = viewModel.binding.observeAsState().value
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { TextLabelMedium(text = stringResource(R.string.styles)) },
                navigationIcon = {
                    IconButton(onClick = onClick) {
                        // The close icon calls onClick and ends the whole guide; it appears only
                        // on the list, never over a detail.
                        Icon(imageVector = Icons.Filled.Close, contentDescription = stringResource(R.string.back_navigation))
                    }
                },
                windowInsets = WindowInsets(top = 0.dp),
                colors = appTopAppBarColors(),
            )
        },
        containerColor = colorResource(R.color.backgroundScreen),
    ) { padding ->
        when {
            styles == null -> LoadingIndicatorSection(Modifier.padding(padding))
            // A loaded list with no rows gets the empty view instead of a blank LazyColumn.
            styles.isEmpty() -> Column(Modifier.padding(padding)) {
                EmptyView(title = stringResource(R.string.no_data_available), onReloadClick = {})
            }
            else -> LazyColumn(modifier = Modifier.padding(padding)) {
                // The table's order is category, then name; the list is shown group by group.
                styles.groupBy { it.group }.forEach { (group, groupStyles) ->
                    item {
                        // groupBy keeps groups in order of first appearance and styles in table
                        // order, so rows in groups A, A, B give an A header with two cards, then a
                        // B header with one.
                        AppText(
                            text = group,
                            style = TextStyleDefaults(weight = TextWeight.bold, size = TextSize.headlineSmall),
                            maxLines = 2,
                            modifier = Modifier.padding(Dimens.screenPadding),
                        )
                    }
                    // Items have no key, so they are tracked by position within each group.
                    items(groupStyles) { style ->
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = Dimens.screenPadding, vertical = 4.dp)
                                .background(colorResource(R.color.backgroundCustomCardView))
                                .clickable { detail = style.name }
                                .padding(Dimens.itemPadding),
                        ) {
                            // The card shows the name over its category in tiny text, and the same
                            // name is what a tap hands to StyleScreen.
                            AppText(text = style.name, maxLines = 2)
                            AppText(text = style.category, style = TextStyleDefaults(size = TextSize.tiny), maxLines = 1)
                        }
                    }
                }
            }
        }
    }
}
