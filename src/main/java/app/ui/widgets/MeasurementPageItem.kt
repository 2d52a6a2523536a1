/*
 * Draws one row of a measurements list as a four-argument lambda: p1 is an item scope, p2 the
 * index, p3 the composer and p4 the change bits. invoke folds the scope and index bits into dirty
 * and asks K() whether to compose. If so, it wraps a DeleteUntypedTask for measurements[index] in
 * a box whose modifier comes from listItemModifier. The click action is cached through H() and
 * e0() and rebuilt when g() flags onUpdateToDate or the measurement, or when H() returns k_2.a. A
 * Spacer follows every row except the last by dates count.
 */
package app.ui.widgets

import app.data.serializers.InstrumentMeasurement
import app.ui.lists.listItemModifier

import java.util.Date

internal class MeasurementPageItem(
    val measurements: List<InstrumentMeasurement>,
    val dates: List<Date>,
    val enabled: Boolean,
    val onUpdateToDate: (Date) -> Unit
) : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val itemScope = p1 as e0.c_2
        val index = (p2 as Number).toInt()
        val composer = p3 as androidx.compose.runtime.l_2
        val changed = (p4 as Number).toInt()
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if ((composer as androidx.compose.runtime.o_2).g(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if ((composer as androidx.compose.runtime.o_2).e(index)) 32 else 16
        }
        // 0x93 covers bits 0, 1, 4 and 7, and composing is skipped only when exactly 146 = 2 + 16
        // + 128 remains. For example, changed = 0 with both checks false gives dirty = 18, and 18
        // and 0x93 = 18 is not 146, so shouldCompose is true.
        val shouldCompose = (dirty and 0x93) != 146
        val forceFlag = dirty and 1
        val composerImpl = composer as androidx.compose.runtime.o_2
        if (composerImpl.K(forceFlag, shouldCompose)) {
            // An index at or past measurements.size throws IndexOutOfBoundsException; row position
            // below is measured against dates.size, not measurements.size.
            val instrumentMeasurement = measurements[index]
            composerImpl.T(-496467369)
            val companion = H0.q_2.b
            val itemModifier = listItemModifier(index, dates.size, companion, composerImpl)
            val boxPolicy = c0.u_2.d(H0.d_2.a, false)
            val boxKeyHash = composerImpl.Q
            val boxLocalMap = composerImpl.m()
            val boxModifier = H0.a_2.d(itemModifier, composerImpl)
            val nodeConstructor = g1.i_2.b
            composerImpl.X()
            if (composerImpl.P) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.b_2.v(g1.i_2.e, composerImpl, boxPolicy)
            androidx.compose.runtime.b_2.v(g1.i_2.d, composerImpl, boxLocalMap)
            val setCompositeKeyHash = g1.i_2.f
            if (composerImpl.P || composerImpl.H() != boxKeyHash) {
                A.e_2.m(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.b_2.v(g1.i_2.c, composerImpl, boxModifier)
            composerImpl.T(-1288386432)
            // Kotlin's Boolean or evaluates both sides, so g() runs for onUpdateToDate and for
            // instrumentMeasurement on every call.
            val invalid = composerImpl.g(onUpdateToDate) or composerImpl.g(instrumentMeasurement)
            var onClick = composerImpl.H()
            if (invalid || onClick === androidx.compose.runtime.k_2.a) {
                onClick = kotlin.reflect.jvm.internal.impl.descriptors.impl.h(5, onUpdateToDate, instrumentMeasurement)
                composerImpl.e0(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onClickAction = onClick as () -> Unit
            composerImpl.p(false)
            // enabled and onClickAction reach DeleteUntypedTask only through the modifier built by
            // a_2.f.
            DeleteUntypedTask(
                instrumentMeasurement,
                false,
                androidx.compose.foundation.a_2.f(companion, enabled, null, onClickAction, 6),
                composerImpl,
                48
            )
            composerImpl.p(true)
            composerImpl.T(538191395)
            // With dates.size = 3, rows at indices 0 and 1 get a Spacer and the row at index 2
            // does not.
            if (index < dates.size - 1) {
                Spacer(0, 1, null, composerImpl)
            }
            composerImpl.p(false)
            composerImpl.p(false)
        } else {
            composerImpl.N()
        }
        return Unit
    }
}
