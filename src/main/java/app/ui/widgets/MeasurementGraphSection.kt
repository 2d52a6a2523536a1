/*
 * Lays out the measurement graph section for a RecordingsViewModel3. An outer column tinted with
 * the graph background colour holds a DateRangeSelector and then an inner column. The inner column
 * shows either a no-measurements message or a ChartView, chosen by whether
 * measurements.measurements is empty. showGraphs first folds each argument's change bits into
 * dirty, then either calls N() or emits nested nodes through one repeated X()/l()/h0()/b_2.v
 * sequence. The three chart series come from the view model's temperature, specific gravity and
 * date-time states via b_2.k. On every path the function ends by handing ProjectsScreenLambda,
 * built from the original arguments, to the scope returned by r().
 */
package app.ui.widgets

import com.jalrezo.masterapp.R as AppResources
import com.jalrezo.masterapp.projects.recordings.RecordingsViewModel3

import app.constants.Dimens
import app.data.serializers.InstrumentMeasurementsList
import app.graph.ChartView
import app.graph.GraphDataSeries
import app.settings2.ComposeDimenUtils
import app.settings2.ComposeTextUtils
import alreno.StringResources
import app.ui.lambdas.ProjectsScreenLambda

import java.util.Date

/**
 * composer and changed come last; changed holds a low force bit plus one slot per argument, with
 * slots spaced three bits apart starting at bit 1.
 */
