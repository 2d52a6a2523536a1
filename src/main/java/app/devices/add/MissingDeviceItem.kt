/*
 * Renders one full-width row that holds a GhostSmallButton labelled with the missing-device
 * string. The button forwards presses to onClick unchanged. The LazyItemScope receiver limits it
 * to use inside a lazy list item.
 */
package app.devices.add

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.constants.Dimens
import app.ui.layout.constrainedWidth
import app.ui.widgets.GhostSmallButton
import com.jalrezo.masterapp.R as AppResources
import alreno.StringResources

// MISSING DEVICE BUTTON

/**
 * Row with a button for a device that is missing from the list
 */
@Composable
fun LazyItemScope.MissingDeviceItem(
    onClick: () -> Unit
) {

            // Modifier order matters here. Top padding and horizontal padding are applied before
            // constrainedWidth, and the same horizontal padding is then added again inside the
            // constrained width.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimens.itemTopPadding)
                    .padding(horizontal = Dimens.horizontalPadding)
                    .constrainedWidth()
                    .padding(horizontal = Dimens.horizontalPadding),
                horizontalArrangement = c0.o_2.a,
                verticalAlignment = H0.d_2.d0
            ) {
                // The label is resolved through StringResources during composition.
                GhostSmallButton(
                    label = StringResources.getString(
                        AppResources.string.miss_your_device
                    ),
                    onClick = onClick
                )
            }

}
