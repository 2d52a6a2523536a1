/*
 * A LazyColumn item that draws a SectionHeader with the other devices string as its title.
 */
package app.devices.add

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R

val OtherDevicesHeaderItem: @Composable LazyItemScope.() -> Unit = {
    SectionHeader(stringResource(R.string.other_devices))
}
