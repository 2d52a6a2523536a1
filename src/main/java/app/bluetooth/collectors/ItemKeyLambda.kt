/*
 * Computes either nothing or a fixed label string for a list position, depending on a kind chosen
 * at construction. invoke reads the input as a Number and truncates it to an Int index. It then
 * fetches that element from items, so an index outside the list throws. Kinds that check the
 * element with a cast return a constant label, and a wrong element type throws ClassCastException;
 * the rest only read the element and return null.
 */
package app.bluetooth.collectors

import app.abv.recording.AbvRecordingDetailListItem
import app.bluetooth.ui.DeviceListItem
import app.bluetooth.ui.MoreItem
import app.brewing.project.LogEntry
import app.brewing.project.TrackingDevice
import app.ui.lists.ItemContentTypes
import com.jalrezo.masterapp.data.model.local.Feed
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection
import com.jalrezo.methods_library.fermentation.FermentationEnum
import kotlin.jvm.internal.Lambda

class ItemKeyLambda(
    val items: List<*>,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        when (kind) {
            // Plain lookup kinds discard the element and fall through to the return null at the
            // end.
            0 -> items[(input as Number).toInt()]
            1 -> items[(input as Number).toInt()]
            2 -> items[(input as Number).toInt()]
            3 -> items[(input as Number).toInt()]
            4 -> items[(input as Number).toInt()]
            5 -> {
                // The cast result is unused; it only makes a wrong element type fail here. Kinds 5
                // and 6 return the same label for different element types.
                items[(input as Number).toInt()] as AbvRecordingDetailListItem
                return "abvRecordingDetailItem"
            }
            6 -> {
                items[(input as Number).toInt()] as ABVCalculationMethod
                return "abvRecordingDetailItem"
            }
            7 -> items[(input as Number).toInt()]
            8 -> items[(input as Number).toInt()]
            9 -> {
                items[(input as Number).toInt()] as LogEntry
                return "LogItem"
            }
            10 -> {
                items[(input as Number).toInt()] as ZalvezaCorrection
                return "selectableItem"
            }
            11 -> items[(input as Number).toInt()]
            12 -> items[(input as Number).toInt()]
            13 -> {
                items[(input as Number).toInt()] as TrackingDevice
                return "trackingDevice"
            }
            14 -> items[(input as Number).toInt()]
            15 -> {
                items[(input as Number).toInt()] as InstrumentType
                return "instrumentType"
            }
            16 -> {
                val index = (input as Number).toInt()
                val item = items[index]
                // Kind 16 passes both the index and the element to ItemContentTypes.indexedType
                // and returns its result unchanged.
                return ItemContentTypes.indexedType.invoke(index, item)
            }
            17 -> items[(input as Number).toInt()]
            18 -> items[(input as Number).toInt()]
            19 -> {
                items[(input as Number).toInt()] as MoreItem
                return "ListItemType"
            }
            20 -> {
                items[(input as Number).toInt()] as FermentationEnum
                return "selectableItem"
            }
            21 -> items[(input as Number).toInt()]
            22 -> {
                items[(input as Number).toInt()] as MoreItem
                return "moreItem"
            }
            23 -> {
                items[(input as Number).toInt()] as DeviceListItem
                return "deviceItem"
            }
            24 -> items[(input as Number).toInt()]
            25 -> items[(input as Number).toInt()]
            else -> {
                val index = (input as Number).toInt()
                items[index] as Feed
                // Any kind outside 0..25 expects Feed items, and only position 0 is labelled
                // featuredItem: index 0 yields featuredItem, index 3 yields defaultItem.
                return if (index == 0) "featuredItem" else "defaultItem"
            }
        }
        return null
    }
}
