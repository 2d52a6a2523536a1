/*
 * Lays out the list body that connectedDevices hands to SurfaceLayout. It builds one column whose
 * only child is a SectionCard showing the given items, padded with the padding_list and
 * padding_standard dimensions. The column uses the same emit sequence as the other layouts, ending
 * with p(true) to match its X().
 */
package com.jalrezo.masterapp.projects.recordings.composables

import androidx.compose.runtime.b_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import layouts.Arrangements
import layouts.ColumnPolicy
import ui.AlignmentHelper
import ui.ComposableNodeHelper
import ui.ContentParams
import node.NodeOps
import support.CompositeKeys
import theme.DimensionResources
import app.ui.widgets.SectionCard
import com.jalrezo.masterapp.R

/**
 * Holds the item lambdas unchanged; their order, instruments before devices, is fixed by
 * connectedDevices.
 */
class RecordingsListContent(
    val items: List<Any?>
) : (l_2, Int) -> Unit {
    override  fun invoke( scope: l_2, changed: Int) : Unit {
        val composer = scope as o_2
        // Skips only when the low two bits of changed equal 2 and x() is true: changed 2 or 6
        // gives 2 and may skip, while changed 0 or 3 always runs the body.
        if ((changed and 3) == 2 && composer.x()) {
            composer.N()
        } else {
            val baseModifier = ContentParams.base
            val fillModifier = androidx.compose.foundation.layout.c_2.c
            // Column filling the screen with the padded section card
            val columnPolicy = ColumnPolicy.measurePolicy( Arrangements.defaultVertical,
                AlignmentHelper.columnAlignment, scope, 0)
            val keyHash = composer.Q
            val locals = composer.m()
            val columnModifier = ComposableNodeHelper.materialize(fillModifier, scope)
            val factory = NodeOps.factory
            composer.X()
            if (composer.P) {
                composer.l(factory)
            } else {
                composer.h0()
            }
            b_2.v(NodeOps.setMeasurePolicy, scope, columnPolicy)
            b_2.v(NodeOps.setLocals, scope, locals)
            val setKeyHash = NodeOps.setKeyHash
            // As elsewhere, the key hash is written when P is true or when H() no longer equals Q.
            if (composer.P || composer.H() != keyHash) {
                CompositeKeys.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            b_2.v(NodeOps.setModifier, scope, columnModifier)
            // Two nested a_2.l calls: the inner one applies padding_list to the base modifier, and
            // the outer one adds padding_standard in a different argument slot.
            val paddedModifier = androidx.compose.foundation.layout.a_2.l(
                androidx.compose.foundation.layout.a_2.l(baseModifier
                    , DimensionResources.dimension( scope, R.dimen.padding_list), 0f, 2),
                0f, DimensionResources.dimension( scope, R.dimen.padding_standard), 1)
            SectionCard.showSectionCard(null, items,
                paddedModifier, 0.0f, scope, 6, 8)
            composer.p(true)
        }
    }
}
