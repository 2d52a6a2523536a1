/*
 * Draws the application type list inside an animated content transition. An empty list shows a
 * loading indicator instead. Otherwise a full-screen lazy column is drawn with the theme
 * background and the given padding. Each type becomes an item through applicationTypeItems, and
 * taps go to the selection callback.
 */
package app.batchapplication.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.ApplicationType
import app.settings2.ComposeTextUtils
import app.ui.widgets.LoadingIndicatorSection

class ApplicationTypesTransition(
    private val contentPadding: PaddingValues,
    private val onApplicationTypeSelected: (ApplicationType) -> Unit
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        applicationTypes: List<ApplicationType?>
    ) {
        // An empty list counts as not yet loaded, so the indicator stays until entries arrive.
        if (applicationTypes.isEmpty()) {
            LoadingIndicatorSection.showLoadingIndicator()
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(ComposeTextUtils.getThemeColor(R.color.backgroundScreen)),
                contentPadding = contentPadding,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Entries, including any null ones, are passed unchanged.
                applicationTypeItems(applicationTypes, onApplicationTypeSelected)
            }
        }
    }
}
