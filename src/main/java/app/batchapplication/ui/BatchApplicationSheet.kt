/*
 * Lays out the batch application sheet as a scaffold on the screen background. The top bar gets
 * the close callback, and the body gets the scaffold padding and the type-selection callback.
 */
package app.batchapplication.ui

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.ApplicationType
import app.settings2.ComposeTextUtils

@Composable
fun BatchApplicationSheet(
    onClose: () -> Unit,
    onSelectBatchApplication: (ApplicationType) -> Unit
) {
    Scaffold(
        topBar = { BatchApplicationTopBar(onClose) },
        containerColor = ComposeTextUtils.getThemeColor(R.color.backgroundScreen)
    ) { paddingValues ->
        BatchApplicationListContent(paddingValues, onSelectBatchApplication)
    }
}
