/*
 * Renders the instrument list from the view model's state flow as a lazy column, with an
 * empty-state row when there are no devices and an add button that always ends the list. Tapping a
 * card works in one of two ways, chosen by targetId. When targetId is set, the device is assigned
 * to that target through the view model, and onBack runs once the returned observable emits. When
 * it is null, the device is handed to onSelect. Rows are keyed by device id, so list changes keep
 * each row's state with its device.
 */
package app.instruments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import colors.tiltColor
import com.jalrezo.masterapp.R
import app.constants.ScreenPadding
import kotlinx.coroutines.flow.asStateFlow
import cards.groupedItemModifier as listItemModifier
import app.brewing.project.InstrumentEntity
import ui.DeviceCard
import widgets.ListDivider
import java.util.UUID

@Composable
fun DeviceListScreen(
    viewModel: InstrumentViewModel,
    targetId: UUID?,
    onAdd: () -> Unit,
    onSelect: (InstrumentEntity) -> Unit,
    onBack: () -> Unit
) {
    Scaffold { contentPadding ->
        val devices by viewModel.instruments.asStateFlow().collectAsState()

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.backgroundScreen)),
            contentPadding = contentPadding
        ) {

            // An empty list shows only the noDevices row, and the add button below still appears
            // in both cases.
            if (devices.isEmpty()) {
                item(contentType = "noDevices") {
                    noDevices()
                }
            } else {
                // The index and total size are passed to listItemModifier along with the padding.
                // Only the first row (index 0) gets ScreenPadding on top, so the group starts
                // below the screen edge while later rows sit flush.
                itemsIndexed(devices, key = { _, device -> device.id }) { index, device ->
                    Box(
                        modifier = listItemModifier(
                            index,
                            devices.size,
                            Modifier
                                .padding(top = if (index == 0) ScreenPadding else 0.dp)
                                .padding(horizontal = ScreenPadding)
                        )
                    ) {
                        // Read here because a composition local can only be read during
                        // composition, not inside the onClick lambda that needs it.
                        val lifecycleOwner = LocalLifecycleOwner.current
                        val imageResId = device.type.imageResId
                        val usesVector = device.type.usesVector
                        val name = device.name
                        val color = tiltColor(device)

                        DeviceCard(
                            imageResId = imageResId,
                            usesVector = usesVector,
                            color = color,
                            title = name,
                            subtitle = null,
                            selected = false,
                            onClick = {
                                if (targetId != null) {
                                    // Link the device to the target and go back once that is done
                                    viewModel.assignDevice(device.id, targetId)
                                        .observe(lifecycleOwner) { onBack() }
                                } else {
                                    onSelect(device)
                                }
                            }
                        )

                        // A divider separates rows: with three devices, indices 0 and 1 get one,
                        // and index 2, the last, does not.
                        if (index != devices.lastIndex) {
                            ListDivider()
                        }
                    }
                }
            }

            item(contentType = "addDeviceButton") {
                addDeviceButton(
                    onAdd,
                )
            }
        }
    }
}
