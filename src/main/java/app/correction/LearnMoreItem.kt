/*
 * An extension on LazyItemScope, so it can only be placed as an item of a lazy list. It shows a
 * small ghost button with the learn-more label that calls the given callback.
 */
package app.correction

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.widgets.GhostSmallButton
import com.jalrezo.masterapp.R

@Composable
fun LazyItemScope.LearnMoreItem(onLearnMoreClicked: () -> Unit) {
    GhostSmallButton(
        stringResource(R.string.learn_more),
        onClick = onLearnMoreClicked,
    )
}
