/*
 * Packs several lambda bodies into one function object. index picks the body, and the three
 * untyped fields are cast to whatever that body needs, so an instance must be built with field
 * types that match its index or the casts throw ClassCastException. Indexes 0, 3, 4 and every
 * other value are composable bodies that read (Composer, changed flags) and may skip when nothing
 * changed. Index 2 delegates with the same flags, and index 1 takes a float and updates a
 * FloatRef. Each node-emitting body keeps the composer order: startNode, create or reuse, apply
 * setters, run child content, endNode.
 */
package app.ui.compose

import W.H0_2
import Y.T0_2
import Y.W0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.jalrezo.masterapp.R
import kotlin.jvm.internal.Ref
import r0.A2_2
import r0.H4_2
import r0.K1_2

/**
 * The meaning of state, dependency and callback differs per index: callback is child content at 4
 * and in the else branch, the change callback at 0, and an argument to r0.A0_2 at 3.
 */
class PaywallContentLambda(val state: Any?, val dependency: Any?, val callback: Any?, val index: Int) : Function2<Any?, Any?, Any> {
    override fun invoke(first: Any?, second: Any?): Any {
        val layoutScope = c0.C_2.a
        val emptyModifier = H0.q_2.b
        when (index) {
            0 -> {
                val composer = first as Composer
                // Low two bits equal to 2 allow a skip: changed 2 or 6 gives 2 and, if the
                // composer is skipping, jumps to the group end; changed 3 gives 3 and the body
                // runs.
                if (((second as Number).toInt() and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                (state as MutableState<Any?>).value = Unit
                val controller = dependency as I1.i_2
                // Field b is read before e() and again after the content is emitted; the callback
                // is handed to b_2.h only when the two readings differ, so a run that leaves b
                // unchanged schedules nothing.
                val previousHelpersHashCode = controller.b
                controller.e()
                // This group closes at the end of the body, after both children; the inner
                // start/end pairs around each remembered value must stay balanced inside it.
                composer.startReplaceableGroup(-716658810)
                // The two c() results serve as the references of the first and second child, in
                // this order.
                val refs = controller.d().b as I1.i_2
                val headerBadge = refs.c()
                val helpText = refs.c()
                val icon = h6.f_2.r(R.drawable.icv_premium_pro_icon, composer, 0)
                val iconColor = h6.c_2.b(composer, R.color.fontBody)
                val iconColorFilter = O0.j_2(5, iconColor)
                val iconModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.c, 24f)
                composer.startReplaceableGroup(-854390190)
                // Composer.Empty marks an unfilled slot: the first composition stores
                // PremiumHeaderConstraints.icon, and recompositions read back the same instance
                // instead of storing it again.
                var iconConstraints = composer.rememberedValue()
                if (iconConstraints == Composer.Empty) {
                    iconConstraints = PremiumHeaderConstraints.icon
                    composer.updateRememberedValue(iconConstraints)
                }
                composer.endReplaceableGroup()
                I8.b_2.c(
                    icon, "Pro Icon", I1.i_2.b(iconModifier, headerBadge, iconConstraints as Function1<Any?, Unit>), null, null, 0.0F, iconColorFilter, composer, 48, 56
                )
                val tightPadding = androidx.compose.foundation.layout.a_2.h(emptyModifier, 0.0F, 10f, 1)
                composer.startReplaceableGroup(-854380821)
                // Same caching as the icon constraints, in its own keyed group so the two
                // remembered slots stay separate.
                var contentConstraints = composer.rememberedValue()
                if (contentConstraints == Composer.Empty) {
                    contentConstraints = PremiumHeaderConstraints.content
                    composer.updateRememberedValue(contentConstraints)
                }
                composer.endReplaceableGroup()
                q4.d_2.c(0, 0, I1.i_2.b(tightPadding, helpText, contentConstraints as Function1<Any?, Unit>), composer)
                composer.endReplaceableGroup()
                if (controller.b != previousHelpersHashCode) {
                    androidx.compose.runtime.b_2.h(callback as Function0<Unit>, composer)
                }
                return Unit
            }
            1 -> {
                // Works on differences: with element 10 and a drag of 30, delta is 20. The value
                // returned through adjusted is then added to element, so the next call measures
                // its delta from the updated total; the second argument is not read.
                val dragAmount = (first as Number).toFloat()
                val state = state as Ref.FloatRef
                val delta = dragAmount - state.element
                val adjusted = dependency as W0_2
                val scrolled = adjusted.g(adjusted.c(delta))
                val diff = (callback as T0_2).a
                val current = adjusted.c(adjusted.f(W0_2.a(diff, diff.j, scrolled, 1)))
                state.element += current
                return Unit
            }
            2 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                // needApply is false only when the low two bits are 2; shouldExecute also receives
                // the lowest bit, and the delegated body is skipped only when the composer decides
                // not to execute.
                val needApply = (changed and 3) != 2
                if (composer.shouldExecute(needApply, changed and 1)) {
                    h1.m0_2.a(state as h1.v_2, dependency as h1.c0_2, callback as C0.g_2, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Builds an outer node holding two sibling children: the first runs the state
                // lambda as its content and the second holds the header text. The two endNode
                // calls at the end close the second child and then the outer node.
                val selection = c0.A_2.a(c0.o_2.g, H0.d_2.g0, composer, 6)
                val currentCompositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val content = H0.a_2.d(emptyModifier, composer)
                val factory = g1.i_2.b
                // createNode runs only while inserting, that is, the first time this spot is
                // composed; later passes reuse the existing node.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }

                val setMeasurePolicy = g1.i_2.e
                androidx.compose.runtime.b_2.v(setMeasurePolicy, composer, selection)
                val setLocalMap = g1.i_2.d
                androidx.compose.runtime.b_2.v(setLocalMap, composer, localMap)

                val updateBlock = g1.i_2.f
                // The hash is kept as a remembered value, and the update block is applied only
                // when inserting or when the stored hash differs, so an unchanged position does
                // not reapply it.
                if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                    composer.updateRememberedValue(currentCompositeKeyHash)
                    composer.apply(currentCompositeKeyHash, updateBlock)
                }

                val setModifier = g1.i_2.c
                androidx.compose.runtime.b_2.v(setModifier, composer, content)

                val box = layoutScope.b(emptyModifier, false)
                val topStart = H0.d_2.a
                val rowSelection = c0.u_2.d(topStart, false)
                val currentCompositeKeyHash2 = composer.compoundKeyHash
                val localMap2 = composer.currentCompositionLocalMap
                val rowContent = H0.a_2.d(box, composer)

                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }

                androidx.compose.runtime.b_2.v(setMeasurePolicy, composer, rowSelection)
                androidx.compose.runtime.b_2.v(setLocalMap, composer, localMap2)
                if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash2) {
                    composer.updateRememberedValue(currentCompositeKeyHash2)
                    composer.apply(currentCompositeKeyHash2, updateBlock)
                }
                androidx.compose.runtime.b_2.v(setModifier, composer, rowContent)
                (state as C0.g_2).invoke(layoutScope, composer, 6)
                // Closes the first child before the second is started, which keeps the two as
                // siblings under the outer node.
                composer.endNode()

                val columnContent = layoutScope.a(emptyModifier, H0.d_2.i0)
                val modifier2 = androidx.compose.foundation.layout.a_2.i(columnContent, r0.D0_2.a)
                val rowSelection2 = c0.u_2.d(topStart, false)
                val currentCompositeKeyHash3 = composer.compoundKeyHash
                val localMap3 = composer.currentCompositionLocalMap
                val rowContent2 = H0.a_2.d(modifier2, composer)

                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }

                androidx.compose.runtime.b_2.v(setMeasurePolicy, composer, rowSelection2)
                androidx.compose.runtime.b_2.v(setLocalMap, composer, localMap3)
                if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash3) {
                    composer.updateRememberedValue(currentCompositeKeyHash3)
                    composer.apply(currentCompositeKeyHash3, updateBlock)
                }
                androidx.compose.runtime.b_2.v(setModifier, composer, rowContent2)

