/*
 * Defers a popup update: each call passes the stored callback, sync repository, tag and layout
 * direction to popup.updateParameters.
 */
package app.ui.popup

import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Lambda

class ReadInfoContinuation(
    val popup: PopupState,
    val callback: () -> Unit,
    val sync: SyncRepository,
    val tag: String,
    val bounds: LayoutDirection
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        popup.updateParameters(callback, sync, tag, bounds)
    }
}
