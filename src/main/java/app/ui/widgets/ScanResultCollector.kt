/*
 * Can be passed wherever a (TextLayoutResult) -> Unit callback is expected. Each call writes four
 * values from the new layout into the shared snapshot maps under key 0, so composables reading
 * those maps recompose with the latest measurements.
 */
package app.ui.widgets

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.text.TextLayoutResult

/** Stores metrics of the first line of a text layout under key 0 of the given maps. */
class ScanResultCollector(
    @JvmField val minValues: SnapshotStateMap<Int, Float>,
    @JvmField val offsetDp: Float,
    @JvmField val maxValues: SnapshotStateMap<Int, Float>,
    @JvmField val averageValues: SnapshotStateMap<Int, Float>,
    @JvmField val baselineValues: SnapshotStateMap<Int, Float>
) : (TextLayoutResult) -> Unit {

    override fun invoke(result: TextLayoutResult) {
        val layoutInput = result.layoutInput
        val fontSizePx = with(layoutInput.density) { layoutInput.style.fontSize.toPx() }
        val paragraph = result.multiParagraph
        val lineOffset = paragraph.f(0)
        val lineReference = paragraph.b(0)
        // The font size is converted to pixels with the layout's own density and then scaled by
        // offsetDp. For example, a 20px font with offsetDp 0.25 stores a value 5px less than
        // lineReference.
        minValues[0] = lineReference - fontSizePx * offsetDp
        maxValues[0] = lineOffset
        averageValues[0] = lineReference
        baselineValues[0] = result.lastBaseline
    }
}