fun showGraphs(
    viewModel: RecordingsViewModel3,
    modifier: H0.t_2,
    measurements: InstrumentMeasurementsList,
    fromDate: Date,
    toDate: Date,
    onUpdateToDate: (Date) -> Unit,
    composer: androidx.compose.runtime.l_2,
    changed: Int
) {
    val composerImpl = composer as androidx.compose.runtime.o_2
    composerImpl.V(-1463208135)
    var dirty: Int
    // For each argument whose two-bit slot in changed is zero, dirty gets that slot's lower value
    // when i() or g() returns false and its upper value when it returns true. Slots the caller
    // already filled pass through unchanged.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.i(viewModel)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.g(modifier)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.i(measurements)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composerImpl.i(fromDate)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composerImpl.i(toDate)) 16384 else 8192
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or if (composerImpl.i(onUpdateToDate)) 131072 else 65536
    }
    // 0x12493 selects bit 0 plus the lower bit of every slot, and 74898 = 2 + 16 + 128 + 1024 +
    // 8192 + 65536. So N() runs only when bit 0 is clear, all six slots hold their lower value and
    // x() returns true. A single upper value, such as 4 for viewModel, leaves 74896 and composes.
    if ((0x12493 and dirty) == 74898 && composerImpl.x()) {
        composerImpl.N()
    } else {
        composerImpl.P()
        if ((changed and 1) != 0 && !composerImpl.w()) {
            composerImpl.N()
        }
        composerImpl.q()
        val companion = H0.q_2.b
        // Built from companion with 1.0f and then 400f, this modifier is shared by the empty-state
        // box and the ChartView.
        val chartModifier = androidx.compose.foundation.layout.c_2.e(
            androidx.compose.foundation.layout.c_2.d(companion, 1.0f),
            400f
        )
        // All three states are read before the empty check, so both branches make the same b_2.k
        // calls even though only the chart branch uses their values.
        val temperatureState = androidx.compose.runtime.b_2.k(viewModel.temperatureState, composerImpl)
        val specificGravityState = androidx.compose.runtime.b_2.k(viewModel.specificGravityState, composerImpl)
        val dateTimeState = androidx.compose.runtime.b_2.k(viewModel.dateTimeState, composerImpl)
        val backgroundModifier = androidx.compose.foundation.a_2.c(
            modifier,
            ComposeTextUtils.getThemeColor(composerImpl, AppResources.color.graphBackground)
        )
        val verticalArrangement = c0.o_2.c
        val horizontalAlignment = H0.d_2.g0
        val columnPolicy = c0.A_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
        val columnKeyHash = composerImpl.Q
        val columnLocalMap = composerImpl.m()
        val columnModifier = H0.a_2.d(backgroundModifier, composerImpl)
        val nodeConstructor = g1.i_2.b
        // After X(), l(nodeConstructor) runs when P is true and h0() otherwise. The policy, local
        // map and modifier are then applied through b_2.v, and the key-hash setter runs only if P
        // is true or H() differs from the Q captured earlier. The inner column and both boxes
        // repeat this sequence.
        composerImpl.X()
        if (composerImpl.P) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.h0()
        }
        val setMeasurePolicy = g1.i_2.e
        androidx.compose.runtime.b_2.v(setMeasurePolicy, composerImpl, columnPolicy)
        val setLocalMap = g1.i_2.d
        androidx.compose.runtime.b_2.v(setLocalMap, composerImpl, columnLocalMap)
        val setCompositeKeyHash = g1.i_2.f
        if (composerImpl.P || composerImpl.H() != columnKeyHash) {
            A.e_2.m(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
        }
        val setModifier = g1.i_2.c
        androidx.compose.runtime.b_2.v(setModifier, composerImpl, columnModifier)
        val bottomPadding = ComposeDimenUtils.getDimension(composerImpl, AppResources.dimen.padding_standard)
        // dirty shr 6 moves the fromDate, toDate and onUpdateToDate slots from bits 10–18 down to
        // bits 4–12, just after the modifier's slot. 0x1ff0 then clears bits 0–3, which drops the
        // shifted measurements bits. For example, fromDate's 1024 becomes 16.
        DateRangeSelector(
            androidx.compose.foundation.layout.a_2.m(
                companion,
                0f,
                ComposeDimenUtils.getDimension(composerImpl, AppResources.dimen.padding_small),
                0f,
                bottomPadding,
                5
            ),
            fromDate,
            toDate,
            onUpdateToDate,
            composerImpl,
            dirty shr 6 and 0x1ff0
        )
        val graphModifier = androidx.compose.foundation.layout.a_2.m(companion, 0f, 0f, 0f, 20f, 7)
        val innerColumnPolicy = c0.A_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
        val innerKeyHash = composerImpl.Q
        val innerLocalMap = composerImpl.m()
        val innerModifier = H0.a_2.d(graphModifier, composerImpl)
        composerImpl.X()
        if (composerImpl.P) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.h0()
        }
        androidx.compose.runtime.b_2.v(setMeasurePolicy, composerImpl, innerColumnPolicy)
        androidx.compose.runtime.b_2.v(setLocalMap, composerImpl, innerLocalMap)
        if (composerImpl.P || composerImpl.H() != innerKeyHash) {
            A.e_2.m(innerKeyHash, composerImpl, innerKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.b_2.v(setModifier, composerImpl, innerModifier)
        // An empty list takes the message branch and any other size draws the chart; the two
        // T(...) keys differ, so the branches never share a group.
        val isEmpty = measurements.measurements.isEmpty()
        val centerAlignment = H0.d_2.e
        if (isEmpty) {
            composerImpl.T(1679767531)
            // The empty-state box builds its policy from H0.d_2.a, and only the text is placed
            // with centerAlignment through boxScope.a.
            val boxPolicy = c0.u_2.d(H0.d_2.a, false)
            val boxKeyHash = composerImpl.Q
            val boxLocalMap = composerImpl.m()
            val boxModifier = H0.a_2.d(chartModifier, composerImpl)
            composerImpl.X()
            if (composerImpl.P) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.b_2.v(setMeasurePolicy, composerImpl, boxPolicy)
            androidx.compose.runtime.b_2.v(setLocalMap, composerImpl, boxLocalMap)
            if (composerImpl.P || composerImpl.H() != boxKeyHash) {
                A.e_2.m(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.b_2.v(setModifier, composerImpl, boxModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            StyledText(
                StringResources.getString(composerImpl, AppResources.string.no_measurements_for_period),
                boxScope.a(companion, centerAlignment),
                null,
                BodyTextStyle(null, null, null, 3, null, null, 55),
                0,
                0,
                composerImpl,
                0,
                52
            )
            // p(true) closes the box opened by X(), and p(false) closes the group opened by
            // T(1679767531); the chart branch closes in the same order.
            composerImpl.p(true)
            composerImpl.p(false)
        } else {
            composerImpl.T(1680099107)
            val chartBoxModifier = androidx.compose.foundation.a_2.c(
                C3.g_2.r(chartModifier, Dimens.elevatedCardElevation),
                ComposeTextUtils.getThemeColor(composerImpl, AppResources.color.graphBackground)
            )
            val boxPolicy = c0.u_2.d(centerAlignment, false)
            val boxKeyHash = composerImpl.Q
            val boxLocalMap = composerImpl.m()
            val boxModifier = H0.a_2.d(chartBoxModifier, composerImpl)
            composerImpl.X()
            if (composerImpl.P) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.b_2.v(setMeasurePolicy, composerImpl, boxPolicy)
            androidx.compose.runtime.b_2.v(setLocalMap, composerImpl, boxLocalMap)
            if (composerImpl.P || composerImpl.H() != boxKeyHash) {
                A.e_2.m(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.b_2.v(setModifier, composerImpl, boxModifier)
            // Each state value is cast to GraphDataSeries, and the cast throws if a state holds
            // anything else.
            ChartView(
                chartModifier,
                temperatureState.value as GraphDataSeries,
                specificGravityState.value as GraphDataSeries,
                dateTimeState.value as GraphDataSeries,
                false,
                null,
                composerImpl,
                6,
                48
            )
            composerImpl.p(true)
            composerImpl.p(false)
        }
        // These two p(true) calls close the inner column and then the outer one, so on either
        // branch every X() above has a matching p(true).
        composerImpl.p(true)
        composerImpl.p(true)
    }
    // This runs after both the N() path and the compose path, and ProjectsScreenLambda receives
    // the original changed rather than dirty.
    val scope = composerImpl.r()
    if (scope != null) {
        scope.updateScope(ProjectsScreenLambda(viewModel, modifier, measurements, fromDate, toDate, onUpdateToDate, changed))
    }
}
