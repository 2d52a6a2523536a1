/*
 * Renders one row of a lazy list for a given index, picking one of three row layouts by variant:
 * instrument types, settings entries or device menu entries. The instance is itself the item
 * content function, taking the item scope, index, composer and a changed bit mask, so a list
 * builder can take it as is. Each layout reads items[index] with a cast and builds a click
 * callback that hands that item to onSelect. The callback is kept in the composer and rebuilt only
 * when composer.g flags onSelect or the item, or when the held value is k_2.a. The count used for
 * positioning and for dropping the trailing separator comes from state.value, whose type must
 * match the variant.
 */
package app.devices.add

import androidx.compose.runtime.a0_2
import androidx.compose.runtime.b_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import app.bluetooth.more.MoreItemRow
import app.bluetooth.ui.ManageDevicesState
import app.bluetooth.ui.MoreItem
import app.constants.Dimens
import app.dispatch.endNodeGroups
import app.dispatch.updateCompositeKeyHash
import app.graph.LambdaCallback
import app.settings.HeaderContent
import app.settings.InvokeWithStateAction
import app.settings.UiState
import app.tilt.ui.Instrument2
import app.ui.layout.ComposeNodeHelper
import app.ui.settings.SettingsRow
import app.ui.widgets.Divider
import app.ui.widgets.ItemSeparator
import app.ui.widgets.Spacer
import com.jalrezo.masterapp.enums.InstrumentType
import composable.ComposableLambdas
import helpers.ComposeHelpers
import layout.BoxMeasurePolicyFactory
import lazylist.LazyItemScope
import alreno.StringResources
import ui.AlignmentHelper
import ui.ComposableNodeHelper
import ui.ContentParams

/**
 * index must be valid for items, and state.value must hold a List for variant 0, a UiState for
 * variant 1 and a ManageDevicesState otherwise; a mismatch fails with ClassCastException at the
 * first cast that reads it.
 */
