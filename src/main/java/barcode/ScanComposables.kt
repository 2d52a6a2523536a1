package barcode

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R

/** Fixed pieces of the barcode scanner screen. */
object ScanComposables {
    /** Label of the button that opens the app's system settings to grant the camera. */
    val permissionButtonContent: @Composable () -> Unit = { Text(stringResource(R.string.settings_title)) }
}
