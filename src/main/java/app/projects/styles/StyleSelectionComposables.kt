/*
 * Builds the style picker screen: a back-arrow top bar, a horizontal strip of style cards and a
 * card listing style groups. StyleSelectionScreen reads the styles from the view model's binding
 * and derives the strip and the group names. It hands them, with the caller's callbacks, to
 * StyleList and StyleGroupList. A style tap reports that Style. A group tap reports the group
 * name, or null for the custom style row, through the single onChoseGroup callback.
 */
package app.projects.styles

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import com.jalrezo.masterapp.recipes.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.CornerRadius
import app.constants.Dimens
import app.ui.theme.resolveColor
import app.ui.theme.topBarColors
import app.ui.widgets.AppText
import app.ui.widgets.GroupListDivider
import app.ui.widgets.GroupListItem
import app.ui.widgets.TextOptions
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.extensions.styleIconPainter
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun StyleSelectionScreen(
    viewModel: ItemBinding = hiltViewModel(),
    onChooseStyle: (Style) -> Unit,
    onChoseGroup: (String?) -> Unit,
    onNavigationItemClicked: () -> Unit,
) {

    // Until the binding has a value, styles.value is null and both lists below fall back to empty.
    val styles = viewModel.binding.observeAsState()
    // at most ten sorted styles; every group once, in sorted order
    val currentStyles: List<Style> = styles.value?.sortedBy { it.name }?.take(10) ?: emptyList()
    // Groups come from every style, not only the ten shown in the strip. For example, styles in
    // groups B, A, B give [A, B].
    val groups: List<String> = (styles.value?.map { it.group }?.distinct() ?: emptyList()).sorted()

    Scaffold(
        topBar = {
            NavigationBar(onNavigationItemClicked = onNavigationItemClicked)
        },
        containerColor = resolveColor(R.color.backgroundScreen),
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            StyleList(styles = currentStyles, onClick = onChooseStyle)
            // The same callback serves as both clear and choose, so it receives null for the
            // custom row and a group name otherwise.
            StyleGroupList(groups = groups, onClearGroup = onChoseGroup, onChooseGroup = onChoseGroup)
        }
    }
}

@Composable
fun StyleItem(style: Style, onClick: (Style) -> Unit) {
    // Padding comes before clickable, so the tap area is the inner content and excludes the
    // horizontal margins.
    Column(
        modifier = Modifier
            .widthIn(min = 120.dp)
            .padding(horizontal = Dimens.itemHorizontalPadding)
            .clickable { onClick(style) },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val imageBackground = resolveColor(R.color.backgroundProjectStyleImage)
        // The circle is drawn over the full 96 dp and the padding is applied after it. The icon is
        // therefore drawn in the inner 76 dp (96 − 2 × 10), inside the circle.
        Image(
            painter = styleIconPainter(style.styleIcon, LocalContext.current),
            contentDescription = "",
            modifier = Modifier
                .size(96.dp)
                .drawBehind { drawCircle(color = imageBackground) }
                .padding(10.dp),
        )
        Spacer(modifier = Modifier.size(8.dp))
        AppText(
            text = style.name,
            options = TextOptions(textAlign = TextAlign.Center),
            maxLines = 3,
        )
    }
}

@Composable
fun StyleList(styles: List<Style>, onClick: (Style) -> Unit) {
    // Scroll is applied before the padding, so the padding sits inside the scrolled content and
    // moves with the items.
    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState())
            .padding(Dimens.screenPadding)
    ) {
        styles.forEach {
            StyleItem(style = it, onClick = onClick)
        }
    }
}

@Composable
fun StyleGroupList(groups: List<String>, onClearGroup: (String?) -> Unit, onChooseGroup: (String) -> Unit) {

    val customStyleTitle = stringResource(R.string.custom_style)
    // The custom style row always comes first, ahead of the given groups.
    val selectableGroups: List<String> = listOf(customStyleTitle) + groups

    // With no groups the whole card is skipped, custom row included.
    if (groups.isNotEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.screenPadding)
                .wrapContentHeight()
                .clip(RoundedCornerShape(CornerRadius.card))
                .background(resolveColor(R.color.backgroundCustomCardView)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            selectableGroups.forEach {
                GroupListItem(
                    text = it,
                    onClick = StyleGroupClickAction(
                        groupName = it,
                        currentGroup = customStyleTitle,
                        onClearSelection = onClearGroup,
                        onSelectGroup = onChooseGroup,
                    ),
                )
                // Draws a divider between rows but not after the last one.
                if (it != selectableGroups.last()) {
                    GroupListDivider()
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NavigationBar(onNavigationItemClicked: () -> Unit) {
    // The title is empty and the top inset is zero, so the bar shows only the back arrow and
    // reserves no top inset.
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = onNavigationItemClicked) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        windowInsets = WindowInsets(top = 0.dp),
        colors = topBarColors(),
    )
}