                val textScreen = r0.f0_2.c(composer, 26)
                val helpText = H4_2.a(composer, 10)
                // dependency and callback go into r0.A0_2 in that order, and the result is wrapped
                // by C0.o_2.d under the fixed key 642347978.
                val imagePath = callback as C0.g_2
                val background = dependency as C0.g_2
                val headerText = C0.o_2.d(642347978, r0.A0_2(background, imagePath, 1), composer)

                s0.A_2.b(textScreen, helpText, headerText, composer, 384)
                composer.endNode()
                composer.endNode()
                return Unit
            }
            4 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Here state is the base modifier; the padded, scroll-configured result becomes
                // the modifier of the single node this branch emits, and callback supplies its
                // content.
                val paddedModifier = androidx.compose.foundation.layout.a_2.l(state as H0.t_2, 0.0F, K1_2.d, 1)
                val scrollModifier = J8.b_2.D(androidx.compose.foundation.layout.a_2.n(paddedModifier), dependency as H0_2, false, 14)
                val selectionRule = c0.A_2.a(c0.o_2.c, H0.d_2.g0, composer, 0)
                val key = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val scrollContent = H0.a_2.d(scrollModifier, composer)

                val factory = g1.i_2.b
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }

                androidx.compose.runtime.b_2.v(g1.i_2.e, composer, selectionRule)
                androidx.compose.runtime.b_2.v(g1.i_2.d, composer, localMap)

                val updateBlock = g1.i_2.f
                if (composer.inserting || composer.rememberedValue() != key) {
                    composer.updateRememberedValue(key)
                    composer.apply(key, updateBlock)
                }

                androidx.compose.runtime.b_2.v(g1.i_2.c, composer, scrollContent)
                (callback as C0.g_2).invoke(layoutScope, composer, 6)

                composer.endNode()
                return Unit
            }
            else -> {
                // Any index not matched above lands here, including negative ones; it emits one
                // node tagged "Container" whose content is callback invoked with flags 0.
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val constraintSet = androidx.compose.ui.layout.a_2.c(emptyModifier, "Container")
                val pageState = state as MutableState<Any?>
                val expandMap = dependency as c0.b0_2
                // pageState::value is a property reference, so the page value is read each time
                // that reference is invoked, not once here during composition.
                val pagerModifier = androidx.compose.ui.draw.a_2.c(constraintSet, k0.t0_2(11, pageState::value, expandMap))
                val columnSelection = c0.u_2.d(H0.d_2.a, true)
                val currentCompositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val content = H0.a_2.d(pagerModifier, composer)

                val factory = g1.i_2.b
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }

                androidx.compose.runtime.b_2.v(g1.i_2.e, composer, columnSelection)
                androidx.compose.runtime.b_2.v(g1.i_2.d, composer, localMap)

                val updateBlock = g1.i_2.f
                if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                    composer.updateRememberedValue(currentCompositeKeyHash)
                    composer.apply(currentCompositeKeyHash, updateBlock)
                }

                androidx.compose.runtime.b_2.v(g1.i_2.c, composer, content)
                (callback as C0.g_2).invoke(composer, 0)
                composer.endNode()
                return Unit
            }
        }
    }
}
