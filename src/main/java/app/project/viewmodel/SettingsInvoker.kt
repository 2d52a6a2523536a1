/*
 * Packs many small zero-argument callbacks into one class, picked by `kind`. Several kinds return
 * `target` cast to a specific fragment type. Many others call a nested SettingsInvoker and return
 * its result as a ViewModelStoreOwner, so chains of invokers yield owners lazily. A few kinds act
 * on layout and composition objects instead: they mark subcompose slots for recomposition, flush
 * pending local-consumer updates, dirty a node's measurement, cancel a scope or clear a held
 * value.
 */
package app.project.viewmodel

import androidx.lifecycle.ViewModelStoreOwner
import app.collection.KeyedTable
import app.common.CommonOwnerProducer
import app.coroutines.Cancellation
import app.layout.SlotState
import app.layout.SubcomposeState
import app.locals.LocalKey
import app.locals.LocalUpdateManager
import app.modifier.ModifierNode
import app.node.LocalConsumerNode
import app.node.TreeNode
import app.owner.OwnerProducer
import app.platform.ScopeHolder
import app.platform.ValueHolder
import app.provider.ProviderOwnerProducer
import app.store.StoreOwnerProducer
import app.value.ProvidedValue
import app.vector.VectorList
import com.jalrezo.masterapp.base.views.BaseWebViewFragment
import com.jalrezo.masterapp.devices.ui.settings.InstrumentsSettingsFragment
import com.jalrezo.masterapp.settings.SettingsFragment
import com.jalrezo.masterapp.settings.about.AboutFragment
import com.jalrezo.masterapp.settings.about.AcknowledgeDetailFragment
import com.jalrezo.masterapp.settings.about.AcknowledgeListFragment
import com.jalrezo.masterapp.settings.alcohol_calculation.AlcoholCalculationFragment
import com.jalrezo.masterapp.settings.calculations.CalculationsSettingsFragment
import com.jalrezo.masterapp.tools.items.length_calculator.ToolLengthConversionFragment
import com.jalrezo.masterapp.tools.items.plato_to_sg.PlatoToSgConversionFragment
import java.util.HashSet
import kotlin.jvm.internal.Lambda

/**
 * `kind` is fixed at construction and picks the branch. `target` must have the type that branch
 * casts to, or invoke throws ClassCastException.
 */
