/*
 * Stacks a scrollable list over a fixed bottom area inside one full-size Box. The caller's
 * LazyListScope content fills the list, which is given nine tenths of the height at the top. The
 * composable fills a column given one tenth at the bottom. The list uses a nested-scroll interop
 * connection so its scrolling can be coordinated with an enclosing Android view parent.
 */
package app.tilt.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.dimensionResource
import app.constants.Dimens as Dimensions
import com.jalrezo.masterapp.R

@Composable
fun SectionContainer(
    modifier: Modifier,
    content: LazyListScope.() -> Unit,
    composable: @Composable () -> Unit
) {
    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        // Scrollable list in the upper part
        LazyColumn(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(
                    horizontal = dimensionResource(
                        id = R.dimen.padding_standard
                    )
                )
                .padding(bottom = dimensionResource(id = R.dimen.padding_large))
                .nestedScroll(rememberNestedScrollInteropConnection())
                .fillMaxHeight(fraction = 0.9f),
            verticalArrangement = Arrangement.spacedBy(Dimensions.itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // content is a LazyListScope builder rather than a composable, so callers add rows
            // through item or items calls.
            content()
        }
        // Fixed area at the bottom
        Column(
            modifier = Modifier
                .fillMaxHeight(fraction = 0.1f)
                .align(Alignment.BottomCenter)
                .padding(bottom = dimensionResource(id = R.dimen.padding_standard)),
        ) {
            // This column is outside the list's scroll, so whatever composable draws stays in
            // place while the list scrolls.
            composable()
        }
    }
}
