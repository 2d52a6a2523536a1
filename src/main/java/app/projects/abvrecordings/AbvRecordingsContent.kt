/*
 * Renders a project's ABV recordings in one of three states and turns each row tap into a call on
 * the owning fragment. Content picks the state from the list it is given. abvRecordingEntries adds
 * one clickable row per recording to a LazyColumn.
 */
package app.projects.abvrecordings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.brewing.project.ABVRecording
import app.ui.measurement.AbvMeasurementItem
import app.ui.widgets.EmptyView
import app.ui.widgets.LoadingIndicatorSection
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.abvrecordings.ABVRecordingsFragment

class AbvRecordingsContent(
    private val fragment: ABVRecordingsFragment,
) {

    @Composable
    fun AnimatedContentScope.Content(
        animatedContent: List<ABVRecording>?,
    ) {
        // Null means nothing has loaded yet, so a loading indicator shows. An empty list shows a
        // message with no action button.
        when {
            animatedContent == null -> {
                LoadingIndicatorSection()
            }

            animatedContent.isEmpty() -> {
                EmptyView(
                    title = stringResource(R.string.project_detail_no_abv_measurements_yet),
                    actionText = "",
                    onAction = null
                )
            }

            else -> {

                // A tap on any row passes that row's recording to fragment.onRecordingLongClicked.
                LazyColumn(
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

/** The rows of the ABV recordings list (newest first); a tap on a row hands its recording on. */
fun LazyListScope.abvRecordingEntries(valuesEntries: List<ABVRecording>, onValuesEntryClicked: (ABVRecording) -> Unit) {
    // Rows are keyed by recording id, which keeps a row's state attached to the same recording
    // when the list changes. Ids must be unique within the list, because LazyColumn rejects
    // duplicate keys.
    items(valuesEntries, key = { it.id }) { recording ->
        AbvMeasurementItem(recording, Modifier.clickable { onValuesEntryClicked(recording) }.padding(horizontal = 16.dp), true)
    }
}