class SettingsInvoker(val target: Any?, val kind: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (kind) {
    0 -> target as InstrumentsSettingsFragment
    1 -> (target as SettingsInvoker).invoke() as ViewModelStoreOwner
    2 -> target as SettingsFragment
    3 -> (target as SettingsInvoker).invoke() as ViewModelStoreOwner
    4 -> (target as OwnerProducer).invoke() as ViewModelStoreOwner
    5 -> {
        val state = (target as SubcomposeState).state()
        val root = state.root
        val childCount = (root.children() as VectorList).vector.size
        // Work is done only when the root's child count differs from the last recorded count;
        // otherwise this kind just returns Unit.
        if (state.lastChildCount != childCount) {
            val slots: KeyedTable = state.slots
            val values = slots.values
            val metadata = slots.metadata
            // lastGroup is the last metadata word scanned. For example, a size of 3 scans words 0
            // and 1, and a size below 2 skips the loop entirely.
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var word = metadata[group]
                    // each metadata word holds 8 control bytes; a byte below 0x80 marks a filled slot
                    if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                        // This gives 8 for words before lastGroup and 7 for lastGroup itself. With
                        // lastGroup 1, group 0 gives (-1).inv() = 0, shifted to 0, so 8; group 1
                        // gives 0.inv() = -1, ushr 31 = 1, so 7.
                        val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            // A filled slot's value at index group*8+slot is flagged so it
                            // recomposes; empty slots are passed over.
                            if ((word and 0xffL) < 128L) {
                                (values[(group shl 3) + slot] as SlotState).forceRecompose = true
                            }
                            // The shift brings the next control byte into the low eight bits.
                            word = word shr 8
                        }
                        // A short count means lastGroup was just scanned, so the loop ends.
                        if (slotCount != 8) {
                            break
                        }
                    }
                    if (group == lastGroup) {
                        break
                    }
                    group++
                }
            }
            // A remeasure is requested only when none is already pending, which avoids repeating
            // the request.
            if (!root.isRemeasurePending()) {
                TreeNode.requestRemeasure(root, false, 7)
            }
        }

        Unit
    }
    6 -> target as BaseWebViewFragment
    7 -> (target as SettingsInvoker).invoke() as ViewModelStoreOwner
    8 -> (target as StoreOwnerProducer).invoke() as ViewModelStoreOwner
    9 -> target as AboutFragment
    10 -> (target as SettingsInvoker).invoke() as ViewModelStoreOwner
    11 -> target as AcknowledgeDetailFragment
    12 -> (target as SettingsInvoker).invoke() as ViewModelStoreOwner
    13 -> target as AcknowledgeListFragment
    14 -> (target as SettingsInvoker).invoke() as ViewModelStoreOwner
    15 -> target as ToolLengthConversionFragment
    16 -> (target as SettingsInvoker).invoke() as ViewModelStoreOwner
    17 -> {
        val adapter = target as LocalUpdateManager
        adapter.invalidated = false
        // Consumers from both passes are collected in one set, so a consumer hit by a removal and
        // an insertion is refreshed only once.
        val updated = HashSet<LocalConsumerNode>()

        val removedItems = adapter.removedLayouts.content
        val removedCount = adapter.removedLayouts.size

        // removedLayouts and removedKeys are parallel: entry i of one pairs with entry i of the
        // other, so both are read with the same index.
        for (i in 0 until removedCount) {
            val item = removedItems[i] as TreeNode
            val holder = adapter.removedKeys.content[i] as LocalKey

            // Only nodes whose modifier chain head is still attached are invalidated; detached
            // ones are dropped when the lists are cleared.
            if ((item.chain.head as ModifierNode).isAttached()) {
                LocalUpdateManager.invalidateConsumers(item.chain.head as ModifierNode, holder, updated)
            }
        }

        // Both parallel lists are cleared together, which keeps their indices aligned for the next
        // flush.
        adapter.removedLayouts.clear()
        adapter.removedKeys.clear()

        val boundItems = adapter.insertedNodes.content
        val count = adapter.insertedNodes.size

        for (index in 0 until count) {
            val node = boundItems[index] as LocalConsumerNode
            val holder = adapter.insertedKeys.content[index] as LocalKey

            if (node.isAttached()) {
                LocalUpdateManager.invalidateConsumers(node, holder, updated)
            }
        }

        adapter.insertedNodes.clear()
        adapter.insertedKeys.clear()

        // Refresh runs only after both lists are drained, so each collected consumer refreshes
        // once per flush.
        for (holder in updated) {
            holder.refreshConsumer()
        }

        Unit
    }
    18 -> target as AlcoholCalculationFragment
    19 -> (target as SettingsInvoker).invoke() as ViewModelStoreOwner
    20 -> target as PlatoToSgConversionFragment
    21 -> (target as SettingsInvoker).invoke() as ViewModelStoreOwner
    22 -> {
        val nodeLayoutDelegate = (target as TreeNode).layoutDelegate
        // The measure delegate is always marked dirty; the lookahead delegate is marked too, but
        // only when it is non-null.
        nodeLayoutDelegate.measureDelegate.dirty = true
        val alignmentLines = nodeLayoutDelegate.lookaheadDelegate
        if (alignmentLines != null) {
            alignmentLines.dirty = true
        }

        Unit
    }
    23 -> target as CalculationsSettingsFragment
    24 -> (target as SettingsInvoker).invoke() as ViewModelStoreOwner
    25 -> (target as ProviderOwnerProducer).invoke() as ViewModelStoreOwner
    26 -> target as ProvidedValue
    27 -> {
        // Cancels the holder's scope with a null cause.
        Cancellation.cancelImpl((target as ScopeHolder).scope, null)
        Unit
    }
    28 -> {
        (target as ValueHolder).value = null
        Unit
    }
    else -> (target as CommonOwnerProducer).invoke() as ViewModelStoreOwner
}
}
