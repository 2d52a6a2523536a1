package app.batchapplication.ui

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import app.settings2.ContextHelper

/**
 * Selection is passed straight to the caller; closing is left to the caller too.
 */
@Composable
fun BatchApplicationSheet(
    onClose: () -> Unit,
    onSelectBatchApplication: (JalreZoApp) -> Unit
) {
    // The top bar takes the close action, and the content gets the scaffold padding.
    Scaffold(
        topBar = { BatchApplicationTopBar(onClose) },
        containerColor = ContextHelper.getThemeColor(R.color.backgroundScreen)
    ) { paddingValues ->
        BatchApplicationListContent(paddingValues, onSelectBatchApplication)
    }
}
