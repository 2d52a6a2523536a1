/*
 * A composable that draws the measurement section of BatchDetailFragment from a State of
 * ProjectWithData. Reading that State during composition redraws the section whenever the project
 * data changes. With readings, it shows a top divider, at most three reordered readings each
 * followed by a divider, and a "Show all" row. With a null project or no readings, it shows a
 * single hint text instead. Taps are handed back to the fragment through openMeasurement and
 * showAllMeasurements.
 */
package app.loading

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.brewing.project.ProjectWithData
import app.constants.Dimens
import app.ui.measurement.AbvMeasurementItem
import typography.TextStyleDefaults as TextAppearance
import typography.TextSize
import app.ui.widgets.AppText
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment

/**
 * Measurement list section of BatchDetailFragment.
 *
 * Shows up to 3 sorted ABV measurements followed by a "Show all" row,
 * or a "no measurements" text when there are none.
 */
@Composable
internal fun MeasurementListContent(
    measurementsState: State<ProjectWithData?>,
    context: BatchDetailFragment,
) {
    // Only used to choose the branch; a null project and an empty list both lead to the hint text.
    val sortedMeasurements = measurementsState.value?.getSortedAbvReadings()

    if (sortedMeasurements != null && sortedMeasurements.isNotEmpty()) {
        HorizontalDivider()
        Column {
            // The readings are fetched again, reordered with ByTimestampComparator(0), then cut to
            // the first three; five readings give three rows, two readings give two.
            val sortedMeasurements2 =
                measurementsState.value?.getSortedAbvReadings()
                    ?.sortedWith(ByTimestampComparator(0))
                    ?.take(3)

            // Each item's click handler captures its own measurement, so a tap opens exactly that
            // reading.
            sortedMeasurements2?.forEach { measurement ->
                AbvMeasurementItem(
                    measurement,
                    Modifier.clickable { context.openMeasurement(measurement) },
                    false,
                )
                HorizontalDivider()
            }

            // The row is always shown under the items once any reading exists, even when there are
            // three or fewer.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .clickable { context.showAllMeasurements() },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppText(stringResource(R.string.project_detail_show_all))
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
            }
        }
    } else {
        // This hint takes the place of the whole list, dividers included.
        AppText(
            stringResource(R.string.project_detail_no_abv_measurements_yet),
            modifier = Modifier.padding(bottom = Dimens.textBottomPadding),
            style = TextAppearance(size = TextSize.small),
        )
    }
}
