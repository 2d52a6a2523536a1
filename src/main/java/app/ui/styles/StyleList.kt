/*
 * Shows styles in a lazy list, one row per style with its icon, its name and its group underneath.
 * A tap reports the row's index rather than the style itself, so the caller must map that index
 * back into the same list it passed in. The list opens scrolled to selectedIndex.
 */
package app.ui.styles

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.constants.Dimens
import app.ui.widgets.AppText
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.extensions.styleIconPainter
import typography.TextColor
import typography.TextSize
import typography.TextStyleDefaults

/**
 * The style picker's list (StylePicker): every style in the given order, opened at [selectedIndex]
 * (the first style of the chosen group); a row reports its position. Written from its caller.
 */
@Composable
fun StyleList(
    styles: List<Style>,
    contentPadding: PaddingValues,
    selectedIndex: Int,
    onItemSelected: (Int) -> Unit,
) {
    // contentPadding is applied as a modifier on the list, not as LazyColumn's own content
    // padding, so items are clipped inside the padded area instead of scrolling through it. The
    // initial index is only read when the list state is first created; later changes to
    // selectedIndex do not scroll the list.
    LazyColumn(
        modifier = Modifier.padding(contentPadding),
        state = rememberLazyListState(initialFirstVisibleItemIndex = selectedIndex),
    ) {
        // The index is the position within styles, and it is what onItemSelected receives.
        itemsIndexed(styles) { index, style ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onItemSelected(index) }
                    .padding(horizontal = Dimens.itemHorizontalPadding, vertical = Dimens.itemVerticalPadding),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(Dimens.itemHorizontalPadding),
            ) {
                // The icon is looked up by the style's icon name with the current context, drawn
                // at 48dp, and has no content description.
                Image(painter = styleIconPainter(style.styleIcon, LocalContext.current), contentDescription = null, modifier = Modifier.size(48.dp))
                Column {
                    // The name may wrap to two lines, while the group is cut to one line in tiny
                    // secondary text.
                    AppText(text = style.name, maxLines = 2)
                    AppText(text = style.group, style = TextStyleDefaults(size = TextSize.tiny, color = TextColor.secondary), maxLines = 1)
                }
            }
        }
    }
}
