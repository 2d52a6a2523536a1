/*
 * Shows the available tools as a list of clickable rows, sorted by their localized titles.
 * ToolList sorts the tools and lays them out in a lazy column. ToolInfoScreen draws one row with a
 * title, an optional description and an arrow, and reports a tap through the callback it is given.
 */
package app.tools.result

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import app.constants.Dimens
import alreno.StringResources
import app.ui.widgets.styledTextWithOptions
import typography.TextSize as FontSizeType
import typography.TextWeight as FontWeightType
import typography.TextColor as TextColorType
import typography.TextStyleDefaults
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.definitions.Tool

/**
 * One tool row: tapping anywhere on it calls onSelect with this tool.
 */
@Composable
private fun ToolInfoScreen(
    tool: Tool<*, *>,
    modifier: Modifier = Modifier,
    onSelect: (Tool<*, *>) -> Unit
) {
    // clickable comes before background and padding, so the whole padded row reacts to taps, not
    // just its text.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onSelect(tool) }
            .background(colorResource(R.color.backgroundProjectListScreen))
            .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column the width left beside the arrow, so long texts are cut
        // by maxLines rather than pushing the icon out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
        ) {
            styledTextWithOptions(
                StringResources.string(tool.titleResId),
                style = TextStyleDefaults(FontWeightType.semiBold, FontSizeType.headlineSmall),
                maxLines = 1
            )
            // Read once into a local so the null check and the use see the same value.
            val descriptionResId = tool.descriptionResId
            if (descriptionResId != null) {
                styledTextWithOptions(
                    StringResources.string(descriptionResId),
                    style = TextStyleDefaults(FontWeightType.semiBold, FontSizeType.tiny, TextColorType.secondary),
                    maxLines = 2
                )
            }
        }
        // A decorative arrow with no content description, so accessibility services skip it.
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = colorResource(R.color.fontSecond))
    }
}

@Composable
fun ToolList(
    onSelectTool: (Tool<*, *>) -> Unit
) {
    val context = LocalContext.current
    // Tools are ordered by their title text in the current locale, compared as plain strings, so
    // the order depends on the language and is case-sensitive.
    val sortedTools = Tool.availableTools.sortedWith(
        compareBy<Tool<*, *>> { context.getString(it.titleResId) }
    )

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.backgroundScreen))
    ) {
        // Each sorted tool becomes one row, and its tap goes straight to onSelectTool.
        items(sortedTools) { tool ->
            ToolInfoScreen(tool, onSelect = onSelectTool)
        }
    }
}
