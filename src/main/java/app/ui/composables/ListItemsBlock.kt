/*
 * Implements a one-argument function object whose behavior is fixed by the integer mode given at
 * construction, over a list of items shared by every call. Index modes read the element at the
 * given position and return it as a String, return the constant "deviceGroup" after a DeviceGroup
 * cast, or return null. Placement modes cast the argument to Placeable.PlacementScope and pass
 * every item, with offsets 0 and 0, to its helper g, e or h.
 */
package app.ui.composables

import androidx.compose.ui.layout.Placeable
import com.jalrezo.masterapp.enums.DeviceGroup
import java.util.ArrayList
import kotlin.jvm.internal.Lambda

/**
 * One-argument block over [items]; [mode] selects a list key, a content type
 * or a placement of the items at the origin.
 */
class ListItemsBlock(private val mode: Int, private val items: ArrayList<*>) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * The owner argument is ignored, and this form always selects mode 4, which does the String
     * lookup.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(owner: Any?, items: ArrayList<*>) : this(4, items)

    /**
     * In modes 0, 3, 4, 5, 7, 8 and 10 the value must be a Number index. In the other modes it
     * must be a PlacementScope: a wrong type throws ClassCastException, and an index outside the
     * list throws IndexOutOfBoundsException.
     */
    override fun invoke(value: Any?): Any? {
        return when (mode) {
            0 -> {
                // The element is read and then discarded, so the only effect is the bounds check:
                // on a list of three items, index 2 returns null and index 3 throws.
                items[(value as Number).toInt()]
                null
            }
            1 -> {
                val scope = value as Placeable.PlacementScope
                // Each item is cast to Placeable, which throws on any other element, and all items
                // get the same 0,0 offsets.
                for (i in 0 until items.size) Placeable.PlacementScope.g(scope, items[i] as Placeable, 0, 0)
                Unit
            }
            2 -> {
                val scope = value as Placeable.PlacementScope
                // For an empty list lastIndex is -1, so the guard skips the loop. Otherwise
                // indexes 0 through last are visited, and the break at last stops exactly where
                // the range would.
                val last = items.lastIndex
                if (last >= 0) {
                    for (i in 0..last) {
                        Placeable.PlacementScope.g(scope, items[i] as Placeable, 0, 0)
                        if (i == last) break
                    }
                }
                Unit
            }
            3 -> {
                items[(value as Number).toInt()]
                null
            }
            4 -> items[(value as Number).toInt()] as String
            5 -> {
                items[(value as Number).toInt()]
                null
            }
            6 -> {
                val scope = value as Placeable.PlacementScope
                for (i in 0 until items.size) Placeable.PlacementScope.e(scope, items[i] as Placeable, 0, 0)
                Unit
            }
            7 -> {
                items[(value as Number).toInt()]
                null
            }
            8 -> {
                // The cast throws if the element is not a DeviceGroup, and every index returns the
                // same key.
                items[(value as Number).toInt()] as DeviceGroup
                "deviceGroup"
            }
            9 -> {
                val scope = value as Placeable.PlacementScope
                for (i in 0 until items.size) Placeable.PlacementScope.h(scope, items[i] as Placeable, 0, 0)
                Unit
            }
            10 -> {
                items[(value as Number).toInt()]
                null
            }
            11 -> {
                val scope = value as Placeable.PlacementScope
                for (i in 0 until items.size) Placeable.PlacementScope.g(scope, items[i] as Placeable, 0, 0)
                Unit
            }
            else -> {
                // Every mode above 11, and any negative mode, falls through to this branch, which
                // acts the same as mode 6.
                val scope = value as Placeable.PlacementScope
                for (i in 0 until items.size) Placeable.PlacementScope.e(scope, items[i] as Placeable, 0, 0)
                Unit
            }
        }
    }
}
