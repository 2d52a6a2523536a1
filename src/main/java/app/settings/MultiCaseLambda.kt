/*
 * Packs several unrelated zero-argument callbacks into one Function0 whose invoke branches on
 * caseIndex and casts owner and dependency to the types that branch expects. Most branches pick a
 * ViewModel provider factory for one fragment. They force the Lazy in dependency and use that
 * object's default factory when it offers one, and the fragment's own factory otherwise. The other
 * branches walk or update node structures, forward key and motion events, detach an Android view
 * holder, refresh accessibility bounds after a change, or update a mutable state holder. An
 * instance is tied to one branch when it is built, so owner and dependency must match that
 * branch's types or the cast throws ClassCastException.
 */
package app.settings

import android.view.KeyEvent
import android.view.MotionEvent

import androidx.compose.runtime.a0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory

import com.jalrezo.masterapp.base.views.BaseWebViewFragment
import com.jalrezo.masterapp.settings.SettingsFragment
import com.jalrezo.masterapp.settings.about.AboutFragment
import com.jalrezo.masterapp.settings.about.AcknowledgeDetailFragment
import com.jalrezo.masterapp.settings.about.AcknowledgeListFragment
import com.jalrezo.masterapp.settings.alcohol_calculation.AlcoholCalculationFragment
import com.jalrezo.masterapp.settings.calculations.CalculationsSettingsFragment
import com.jalrezo.masterapp.settings.calculations.easydens.views.EasyDensCalculationSettingsFragment
import com.jalrezo.masterapp.settings.calculations.easydens.views.TemperatureCoefficientFragment
import com.jalrezo.masterapp.settings.calculations.general.views.EnergyCalculationFragment
import com.jalrezo.masterapp.settings.calculations.general.views.GeneralCalculationSettingsFragment
import com.jalrezo.masterapp.tools.items.freezingpoint_nacl.FreezingPointNaClFragment
import com.jalrezo.masterapp.tools.items.length_calculator.ToolLengthConversionFragment
import com.jalrezo.masterapp.tools.items.plato_to_sg.PlatoToSgConversionFragment
import com.jalrezo.masterapp.tools.items.zalveza_brix_correction.ToolZalvezaBrixCorrectionFragment
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolAlreNoFragment
import com.jalrezo.masterapp.tools.items.temperature_calculator.TemperatureConversionFragment
import com.jalrezo.masterapp.tools.items.volume_calculator.ToolVolumeFragment

import app.ui2.SwipeableInfoCardsFragment

import E0.j_2
import E0.m_2
import H0.s_2

import g0.T_2

import app.ui.layout.H_2
import app.ui.layout.I_2
import app.ui.layout.N_2
import app.ui.layout.O_2
import app.ui.layout.U_2
import app.ui.layout.f_2
import app.ui.layout.i0_2
import app.ui.layout.n_2
import app.ui.layout.t_2
import app.ui.layout.u0_2
import app.ui.layout.x0_2
import app.ui.layout.y0_2

import app.ui5.U0_2
import app.ui5.W0_2
import app.ui5.v_2

import k0.I0_2
import k0.m0_2

import o1.k_2

import r1.L_2

import w0.b_2
import w0.e_2

import kotlin.collections.x_2
import kotlin.jvm.internal.Ref

/**
 * Several small callbacks merged into one class; [caseIndex] selects which one [invoke] runs.
 */
