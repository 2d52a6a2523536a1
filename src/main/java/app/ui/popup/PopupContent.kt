/*
 * Shares one MutableState among four behaviours chosen by kind: kind 0 hosts the state's
 * composable in BottomSheetHost, kind 1 writes a TransformOrigin computed from anchor and menu
 * bounds into it, kind 2 shows the state's string unless blank, and other kinds emit a layout node
 * whose child is the state's composable.
 */
package app.ui.popup

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntRect
import app.ui.foundation.ComposeRendererHelper
import app.ui.material.RelationFetcher
import app.ui.material.TextComponent
import app.ui.sheet.BottomSheetHost
import kotlin.jvm.internal.Lambda

class PopupContent(
    val contentState: MutableState<Any?>,
    @JvmField val kind: Int
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Work runs unless the low two flag bits equal 2 with no forcing bit; otherwise
                // the group is skipped. PopupAction.NOOP_LONG in the modifier marks the node as a
                // popup in semantics.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    BottomSheetHost.host(
                        Modifier.semantics(
                            false,
                            PopupAction.NOOP_LONG
                        ),
                        contentState.value as (Composer, Int) -> Unit,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val anchorBounds = p1 as IntRect
                val menuBounds = p2 as IntRect
                var f = 1f
                // Horizontal fraction: 0 when the menu starts at or right of the anchor's right
                // edge, 1 when it ends at or left of the anchor's left edge, else the overlap
                // midpoint relative to the menu's left edge. Example: anchor 100..200, menu
                // 150..350 gives overlap 150..200, midpoint 175, (175-150)/200 = 0.125. The
                // midpoint uses integer division, and a zero-width menu gives 0.
                val f2 = if (menuBounds.left < anchorBounds.right) {
                    if (menuBounds.right <= anchorBounds.left) 1f
                    else if (menuBounds.width != 0) {
                        ((minOf(anchorBounds.right, menuBounds.right) + maxOf(anchorBounds.left, menuBounds.left)) / 2 - menuBounds.left).toFloat() / menuBounds.width
                    } else 0f
                } else 0f

                // Vertical fraction follows the same rule: f stays 1 when the menu ends at or
                // above the anchor's top, becomes 0 when it starts at or below the anchor's
                // bottom, and otherwise is the overlap midpoint over the menu height.
                if (menuBounds.top < anchorBounds.bottom) {
                    if (menuBounds.bottom > anchorBounds.top) {
                        f = if (menuBounds.height != 0) {
                            ((minOf(anchorBounds.bottom, menuBounds.bottom) + maxOf(anchorBounds.top, menuBounds.top)) / 2 - menuBounds.top).toFloat() / menuBounds.height
                        } else 0f
                    }
                } else {
                    f = 0f
                }

                contentState.value = TransformOrigin(f2, f)
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The state must hold a String here; blank or whitespace-only text emits nothing.
                if (!(contentState.value as String).isBlank()) {
                    val v4 = contentState.value as String
                    TextComponent.text(
                        v4,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        0x1FFFE
                    )
                }
            }
            else -> {
                val p10 = p1 as Composer
                if (((p2 as Int) and 3) == 2 && p10.skipping) {
                    p10.skipToGroupEnd()
                    return
                }
                val bodyModifier = Modifier.semantics(false, RelationFetcher.semanticsBlock)
                val measurePolicy = ComposeRendererHelper.measurePolicy(Alignment.TopStart, false)
                val key1 = p10.compoundKeyHash
                val localMapData = p10.currentCompositionLocalMap
                val bodyMods = p10.materialize(bodyModifier)
                val factory = ComposeUiNode.Constructor
                // Emission order: start a reusable node, create it on first insertion or reuse the
                // existing one, then set measure policy, composition locals, key hash and modifier
                // before composing children.
                p10.startReusableNode()
                if (p10.inserting) {
                    p10.createNode(factory)
                } else {
                    p10.useNode()
                }
                Updater<ComposeUiNode>(p10).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(p10).set(localMapData, ComposeUiNode.SetResolvedCompositionLocals)
                val k = ComposeUiNode.SetCompositeKeyHash
                // The key hash is remembered so it is applied to the node only on insertion or
                // when it has changed.
                if (p10.inserting || p10.rememberedValue() != key1) {
                    p10.updateRememberedValue(key1)
                    p10.apply(key1, k)
                }
                Updater<ComposeUiNode>(p10).set(bodyMods, ComposeUiNode.SetModifier)
                (contentState.value as (Composer, Int) -> Unit).invoke(p10, 0)
                p10.endNode()
            }
        }
    }
}
