package app.projects.abvrecordings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.lists.Static
import app.ui.widgets.EmptyView
import app.ui.widgets.LoadingIndicatorSection
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.abvrecordings.ABVRecordingsFragment

/**
 * Renders the ABV recordings list for one fragment; list clicks are forwarded to that fragment.
 */
class AbvRecordingsContent(
    private val fragment: ABVRecordingsFragment,
) {

    @Composable
    fun AnimatedContentScope.Content(
        animatedContent: List<ABVRecording>?,
    ) {
        // Null means still loading and an empty list means loaded with no recordings, so the null
        // check must stay first.
        when {
            animatedContent == null -> {
                LoadingIndicatorSection()
            }

            animatedContent.isEmpty() -> {
                EmptyView(
                    description = stringResource(R.string.project_detail_no_abv_measurements_yet),
                    title = "",
                    onExploreClicked = {}
                )
            }

            else -> {

                // Clicking an entry calls the fragment's long-click handler, so a tap and a long
                // click lead to the same action.
                Static(
                    modifier = Modifier
                        .fillMaxSize(),
                    content = {
                        abvRecordingEntries(
                            valuesEntries = animatedContent,
                            onValuesEntryClicked = { abvRecording ->
                                fragment.onRecordingLongClicked(abvRecording)
                            }
                        )
                    }
                )

            }
        }
    }

}
