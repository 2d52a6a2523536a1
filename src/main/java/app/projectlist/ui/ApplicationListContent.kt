/*
 * Picks one of three views for the app list. A null list means it is not loaded yet, so a loading
 * indicator is shown. An empty list shows an empty view with the no-data text, a blank description
 * and a click that does nothing. Any other list is rendered by ProjectListItems with the padding
 * and the click callback.
 */
package app.projectlist.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import alreno.StringResources
import app.ui.widgets.EmptyView
import app.ui.widgets.LoadingIndicatorSection

@Composable
fun ApplicationListContent(
    contentPadding: PaddingValues,
    applicationTypes: List<JalreZoApp>?,
    onItemSelected: (JalreZoApp) -> Unit,
    scope: AnimatedContentScope
) {
    if (applicationTypes == null) LoadingIndicatorSection.showLoadingIndicator() else {

        if (applicationTypes.isEmpty()) EmptyView(
            text = StringResources.getString(R.string.no_data_available),
            description = "",
            icon = null,
            onClick = {}
        ) else ProjectListItems(
            applicationTypes,
            contentPadding = contentPadding,
            onItemClicked = onItemSelected
        )
    }
}
