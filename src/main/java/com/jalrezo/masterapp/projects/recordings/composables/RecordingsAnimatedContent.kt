/*
 * Chooses among three layouts for the recordings area. When isLoaded is false, it shows a
 * background-colored box with a loading indicator. When it is loaded but measurements has no
 * items, it shows a padded box with the no-measurements text. When measurements has items, it
 * shows a scrolling column holding either MeasurementsList or, if recordingsState yields no
 * recordings, that same text box. Every layout node is emitted with one fixed sequence of composer
 * calls, and most fields only pass through to MeasurementsList.
 */
package com.jalrezo.masterapp.projects.recordings.composables

import observers.ObserverList
import animation.AnimatedContentScope
import app.animation.visible.AppSettingsHolder
import app.settings3.SettingsRepository
import app.brewing.project.ProjectWithData
import app.settings2.ComposeTextUtils
import app.constants.Dimens
import app.ui.widgets.TextComponents
import app.ui.widgets.LoadingIndicatorSection
import node.NodeOps
import support.CompositeKeys
import scrolling.ScrollModifiers
import checks.InputChecks
import ui.AlignmentHelper
import ui.ComposableNodeHelper
import ui.ContentParams
import layouts.Arrangements
import layouts.BoxMeasurePolicyFactory
import layouts.ColumnPolicy
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.TiltColor
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import util.CursorUtil
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.a0_2
import androidx.compose.runtime.b_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.y1_2
import alreno.StringResources

/**
 * Invoked with an animated content scope, a loaded flag, the composer and a changed value; only
 * isLoaded and the composer steer which layout is emitted.
 */