class MultiCaseLambda(val caseIndex: Int, val owner: Any?, val dependency: Any?) : Function0<Any?> {
    /**
     * Dispatch depends on caseIndex alone; any index outside 0..28, negative ones included, falls
     * to the else branch, which treats owner as GeneralCalculationSettingsFragment.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            val owner = this.owner as SettingsFragment
            // Reading dependency.value forces the Lazy, so the object behind it is created on the
            // first call. If that object does not implement HasDefaultViewModelProviderFactory,
            // the as? cast yields null and the fragment's own factory is returned.
            val dependency = this.dependency as Lazy<*>
            (dependency.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: owner.defaultViewModelProviderFactory
        }
        1 -> {
            val owner = this.owner as FreezingPointNaClFragment
            // Same factory fallback as case 0, applied to FreezingPointNaClFragment.
            val dependency = this.dependency as Lazy<*>
            (dependency.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: owner.defaultViewModelProviderFactory
        }
        2 -> {
            val owner = this.owner as BaseWebViewFragment
            val dependency = this.dependency as Lazy<*>
            (dependency.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: owner.defaultViewModelProviderFactory
        }
        3 -> {
            val owner = this.owner as SwipeableInfoCardsFragment
            val dependency = this.dependency as Lazy<*>
            (dependency.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: owner.defaultViewModelProviderFactory
        }
        4 -> {
            val owner = this.owner as AboutFragment
            val dependency = this.dependency as Lazy<*>
            (dependency.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: owner.defaultViewModelProviderFactory
        }
        5 -> {
            val owner = this.owner as AcknowledgeDetailFragment
            val dependency = this.dependency as Lazy<*>
            (dependency.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: owner.defaultViewModelProviderFactory
        }
        6 -> {
            val owner = this.owner as AcknowledgeListFragment
            val dependency = this.dependency as Lazy<*>
            (dependency.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: owner.defaultViewModelProviderFactory
        }
        7 -> {
            val owner = this.owner as ToolLengthConversionFragment
            val dependency = this.dependency as Lazy<*>
            (dependency.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: owner.defaultViewModelProviderFactory
        }
        8 -> {
            // Reads the value held by owner and passes it to f0.l_2 together with dependency and
            // an Ab.o_2 result built from dependency's nested state; invoke returns whatever
            // f0.l_2 returns.
            val owner = this.owner as androidx.compose.runtime.F_2<*>
            val value = owner.value as f0.k_2
            val dependency = this.dependency as f0.z_2<*>
            f0.l_2(dependency, value, Ab.o_2(dependency.d.f.value as ac.j_2, value))
        }
        9 -> {
            val owner = this.owner as AlcoholCalculationFragment
            val dependency = this.dependency as Lazy<*>
            (dependency.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: owner.defaultViewModelProviderFactory
        }
        10 -> {
            val owner = this.owner as PlatoToSgConversionFragment
            val dependency = this.dependency as Lazy<*>
            (dependency.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: owner.defaultViewModelProviderFactory
        }
        11 -> {
            val dependency = this.dependency as j_2
            val owner = this.owner as m_2<*>
            // Returns a new T_2 built from owner, x_2.a and dependency.
            T_2(owner, x_2.a, dependency)
        }
        12 -> {
            val owner = this.owner as H_2
            val dependency = this.dependency as Ref.ObjectRef<k_2>
            // The walk below runs only when bit 8 is set in the aggregateChildKindSet of
            // owner.z0.f; otherwise the branch returns Unit without visiting any node.
            if (((owner.z0.f as s_2).aggregateChildKindSet and 8) != 0) {
                // The outer loop climbs from owner.z0.e through parent links, and only nodes whose
                // kindSet has bit 8 are expanded.
                var node: s_2? = owner.z0.e as y0_2
                while (node != null) {
                    if ((node.kindSet and 8) != 0) {
                        var accumulator: e_2<s_2>? = null
                        var mask: s_2? = node
                        // The inner loop avoids recursion: mask is the node being visited and
                        // accumulator holds nodes still waiting to be visited.
                        while (mask != null) {
                            if (mask is x0_2) {
                                val col = mask
                                val selected = col.y()
                                // When y() is true, a new k_2 with d = true replaces the shared
                                // element, so x0_2 nodes visited later in the same walk receive
                                // that new object.
                                if (selected) {
                                    val value = k_2()
                                    dependency.element = value
                                    value.d = true
                                }
                                // b0() can set c on whatever object is current, including one
                                // created by an earlier node.
                                if (col.b0()) {
                                    dependency.element.c = true
                                }
                                col.I(dependency.element)
                            } else if ((mask.kindSet and 8) != 0 && mask is n_2) {
                                // prevDelegate counts the children of this n_2 that have bit 8
                                // set; with exactly one match the walk moves straight to it
                                // without allocating the stack.
                                var prevDelegate = 0
                                var child = mask.b
                                while (child != null) {
                                    if ((child.kindSet and 8) != 0) {
                                        prevDelegate++
                                        if (prevDelegate == 1) {
                                            mask = child
                                        } else {
                                            if (accumulator == null) {
                                                // The stack is created only when needed, with room
                                                // for 16 entries. On the second match, the first
                                                // match still held in mask is pushed before the
                                                // current child, so neither is lost.
                                                accumulator = e_2(arrayOfNulls<s_2>(16))
                                            }
                                            if (mask != null) {
                                                accumulator.b(mask)
                                                mask = null
                                            }
                                            accumulator.b(child)
                                        }
                                    }
                                    child = child.child
                                }
                                if (prevDelegate == 1) {
                                    // continue keeps the single match in mask as the next node to
                                    // visit and skips the f_2.f step below.
                                    continue
                                }
                            }
                            // The next mask comes from f_2.f(accumulator), which may be given
                            // null; the inner loop stops once this yields null.
                            mask = f_2.f(accumulator)
                        }
                    }
                    // Moving to the parent makes each ancestor whose kindSet has bit 8 get
                    // processed in turn.
                    node = node.parent
                }
            }
            Unit
        }
        13 -> {
            val owner = this.owner as u0_2
            val dependency = this.dependency as O_2
            // If owner.a.c() returns null, nothing is called; otherwise the function it returns
            // receives a new N_2 wrapping dependency.
            owner.a.c()?.invoke(N_2(dependency))
            Unit
        }
        14 -> {
            val owner = this.owner as U_2
            val dependency = this.dependency as t_2
            owner.f.h = 0
            val nodes = owner.f.a.y()
            for (i in 0..<nodes.c) {
                // The !! throws NullPointerException for any listed node without a q delegate.
                // Each Z is saved into Y and reset to Int.MAX_VALUE, so a Z still at that value
                // after the call below was not given a lower value.
                val lookaheadPassDelegate = (nodes.a[i] as H_2).A0.q!!
                lookaheadPassDelegate.Y = lookaheadPassDelegate.Z
                lookaheadPassDelegate.Z = Int.MAX_VALUE
                // Only InLayoutBlock is cleared to NotUsed before the pass; every other d0 value
                // is kept.
                if (lookaheadPassDelegate.d0 == app.ui.layout.F_2.InLayoutBlock) {
                    lookaheadPassDelegate.d0 = app.ui.layout.F_2.NotUsed
                }
            }
            val nodes2 = owner.f.a.y()
            // m0.d is cleared on each delegate here, and the last loop copies d into e, so e then
            // reflects only what was set during this pass.
            for (i in 0..<nodes2.c) {
                (nodes2.a[i] as H_2).A0.q!!.m0.d = false
            }
            // When the root has an H0, its Y flag is copied to the B0() result of each node in
            // owner.f.a.o(). After the call the same flags are reset to false, so the flag holds
            // only while dependency.m0().b() runs.
            val rootMeasurable = owner.f().H0
            if (rootMeasurable != null) {
                val orientationAware = rootMeasurable.Y
                val nodeList = owner.f.a.o() as b_2
                for (i in 0..<nodeList.a.c) {
                    ((nodeList[i] as H_2).z0.d as i0_2).B0()?.Y = orientationAware
                }
            }
            // This call sits between the setup loops above and the checks below; moving it would
            // compare Y and Z before any new value could be written.
            dependency.m0().b()
            if (owner.f().H0 != null) {
                val nodeList2 = owner.f.a.o() as b_2
                for (i in 0..<nodeList2.a.c) {
                    ((nodeList2[i] as H_2).z0.d as i0_2).B0()?.Y = false
                }
            }
            val nodes3 = owner.f.a.y()
            for (i in 0..<nodes3.c) {
                val lookaheadPassDelegate = (nodes3.a[i] as H_2).A0.q!!
                // h0(true) runs only for nodes whose Z was not set again and differs from the
                // saved value. For example, Y = 3 and Z = Int.MAX_VALUE triggers it, while Y = Z =
                // Int.MAX_VALUE does not.
                if (lookaheadPassDelegate.Y != lookaheadPassDelegate.Z && lookaheadPassDelegate.Z == Int.MAX_VALUE) {
                    lookaheadPassDelegate.h0(true)
                }
            }
            val nodes4 = owner.f.a.y()
            for (i in 0..<nodes4.c) {
                val m0: I_2 = (nodes4.a[i] as H_2).A0.q!!.m0
                m0.e = m0.d
            }
            Unit
        }
        15 -> {
            val owner = this.owner as CalculationsSettingsFragment
            val dependency = this.dependency as Lazy<*>
            (dependency.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: owner.defaultViewModelProviderFactory
        }
        16 -> {
            val owner = this.owner as ToolZalvezaBrixCorrectionFragment
            val dependency = this.dependency as Lazy<*>
            (dependency.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: owner.defaultViewModelProviderFactory
        }
        // Key events go to v_2.d with owner first; motion events go to v_2.c with the event first.
        // Each case returns whatever that function returns.
        17 -> v_2.d(this.owner as v_2, dependency as KeyEvent)
        18 -> v_2.c(dependency as MotionEvent, this.owner as v_2)
        19 -> {
            val owner = this.owner as v_2
            val dependency = this.dependency as G1.t_2
            // The holder view is removed from androidViewsHandler, then both map entries go:
            // removing it from holderToLayoutNode returns the layout node, which is then the key
            // removed from layoutNodeToHolder.
            owner.androidViewsHandler.removeViewInLayout(dependency)
            owner.androidViewsHandler.layoutNodeToHolder.remove(owner.androidViewsHandler.holderToLayoutNode.remove(dependency))
            // 0 is View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, which returns the detached view to the
            // default accessibility importance.
            dependency.setImportantForAccessibility(0)
            Unit
        }
        20 -> {
            val owner = this.owner as U0_2
            val dependency = this.dependency as app.ui5.F_2
            val xTo = owner.e
            val xFrom = owner.f
            val startX = owner.c
            val startY = owner.d
            // Each delta is the current value of the stored function minus the value saved on the
            // previous call, and 0 when either is missing; for example, a saved 10f and a current
            // 25f give 15f.
            val deltaX = if (xTo != null && startX != null) ((xTo.a as Function0<*>).invoke() as Number).toFloat() - startX else 0f
            val deltaY = if (xFrom != null && startY != null) ((xFrom.a as Function0<*>).invoke() as Number).toFloat() - startY else 0f
            // Bounds are refreshed only when something moved on at least one axis.
            if (deltaX != 0f || deltaY != 0f) {
                val startedRequest = owner.a
                val requester = dependency.q(startedRequest)
                val requesterNode = dependency.j().b(dependency.l) as W0_2?
                if (requesterNode != null) {
                    // An IllegalStateException from setBoundsInScreen is caught and ignored, and
                    // the update goes on with the next node.
                    try {
                        dependency.n?.let { it.a.setBoundsInScreen(dependency.b(requesterNode)) }
                    } catch (e: IllegalStateException) {
                    }
                }
                val scrollableNode = dependency.j().b(dependency.m) as W0_2?
                if (scrollableNode != null) {
                    try {
                        dependency.o?.let { it.a.setBoundsInScreen(dependency.b(scrollableNode)) }
                    } catch (e: IllegalStateException) {
                    }
                }
                dependency.a.invalidate()
                val targetRect = (dependency.j().b(requester) as W0_2?)?.a?.c
                // Only when the requester node is still found are xTo and xFrom recorded for it in
                // q and r, and m called with its rect.
                if (targetRect != null) {
                    if (xTo != null) dependency.q.h(requester, xTo)
                    if (xFrom != null) dependency.r.h(requester, xFrom)
                    dependency.m(targetRect)
                }
            }
            // The current values become the new start for the next call whether or not anything
            // moved, which keeps each delta relative to the previous call.
            if (xTo != null) owner.c = (xTo.a as Function0<*>).invoke() as Float?
            if (xFrom != null) owner.d = (xFrom.a as Function0<*>).invoke() as Float?
            Unit
        }
        21 -> {
            val owner = this.owner as ToolAlreNoFragment
            val dependency = this.dependency as Lazy<*>
            (dependency.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: owner.defaultViewModelProviderFactory
        }
        22 -> {
            val owner = this.owner as EasyDensCalculationSettingsFragment
            val dependency = this.dependency as Lazy<*>
            (dependency.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: owner.defaultViewModelProviderFactory
        }
        23 -> {
            val owner = this.owner as TemperatureCoefficientFragment
            val dependency = this.dependency as Lazy<*>
            (dependency.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: owner.defaultViewModelProviderFactory
        }
        24 -> {
            val owner = this.owner as TemperatureConversionFragment
            val dependency = this.dependency as Lazy<*>
            (dependency.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: owner.defaultViewModelProviderFactory
        }
        25 -> {
            val owner = this.owner as ToolVolumeFragment
            val dependency = this.dependency as Lazy<*>
            (dependency.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: owner.defaultViewModelProviderFactory
        }
        26 -> {
            val owner = this.owner as w1.B_2
            val dependency = this.dependency as a0_2<Any?>
            // When L_2.a(bId, a) is false, owner replaces dependency.value. When it is true, owner
            // replaces the value only if its c differs; if both match, the state is not written.
            val a = (dependency.value as w1.B_2).b
            val bId = owner.b
            if (L_2.a(bId, a)) {
                if (owner.c != (dependency.value as w1.B_2).c) {
                    dependency.value = owner
                }
            } else {
                dependency.value = owner
            }
            Unit
        }
        27 -> {
            val owner = this.owner as I0_2?
            val dependency = this.dependency as r1.h?
            if (owner == null) {
                dependency
            } else {
                val positionId = owner.c
                // With no functions in owner.c, owner.b is used as is. Otherwise each function is
                // applied in order to an m0_2 built from owner.b, and that object's b becomes the
                // result.
                val finalPosition = if (positionId.isEmpty()) {
                    owner.b
                } else {
                    val mutableList = m0_2(owner.b)
                    for (i in 0..<positionId.size) {
                        (positionId[i] as Function1<Any?, *>).invoke(mutableList)
                    }
                    mutableList.b
                }
                // The result is written back to owner.b, and c is not cleared, so the next call
                // applies the same functions to the updated value. A null result falls back to
                // dependency.
                owner.b = finalPosition
                finalPosition ?: dependency
            }
        }
        28 -> {
            val owner = this.owner as EnergyCalculationFragment
            val dependency = this.dependency as Lazy<*>
            (dependency.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: owner.defaultViewModelProviderFactory
        }
        else -> {
            // Same factory lookup as the other fragment branches, here for
            // GeneralCalculationSettingsFragment.
            val owner = this.owner as GeneralCalculationSettingsFragment
            val dependency = this.dependency as Lazy<*>
            (dependency.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: owner.defaultViewModelProviderFactory
        }
    }
}
