/*
 * Holds three composable bodies, chosen by variant. Variant 0 renders one visibility child: it
 * installs an effect built from the observer list, key and scope, records the child's transition
 * in the scope's stateMap under the key, and calls the content with a ContentScope created once.
 * Variant 1 returns a cursor-drawing modifier only when four conditions hold, and EmptyModifier
 * otherwise. Any other variant emits a box node for a navigation entry, animates its scale and
 * alpha toward the selected or unselected values, and composes the inner content inside it.
 */
package app.animation.visible

import action.ActionLambda
import androidx.compose.runtime.k_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import box.BoxLayout
import composable.ComposableLambda
import cursor.CursorAnimation
import drawing.CursorDrawLambda
import effect.EffectLambda
import input.FieldValue
import input.OffsetMapping
import java.util.ArrayList
import kotlin.jvm.internal.Lambda
import nav.AlphaAnimationTask
import nav.NavEntry
import nav.Navigator
import nav.ScaleAnimationTask
import nav.SemanticsLambda
import node.NodeSetters
import paint.SolidFill
import platform.CompositionLocals
import platform.WindowInfoImpl
import selection.SelectionRange
import semantics.Semantics
import snapshot.ObserverList
import support.ComposeSupport
import text.CursorBlinkTask
import text.FieldState
import transition.Animatables
import transition.Easings
import transition.FloatAnimatable
import transition.Tween
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier
import ui.UiModifier

/**
 * The four Any? fields change meaning with the variant. state is an ObserverList, SolidFill or
 * NavEntry; key is a content key, FieldState or the current NavEntry; scope is a CollectorWrapper,
 * FieldValue or entry list; content is a ComposableLambda, OffsetMapping or Navigator.
 */