class RecordingsAnimatedContent(
    val measurements: List<Any?>,
    val listState: SettingsRepository,
    val viewModel: ProjectWithData,
    val expandedState: y1_2,
    val onMeasurementClicked: (Any?) -> Unit,
    val enabled: Boolean,
    val tiltColor: TiltColor,
    val readingsUnit: ReadingsUnit,
    val formatter: ObserverList,
    val recordingsState: a0_2

) : (AnimatedContentScope, Boolean, l_2, Int) -> Unit {
    override  fun invoke( scope : AnimatedContentScope, isLoaded : Boolean, composer : l_2, changed : Int) : Unit {
        val composerImpl = composer as o_2
        val baseModifier = ContentParams.base
        // Each T(...) in this method is later matched by a p(false) and each X() by a p(true),
        // with inner pairs closing before outer ones; a branch edit has to keep these pairs
        // balanced.
        when {
            isLoaded -> {
                composerImpl.T(-1781629607)
                // measurements picks the column or the plain text box, while recordingsState picks
                // the column's content, so a non-empty measurements with no recordings still gives
                // the scrolling column, holding the padded text box.
                val hasMeasurements = CursorUtil.hasItems( measurements)
                val boxAlignment = AlignmentHelper.boxAlignment
                if (hasMeasurements) {
                    composerImpl.T(-1781594205)
                    val backgroundModifier = androidx.compose.foundation.a_2.c( baseModifier,  ComposeTextUtils.getThemeColor( composerImpl, R.color.backgroundScreen))
                    val fillModifier = androidx.compose.foundation.layout.c_2.c
                    // Scrolling is applied on top of the background and c_2.c, using the scroll
                    // state obtained from rememberState.
                    val scrollModifier = ScrollModifiers.vertical( backgroundModifier.then(fillModifier), ScrollModifiers.rememberState(composerImpl), false, 14)
                    // Column that hosts either the recordings list or the empty-state box
                    val columnPolicy = ColumnPolicy.measurePolicy( Arrangements.defaultVertical, AlignmentHelper.columnAlignment,  composerImpl, 0)
                    // Node sequence reused by every branch: read Q and m(), materialize the
                    // modifier, call X(), then l(factory) when P is true or h0() otherwise, then
                    // set measure policy, locals, key hash and modifier through b_2.v in that
                    // order.
                    val keyHash = composerImpl.Q
                    val locals = composerImpl.m()
                    val columnModifier = ComposableNodeHelper.materialize( scrollModifier, composerImpl)
                    val factory = NodeOps.factory
                    composerImpl.X()
                    if (composerImpl.P) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.h0()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    b_2.v(setMeasurePolicy, composerImpl, columnPolicy)
                    val setLocals = NodeOps.setLocals
                    b_2.v(setLocals, composerImpl, locals)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash is written whenever P is true, and otherwise only when H()
                    // differs from the Q read above.
                    if (composerImpl.P || composerImpl.H() != keyHash) {
                        CompositeKeys.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    b_2.v(setModifier, composerImpl, columnModifier)
                    if (CursorUtil.hasItems( RecordingsScreenComposable.recordingsScreenLambda9(recordingsState))) {
                        composerImpl.T(-2110815346)
                        val recordings = RecordingsScreenComposable.recordingsScreenLambda9(recordingsState)
                        // hasEntries is true when the settings for JalreZoApp.Companion hold at
                        // least one entry; it is only passed on to MeasurementsList.
                        val hasEntries = !AppSettingsHolder.settings(JalreZoApp.Companion).entries.isEmpty()
                        if (!(1.0f > 0.0)) {
                            InputChecks.fail("invalid weight; must be greater than zero")
                        }
                        // A weight of 1.0 stays 1.0 after the cap, and the false argument sets
                        // fill off for the list's weighted share of the column.
                        val weightModifier = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), false)
                        // The list shows the recordings from recordingsState, not the measurements
                        // field that chose this branch.
                        RecordingsScreenComposable.MeasurementsList(listState,  recordings, viewModel, expandedState, onMeasurementClicked, enabled, tiltColor, readingsUnit, formatter, hasEntries,  weightModifier, composerImpl, 0, 0, 0)
                        composerImpl.p(false)
                    } else {

                        composerImpl.T(-2110113692)
                        // The inner text box pads c_2.c rather than backgroundModifier, so
                        // background and scrolling stay on the enclosing column only.
                        val paddedModifier = androidx.compose.foundation.layout.a_2.j( fillModifier, Dimens.screenPadding)
                        val boxPolicy = BoxMeasurePolicyFactory.measurePolicy(boxAlignment, false)
                        val boxKeyHash = composerImpl.Q
                        val boxLocals = composerImpl.m()
                        val boxModifier = ComposableNodeHelper.materialize(paddedModifier, composerImpl)
                        composerImpl.X()
                        if (composerImpl.P) {
                            composerImpl.l(factory)
                        } else {
                            composerImpl.h0()
                        }
                        b_2.v(setMeasurePolicy, composerImpl, boxPolicy)
                        b_2.v(setLocals, composerImpl, boxLocals)
                        if (composerImpl.P || composerImpl.H() != boxKeyHash) {
                            CompositeKeys.updateKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                        }
                        b_2.v(setModifier, composerImpl, boxModifier)
                        TextComponents.styledTextWithOptions( StringResources.string(composerImpl, R.string.no_measurements_available), null, null, null, 0, 0, composerImpl, 0, 62)
                        composerImpl.p(true)
                        composerImpl.p(false)
                    }
                    composerImpl.p(true)
                    composerImpl.p(false)
                } else {

                    // The empty-measurements box carries padding but no background color or
                    // scrolling, unlike the column branch.
                    composerImpl.T(-1780116342)
                    val paddedModifier = androidx.compose.foundation.layout.a_2.j( androidx.compose.foundation.layout.c_2.c, Dimens.screenPadding)
                    val boxPolicy = BoxMeasurePolicyFactory.measurePolicy(boxAlignment, false)
                    val keyHash = composerImpl.Q
                    val locals = composerImpl.m()
                    val boxModifier = ComposableNodeHelper.materialize(paddedModifier, composerImpl)
                    val factory = NodeOps.factory
                    composerImpl.X()
                    if (composerImpl.P) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.h0()
                    }
                    b_2.v(NodeOps.setMeasurePolicy, composerImpl, boxPolicy)
                    b_2.v(NodeOps.setLocals, composerImpl, locals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composerImpl.P || composerImpl.H() != keyHash) {
                        CompositeKeys.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    b_2.v(NodeOps.setModifier, composerImpl, boxModifier)
                    TextComponents.styledTextWithOptions( StringResources.string(composerImpl, R.string.no_measurements_available),  null, null, null, 0, 0,  composerImpl, 0, 62)
                    composerImpl.p(true)
                    composerImpl.p(false)
                }
                composerImpl.p(false)
            }
            else -> {

                // Still loading: full-screen box with a progress indicator
                composerImpl.T(-1779743970)
                val loadingModifier = androidx.compose.foundation.a_2.c( baseModifier,  ComposeTextUtils.getThemeColor( composerImpl, R.color.backgroundScreen)).then(androidx.compose.foundation.layout.c_2.c)
                // The loading box aligns its child with contentAlignment, while both text boxes
                // use boxAlignment.
                val boxPolicy = BoxMeasurePolicyFactory.measurePolicy(AlignmentHelper.contentAlignment, false)
                val keyHash = composerImpl.Q
                val locals = composerImpl.m()
                val boxModifier = ComposableNodeHelper.materialize(loadingModifier, composerImpl)
                val factory = NodeOps.factory
                composerImpl.X()
                if (composerImpl.P) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.h0()
                }
                b_2.v(NodeOps.setMeasurePolicy, composerImpl, boxPolicy)
                b_2.v(NodeOps.setLocals, composerImpl, locals)
                val setKeyHash = NodeOps.setKeyHash
                if (composerImpl.P || composerImpl.H() != keyHash) {
                    CompositeKeys.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                b_2.v(NodeOps.setModifier, composerImpl, boxModifier)
                // The loading indicator is the box's only child; p(true) and p(false) below close
                // this node and the T group.
                LoadingIndicatorSection.showLoadingIndicator(0, 1, null, composerImpl)
                composerImpl.p(true)
                composerImpl.p(false)
            }
        }
    }
}
