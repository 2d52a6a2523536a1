/*
 * Serves as a lazy list's content lambda. invoke emits rows from the single items list, and
 * variant chooses which key, content-type and row-content objects describe those rows, or hands
 * the scope to a shared builder.
 */
package app.ui.devicelist

import androidx.compose.foundation.lazy.LazyListScope
import app.bluetooth.collectors.ItemKeyLambda
import app.bluetooth.collectors.ListItemContent
import app.crashlytics.DeviceKeyLambda
import app.nav.ResultRowMapper
import com.jalrezo.masterapp.account.devices.registeredDevicesListItems

// Fills a lazy column with one of several item lists; [variant] selects which one.
class DeviceListContent(
    private val items: List<Any?>,
    private val onEvent: (Any?) -> Unit,
    private val variant: Int,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        when (variant) {
            // With a null key, rows are keyed by position, and ItemKeyLambda fills the
            // content-type slot.
            0 -> scope.items(items.size, null, ItemKeyLambda(items, 7), ListItemContent(items, items, onEvent))
            1 -> scope.items(items.size, null, ItemKeyLambda(items, 8), ListItemContent(items, onEvent, items, 2))
            // This is the only branch that supplies keys, and Compose requires those keys to be
            // unique across the list.
            2 -> scope.items(
                items.size,
                ResultRowMapper(4, DeviceKeyLambda(10), items),
                ItemKeyLambda(items, 14),
                ListItemContent(items, onEvent, items, 3),
            )
            // Any variant other than 0 to 3 falls through to the else branch.
            3 -> registeredDevicesListItems(items, onEvent, scope)
            else -> scope.items(items.size, null, ItemKeyLambda(items, 21), ListItemContent(items, onEvent, items, 4))
        }
    }
}