class ItemListContent(
    val items: List<*>,
    val onSelect: Function1<*, *>,
    val state: a0_2<*>,
    // Selects the item layout: 0 = instrument types, 1 = settings entries, otherwise device menu entries
    val variant: Int
) : (LazyItemScope, Int, l_2, Int) -> Unit {

    /**
     * Always builds a variant 0 (instrument type) renderer; note that this constructor takes state
     * before onSelect, the reverse of the primary one.
     */
    constructor(items: List<*>, state: a0_2<*>, onSelect: Function1<*, *>) : this(items, onSelect, state, 0)

    override fun invoke(scope: LazyItemScope, index: Int, rawComposer: l_2, changed: Int) {
        val composer = rawComposer as o_2
        var changed = changed
        // Bits 2 and 4 of changed describe scope; if neither is set, 4 is recorded when
        // composer.g(scope) is true and 2 otherwise.
        if ((changed and 6) == 0) changed = changed or (if (composer.g(scope)) 4 else 2)
        // Bits 16 and 32 do the same for index, filled from composer.e(index) only when the caller
        // left both clear.
        if ((changed and 0x30) == 0) changed = changed or (if (composer.e(index)) 32 else 16)
        // 0x93 is 147, so the second argument is false only when bits 128, 16 and 2 are set and
        // bit 1 is clear; for example, starting from 0 with both checks false gives 2 or 16 = 18,
        // and 18 and 0x93 = 18, not 146, so true is passed.
        if (composer.K(changed and 1, (changed and 0x93) != 146)) {
            when (variant) {
                0 -> {
                    val item = items[index] as InstrumentType
                    composer.T(1592519614)
                    val multiple = ContentParams.empty
                    val padded = androidx.compose.foundation.layout.a_2.l(multiple, Dimens.MediumPadding, 0.0f, 2)
                    // The count passed here is the size of the List in state.value, not
                    // items.size, together with this row's index.
                    val modifier = ComposeHelpers.itemModifier(index, (state.value as List<*>).size, padded, composer)
                    val measurePolicy = BoxMeasurePolicyFactory.measurePolicy(AlignmentHelper.defaultAlignment, false)
                    val compoundKeyHash = composer.Q
                    val localMap = composer.m()
                    val materialized = ComposableNodeHelper.materialize(modifier, composer)
                    val nodeFactory = ComposeNodeHelper.nodeFactory
                    composer.X()
                    // composer.P decides between creating a node from nodeFactory with l and
                    // calling h0 instead.
                    if (composer.P) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    b_2.v(ComposeNodeHelper.setMeasurePolicy, composer, measurePolicy)
                    b_2.v(ComposeNodeHelper.setLocalMap, composer, localMap)
                    val setCompositeKeyHash = ComposeNodeHelper.setCompositeKeyHash
                    // The key hash is written only when composer.P is true or the value held by
                    // H() differs from compoundKeyHash, so a matching value is left untouched.
                    if (composer.P || composer.H() != compoundKeyHash) {
                        updateCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    b_2.v(ComposeNodeHelper.setModifier, composer, materialized)
                    val iconResId = item.iconResId
                    val usesVector = item.usesVector
                    val nameStringId = item.nameStringId
                    composer.T(-1390513233)
                    val onSelect = this.onSelect
                    // Both inputs are checked with a non-short-circuit or, so composer.g runs for
                    // onSelect and for item on every pass.
                    val changedInputs = composer.g(onSelect) or composer.g(item)
                    var objectValue = composer.H()
                    if (changedInputs || objectValue == k_2.a) {
                        objectValue = LambdaCallback(17, onSelect, item)
                        composer.e0(objectValue)
                    }
                    val onClick = objectValue as () -> Unit
                    composer.p(false)
                    // Only the icon, vector flag and name come from item; the other visual
                    // arguments are null and the chevron is off.
                    Instrument2.InstrumentRow(
                        modifier = null,
                        iconResId = iconResId,
                        usesVector = usesVector,
                        nameStringId = nameStringId,
                        imageVector = null,
                        tint = null,
                        iconSize = null,
                        showChevron = false,
                        onClick = onClick,
                        composer = composer,
                        changed = 24576,
                        mask0 = 225
                    )
                    composer.T(-1390508210)
                    // No divider after the last entry
                    if (index != (state.value as List<*>).lastIndex) {
                        Divider(
                            6,
                            0,
                            androidx.compose.foundation.layout.a_2.m(multiple, Dimens.MediumPadding, 0.0f, 0.0f, 0.0f, 14),
                            composer
                        )
                    }
                    // Variant 0 closes its groups through endNodeGroups, where the other two
                    // branches call p(false) twice.
                    endNodeGroups(composer, false, true, false)
                }
                1 -> {
                    // The title is loaded from item.titleResId, and the row body is
                    // HeaderContent(item) remembered under a fixed key.
                    val item = items[index] as MoreItem
                    composer.T(-592443957)
                    val title = StringResources.load(composer, item.titleResId)
                    val multiple = ContentParams.empty
                    val modifier = ComposeHelpers.itemModifier(index, (state.value as UiState).moreItems.size, multiple, composer)
                    val content = ComposableLambdas.remember(643771167, HeaderContent(item), composer)
                    composer.T(-573281821)
                    val onSelect = this.onSelect
                    val changedInputs = composer.g(onSelect) or composer.g(item)
                    var objectValue = composer.H()
                    if (changedInputs || objectValue == k_2.a) {
                        // The last argument is 0 here and 1 in the device branch; both wrap the
                        // same onSelect and item pair.
                        objectValue = InvokeWithStateAction(onSelect, item, 0)
                        composer.e0(objectValue)
                    }
                    val onClick = objectValue as () -> Unit
                    composer.p(false)
                    SettingsRow(title, modifier, null, content, false, item.enabled, onClick, composer, 3072, 52)
                    composer.T(-573277856)
                    // The separator check reads UiState.moreItems, so the last entry of that list
                    // gets no ItemSeparator.
                    if (index != (state.value as UiState).moreItems.lastIndex) {
                        ItemSeparator(composer, 0)
                    }
                    composer.p(false)
                    composer.p(false)
                }
                else -> {
                    // Any variant other than 0 or 1 lands here, negative values included.
                    val item = items[index] as MoreItem
                    composer.T(-928866741)
                    val multiple = ContentParams.empty
                    composer.T(-722695575)
                    val onSelect = this.onSelect
                    val changedInputs = composer.g(onSelect) or composer.g(item)
                    var objectValue = composer.H()
                    if (changedInputs || objectValue == k_2.a) {
                        objectValue = InvokeWithStateAction(onSelect, item, 1)
                        composer.e0(objectValue)
                    }
                    val onClick = objectValue as () -> Unit
                    composer.p(false)
                    // onClick goes into the modifier chain through a_2.f on multiple rather than
                    // into MoreItemRow as an argument; the result is then given to itemModifier
                    // with ManageDevicesState.items.size.
                    val clickable = androidx.compose.foundation.a_2.f(multiple, false, null, onClick, 7)
                    MoreItemRow(
                        item,
                        ComposeHelpers.itemModifier(index, (state.value as ManageDevicesState).items.size, clickable, composer),
                        composer,
                        0
                    )
                    composer.T(-722688045)
                    // Device entries are separated by a Spacer rather than a divider, with none
                    // after the last entry of ManageDevicesState.items.
                    if (index != (state.value as ManageDevicesState).items.lastIndex) {
                        Spacer(0, 1, null, composer)
                    }
                    composer.p(false)
                    composer.p(false)
                }
            }
        } else {
            // When K returns false, no row is emitted for this index and N is called instead.
            composer.N()
        }
    }
}
