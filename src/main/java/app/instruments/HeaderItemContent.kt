/*
 * Declares the device list's header as a LazyItemScope lambda, so it can be passed straight in as
 * a lazy-list item. The column fills the width, takes ScreenPadding on top and on both sides, and
 * spaces its two children by padding_standard.
 */
package app.instruments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.constants.ScreenPadding
import app.ui.widgets.SectionLabel
import com.jalrezo.masterapp.R

/**
 * Header item of the device list: the "Your Devices" label followed by
 * [NoDeviceAvailableMessage].
 */
val HeaderItemContent: @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = ScreenPadding)
            .padding(horizontal = ScreenPadding),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_standard))
    ) {
        SectionLabel(R.string.your_devices_uppercase)
        // This message is always shown under the label, because the lambda never checks whether
        // any devices exist.
        NoDeviceAvailableMessage()
    }
}
