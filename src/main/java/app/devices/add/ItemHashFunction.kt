/*
 * Supplies a key for a picker item. The index is ignored, so the key is simply the item lambda's
 * hashCode.
 */
package app.devices.add

import androidx.compose.runtime.Composer

internal object ItemHashFunction : (Int, (PickerState, Function1<PickerScope, Unit>, Composer, Int) -> Unit) -> Int {
    override fun invoke(
        index: Int,
        item: (PickerState, Function1<PickerScope, Unit>, Composer, Int) -> Unit
    ): Int =
        item.hashCode()
}
