/*
 * Implements one single-argument function whose behaviour depends on kind. Kinds 0 and 2 request
 * focus on a node with value, and kind 1 turns an item position into an offset from value. Kinds 3
 * and 4 return value unchanged. Kind 5 builds an enter/exit content transform that depends on the
 * target direction. Kind 6 and every other kind set a semantics order.
 */
package ui.focus

import adapters.SlideOffsetLambda
import androidx.compose.animation.togetherWith
import animspec.AnimationSpecs
import kotlin.jvm.internal.Lambda
import lazylist.ItemPosition
import semantics.SemanticsReceiver
import semantics.SemanticsSetters
import transition.EnterSpec
import transition.SizeTransition
import transition.SlideSpec
import transition.TransitionScope
import transition.TransitionSettings
import transition.Transitions
import units.PixelOffset
import widgets.SizeSpecs
import widgets.SlideOffsets
import widgets.TransitionDirection

/** Shared lambda body; [kind] selects what is done with the argument and [value]. */
class AnimationSpecLambda(@JvmField val value: Int, @JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Each kind casts the argument to the type it expects, so an argument of another type throws
     * ClassCastException.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> return (o as FocusableNode).requestFocus(value)

            // Example: position 10 with value 4 gives 6.
            1 -> return (o as ItemPosition).position - value

            2 -> return (o as FocusableNode).requestFocus(value)

            // Kinds 3 and 4 ignore the argument and act as constant functions; kind 5 builds such
            // instances to supply slide offsets.
            3 -> return value

            4 -> return value

            5 -> {
                // When the direction matches 1, content slides in with a spring and slides out by
                // the constant offset from kind 3. Otherwise it slides in with a delayed tween,
                // using the kind 4 offset, and slides out by the shared exit offset.
                val transform = if (
                    TransitionDirection.matches(((o as TransitionScope).targetState as TransitionDirection).value, 1)
                ) {
                    // (1 and 0xffffffff) or (1 shl 32) gives 0x0000000100000001, so both packed
                    // halves hold 1.
                    val threshold = 1L
                    // x and y packed into one long
                    val springSpec = AnimationSpecs.spring(
                        stiffness = 400.0f,
                        visibilityThreshold = PixelOffset((threshold and 0xffffffffL) or (threshold shl 32))
                    )
                    val slide = SlideSpec(SlideOffsetLambda(SlideOffsets.enterOffset, 3), springSpec)
                    EnterSpec(TransitionSettings(slide = slide))
                        .plus(Transitions.fadeIn(AnimationSpecs.tween(100, 100)))
                        .togetherWith(
                            Transitions.fadeOut(AnimationSpecs.tween(100))
                                .plus(Transitions.slideOut(AnimationSpecLambda(value, 3)))
                        )
                } else {
                    // Only the delay is given, so the other tween settings keep the defaults of
                    // AnimationSpecs.tween.
                    val tweenSpec = AnimationSpecs.tween(delayMillis = 50)
                    val offset = AnimationSpecLambda(value, 4)
                    val slide = SlideSpec(SlideOffsetLambda(offset, 3), tweenSpec)
                    EnterSpec(TransitionSettings(slide = slide))
                        .plus(Transitions.fadeIn(AnimationSpecs.tween(100, 100)))
                        .togetherWith(
                            Transitions.slideOut(SlideOffsets.exitOffset)
                                .plus(Transitions.fadeOut(AnimationSpecs.tween(100)))
                        )
                }
                // The size transition is set after either branch has built the transform, so both
                // directions share the same size spec.
                transform.sizeTransition = SizeTransition(SizeSpecs.sizeSpec)
                return transform
            }

            6 -> {
                // Kind 6 uses value itself as the order; the else branch adds 12, so value 3 gives
                // 15.
                SemanticsSetters.setOrder(o as SemanticsReceiver, value.toFloat())
                return Unit
            }

            else -> {
                SemanticsSetters.setOrder(o as SemanticsReceiver, 12f + value)
                return Unit
            }
        }
    }
}