class VisibilityContentLambda(
    @JvmField val state: Any?,
    @JvmField val key: Any?,
    @JvmField val scope: Any?,
    @JvmField val content: Any?,
    @JvmField val variant: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (variant) {
        0 -> {
            val visibilityScope = p1 as VisibilityScope?
            val composer = p2 as l_2
            var changed = (p3 as Number).toInt()
            // When bits 1 and 2 are both clear, one of them is set from a check on
            // visibilityScope: 4 if the check is true, 2 otherwise. Bit 3 decides whether impl.g
            // or impl.i performs that check.
            if ((changed and 6) == 0) {
                changed = changed or (if (if ((changed and 8) == 0) (composer as o_2).g(visibilityScope)
                else (composer as o_2).i(visibilityScope)) 4 else 2)
            }
            // 0x13 keeps bits 0, 1 and 4. Only the exact value 18 (bits 1 and 4 set, bit 0 clear)
            // makes skipCheck false.
            val skipCheck = (changed and 0x13) != 18
            val force = changed and 1
            val impl = composer as o_2
            if (impl.K(force, skipCheck)) {
                val list = state as ObserverList
                val listChanged = impl.g(list)
                val contentKey = key
                val keyChanged = listChanged or impl.i(contentKey)
                val transitionScope = scope as CollectorWrapper
                val scopeChanged = keyChanged or impl.i(transitionScope)
                var effect = impl.H()
                val empty = k_2.a
                // The three checks are OR-ed together, so a change in the list, the key or the
                // scope recreates the effect.
                if (scopeChanged || effect === empty) {
                    effect = EffectLambda(list, contentKey, transitionScope, 5)
                    impl.e0(effect)
                }
                androidx.compose.runtime.b_2.c(visibilityScope, effect as Function1<Any?, Any?>, impl)
                val stateMap = transitionScope.stateMap
                // Runs on every pass, so the map holds this key's latest transition; a second
                // child with an equal key overwrites the earlier entry.
                stateMap.put(contentKey, (visibilityScope as VisibilityScopeImpl).transition)
                var contentScope = impl.H()
                if (contentScope === empty) {
                    contentScope = ContentScope()
                    impl.e0(contentScope)
                }
                (content as ComposableLambda).invoke(contentScope as ContentScope, contentKey, impl, 0)
            } else {
                impl.N()
            }
            Unit
        }

        // The int argument is read but not used. Each impl.T call is paired with one
        // impl.p(false): each branch closes its own, and the outer one is closed just before the
        // result is returned.
        1 -> {
            val modifier = p1 as UiModifier
            val composer = p2 as l_2
            (p3 as Number).toInt()
            val impl = composer as o_2
            impl.T(-84507373)
            val blinkEnabled = impl.k(CompositionLocals.cursorBlink) as Boolean
            val blinkChanged = impl.h(blinkEnabled)
            var animationValue = impl.H()
            val empty = k_2.a
            // The CursorAnimation is rebuilt when the value read from
            // CompositionLocals.cursorBlink differs from the one stored.
            if (blinkChanged || animationValue === empty) {
                animationValue = CursorAnimation(blinkEnabled)
                impl.e0(animationValue)
            }
            val animation = animationValue as CursorAnimation
            val fill = state as SolidFill
            val hasColor = if (fill.color == 16L) 0 else 1
            val result: UiModifier
            val focused = (impl.k(CompositionLocals.windowInfo) as WindowInfoImpl).focused.value as Boolean
            // The cursor modifier is built only if the window is focused, the field has focus, the
            // selection is collapsed and fill.color is not 16L. For example, a selection spanning
            // text yields EmptyModifier.
            if (focused && (key as FieldState).hasFocus()
                && SelectionRange.isCollapsed((scope as FieldValue).selection) && hasColor != 0
            ) {
                val fieldState = key as FieldState
                val fieldValue = scope as FieldValue
                impl.T(808460990)
                val range = SelectionRange(fieldValue.selection)
                val animationChanged = impl.i(animation)
                var blinkTask = impl.H()
                if (animationChanged || blinkTask === empty) {
                    blinkTask = CursorBlinkTask(animation, null)
                    impl.e0(blinkTask)
                }
                val blink = blinkTask as Function2<Any?, Any?, Any?>
                androidx.compose.runtime.b_2.g(fieldValue.text, range, blink, impl)
                val drawChanged = impl.i(animation) or impl.i(content as OffsetMapping) or impl.g(fieldValue) or
                        impl.i(fieldState) or impl.g(fill)
                var drawer = impl.H()
                if (drawChanged || drawer === empty) {
                    // Captures the animation, offset mapping, field value, field state and fill,
                    // and is rebuilt when any of them changes.
                    drawer = CursorDrawLambda(animation, content as OffsetMapping, scope as FieldValue, fieldState, fill, 3)
                    impl.e0(drawer)
                }
                result = androidx.compose.ui.draw.a_2.c(modifier, drawer as Function1<Any?, Any?>)
                impl.p(false)
            } else {
                impl.T(810474750)
                impl.p(false)
                result = EmptyModifier.instance
            }
            impl.p(false)
            result
        }

        else -> {
            // Reached for every variant other than 0 and 1. p1 is the content composed inside the
            // emitted box.
            val innerContent = p1 as Function2<Any?, Any?, Any?>
            val composer = p2 as l_2
            var changed = (p3 as Number).toInt()
            if ((changed and 6) == 0) {
                changed = changed or (if ((composer as o_2).i(innerContent)) 4 else 2)
            }
            // Uses the same 0x13 mask as variant 0; the value 18 together with impl.x() skips all
            // work.
            if ((changed and 0x13) == 18 && (composer as o_2).x()) {
                (composer as o_2).N()
            } else {
                val current = key as NavEntry
                val entry = state as NavEntry
                val selected = entry == current
                // Worked timings: a selected entry uses 150 with a delay of 75, or 0 when exactly
                // one non-null entry is in the list. An unselected entry uses 75 with no delay.
                val duration = if (selected) 150 else 75
                val delay: Int
                if (selected) {
                    val entries = scope as ArrayList<*>
                    val nonNull = ArrayList<Any>(entries.size)
                    val size = entries.size
                    for (i in 0 until size) {
                        val item = entries[i]
                        if (item != null) {
                            nonNull.add(item)
                        }
                    }
                    delay = if (nonNull.size != 1) 75 else 0
                } else {
                    delay = 0
                }
                val standard = Easings.standard
                val fadeSpec = Tween(duration, delay, standard)
                val impl = composer as o_2
                val entryChanged = impl.g(entry)
                val navigator = content as Navigator
                val actionChanged = entryChanged or impl.i(navigator)
                var action = impl.H()
                val empty = k_2.a
                if (actionChanged || action === empty) {
                    action = ActionLambda(11, entry, navigator)
                    impl.e0(action)
                }
                val onAction = action as Function0<Any?>
                var alphaValue = impl.H()
                if (alphaValue === empty) {
                    // Alpha starts at 0 for a selected entry and at 1 otherwise. This start value
                    // is stored once, so later changes to selected only affect the tasks below.
                    alphaValue = Animatables.create(if (!selected) 1.0F else 0.0F)
                    impl.e0(alphaValue)
                }
                val alpha = alphaValue as FloatAnimatable
                // Rebuilt when the animatable, the selected flag, the fade spec or onAction
                // changes. onAction is itself rebuilt only when the entry or navigator changes.
                val alphaChanged = impl.i(alpha) or impl.h(selected) or impl.i(fadeSpec) or impl.g(onAction)
                var alphaTask = impl.H()
                if (alphaChanged || alphaTask === empty) {
                    alphaTask = AlphaAnimationTask(alpha, selected, fadeSpec, onAction, null)
                    impl.e0(alphaTask)
                }
                androidx.compose.runtime.b_2.f(alphaTask as Function2<Any?, Any?, Any?>, impl, selected)
                val alphaState = alpha.state
                val linear = Easings.linear
                val scaleSpec = Tween(duration, delay, linear)
                var scaleValue = impl.H()
                if (scaleValue === empty) {
                    // Scale starts at 0.8 when selected and at 1 otherwise, mirroring alpha's
                    // start values.
                    scaleValue = Animatables.create(if (selected) 0.8F else 1.0F)
                    impl.e0(scaleValue)
                }
                val scale = scaleValue as FloatAnimatable
                val scaleChanged = impl.i(scale) or impl.h(selected) or impl.i(scaleSpec)
                var scaleTask = impl.H()
                if (scaleChanged || scaleTask === empty) {
                    scaleTask = ScaleAnimationTask(scale, selected, scaleSpec, null)
                    impl.e0(scaleTask)
                }
                androidx.compose.runtime.b_2.f(scaleTask as Function2<Any?, Any?, Any?>, impl, selected)
                val scaleState = scale.state
                // scale drives both axes, alpha drives the layer's opacity
                val layerModifier = androidx.compose.ui.graphics.a_2.b(
                    EmptyModifier.instance,
                    (scaleState.valueState.value as Number).toFloat(),
                    (scaleState.valueState.value as Number).toFloat(),
                    (alphaState.valueState.value as Number).toFloat(),
                    0.0F, 0.0F, null, false, 131064
                )
                val semanticsChanged = impl.g(entry)
                var semanticsBlock = impl.H()
                if (semanticsChanged || semanticsBlock === empty) {
                    semanticsBlock = SemanticsLambda(entry, 0)
                    impl.e0(semanticsBlock)
                }
                val boxModifier = Semantics.semantics(layerModifier, false, semanticsBlock as Function1<Any?, Any?>)
                val measurePolicy = BoxLayout.measurePolicy(Alignments.start, false)
                val keyHash = impl.Q
                val localMap = impl.m()
                val materialized = ComposedModifiers.materialize(boxModifier, impl)
                val factory = NodeSetters.factory
                impl.X()
                if (impl.P) {
                    impl.l(factory)
                } else {
                    impl.h0()
                }
                androidx.compose.runtime.b_2.v(NodeSetters.setMeasurePolicy, impl, measurePolicy)
                androidx.compose.runtime.b_2.v(NodeSetters.setLocalMap, impl, localMap)
                val keyHashSetter = NodeSetters.setKeyHash
                // The key hash is applied when impl.P is true or when the value read back differs
                // from keyHash.
                if (impl.P || impl.H() != keyHash) {
                    ComposeSupport.applyKeyHash(keyHash, impl, keyHash, keyHashSetter)
                }
                androidx.compose.runtime.b_2.v(NodeSetters.setModifier, impl, materialized)
                // Only bits 1 to 3 of changed are passed on; for example, 0x17 becomes 6.
                innerContent.invoke(impl, changed and 0xe)
                impl.p(true)
            }
            Unit
        }
    }
}
