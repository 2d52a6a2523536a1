/*
 * Draws one grid cell for items[index]: a box that fills its space, holding a clickable
 * ProjectImage and a checkmark icon when the item equals selectedItem. The changed bits are merged
 * with checks on scope and index into dirty, and when K returns false the body is skipped through
 * N. The click callback is a LambdaCallback over onItemClick and the item, rebuilt only when
 * either check reports a change or H() yields k_2.a.
 */
package app.projects.styles

import android.content.Context
import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.b_2
import androidx.compose.runtime.k_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.dispatch.hashCombine
import app.dispatch.updateAll
import app.graph.LambdaCallback
import app.ui.widgets.ProjectImage
import com.jalrezo.masterapp.R
import grid.GridItemScope
import layout.BoxLayouts
import material.IconViews
import node.UiNodeOps
import app.settings2.DrawableResources as PainterResources
import ui.Alignments
import ui.Modifiers

class SelectorItemContent(
    val items: ArrayList<String>,
    val size: Float,
    val onItemClick: (String) -> Unit,
    val selectedItem: String
) : (GridItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: GridItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // change-tracking bits for the scope and index parameters
        var dirty = if ((changed and 6) == 0) {
            (if ((composer as ComposerImpl).g(scope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if ((composer as ComposerImpl).e(index)) 32 else 16
        }
        // 0x93 masks bits 1, 2, 16 and 128, and 146 is bits 2, 16 and 128. For example, changed 0
        // with both checks false gives dirty 18, and 18 and 0x93 is 18, so shouldRun is true. Only
        // a dirty whose masked value is exactly 146 makes it false.
        val shouldRun = (dirty and 0x93) != 146
        val forceBit = dirty and 1
        val composerImpl = composer as ComposerImpl
        if (composerImpl.K(forceBit, shouldRun)) {
            // Indexing throws if index lies outside items; SelectorGridContent registers
            // items.size entries, so indices stay in range while the list is unchanged.
            val item = items[index]
            composerImpl.T(-1469886479)
            val fill = c_2.c
            val measurePolicy = BoxLayouts.boxMeasurePolicy(Alignments.defaultBoxAlignment, false)
            val keyHash = composerImpl.Q
            val localMap = composerImpl.m()
            val modifier = Modifiers.materialize(fill, composerImpl)
            val nodeFactory = UiNodeOps.nodeFactory
            // emit the box layout node
            composerImpl.X()
            if (composerImpl.P) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.h0()
            }
            b_2.v(UiNodeOps.setMeasurePolicy, composerImpl, measurePolicy)
            b_2.v(UiNodeOps.setCompositionLocals, composerImpl, localMap)
            val setKeyHash = UiNodeOps.setCompositeKeyHash
            if (composerImpl.P || composerImpl.H() != keyHash) {
                hashCombine(keyHash, composerImpl, keyHash, setKeyHash)
            }
            b_2.v(UiNodeOps.setModifier, composerImpl, modifier)
            val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
            composerImpl.T(-966285620)
            val onClick = this.onItemClick
            // The non-short-circuit or runs both checks.
            val clickChanged = composerImpl.g(onClick) or composerImpl.g(item)
            var callback = composerImpl.H()
            if (clickChanged || callback === k_2.a) {
                callback = LambdaCallback(5, onClick, item)
                composerImpl.e0(callback)
            }
            val onClickAction = callback as () -> Unit
            composerImpl.p(false)
            val clickable = a_2.f(fill, false, null, onClickAction, 7)
            ProjectImage.render(context, item, size, clickable, 0.0f, false, composerImpl, 0, 48)
            composerImpl.T(-966282113)
            // Items are compared by string content, so duplicate entries equal to selectedItem
            // each show a checkmark.
            if (item == selectedItem) {
                IconViews.icon(PainterResources.painter(R.drawable.ic_baseline_check_circle, composerImpl, 6), "Checkmark", null, 0L, composerImpl, 48, 12)
            }
            updateAll(composerImpl, false, true, false)
        } else {
            composerImpl.N()
        }
    }
}
