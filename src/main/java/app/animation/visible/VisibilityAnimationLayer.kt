/*
 * Builds one animated child of a transition for a single targetState. It gathers an enter spec, an
 * exit spec that is NONE while the segment target equals targetState, a VisibleFlag that follows
 * the current state, and size and exit callbacks. It passes all of them, with a remembered
 * VisibilityContentLambda in variant 0, to androidx.compose.animation.b_2.a. Each object is kept
 * across calls and rebuilt only when its own input check is true or the stored value is the k_2.a
 * sentinel.
 */
package app.animation.visible

import androidx.compose.runtime.k_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import composable.ComposableLambda
import composable.ComposableLambdas
import kotlin.jvm.internal.Lambda
import layer.ExitLayer
import snapshot.ObserverList
import transition.SubscriptionStore
import ui.EmptyModifier

class VisibilityAnimationLayer(
    @JvmField val transition: SubscriptionStore,
    @JvmField val targetState: Any?,
    @JvmField val createState: Function1<CollectorWrapper, Any?>,
    @JvmField val scope: CollectorWrapper,
    @JvmField val modifier: ObserverList,
    @JvmField val content: ComposableLambda,
) :
    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as l_2
        val changed = (p2 as Number).toInt()
        // The packed int is tested bit by bit. For changed = 2, (2 and 3) = 2, so skipCheck is
        // false; for 0 or 3 it is true. Bit 0 is passed on as force.
        val skipCheck = (changed and 3) != 2
        val force = changed and 1
        val impl = composer as o_2
        if (impl.K(force, skipCheck)) {
            var holderValue = impl.H()
            val empty = k_2.a
            if (holderValue === empty) {
                holderValue = createState(scope) as AnimationHolder
                impl.e0(holderValue)
            }
            val holder = holderValue as AnimationHolder
            val transition = transition
            val currentTarget = transition.segment().target()
            val isCurrentChanged = impl.h(currentTarget == targetState)
            var exitValue = impl.H()
            if (isCurrentChanged || exitValue === empty) {
                // While the segment target equals targetState the exit is NONE. Otherwise a second
                // holder from createState supplies its exit. This value is recomputed only when
                // the equality result flips or nothing has been stored yet.
                exitValue = if (transition.segment().target() == targetState) TransitionTarget.NONE
                else (createState(scope) as AnimationHolder).exit
                impl.e0(exitValue)
            }
            val exit = exitValue as TransitionTarget
            var flagValue = impl.H()
            val currentState = transition.currentState
            if (flagValue === empty) {
                // Stored only once. Its visible value is overwritten on every pass, so it tracks
                // whether targetState is the current state.
                flagValue = VisibleFlag(targetState == currentState.value)
                impl.e0(flagValue)
            }
            val visibility = flagValue as VisibleFlag
            val enter = holder.enter
            val emptyModifier = EmptyModifier.instance
            val holderChanged = impl.i(holder)
            var sizeCallback = impl.H()
            if (holderChanged || sizeCallback === empty) {
                // Rebuilt whenever a different holder instance arrives, so the size callback never
                // refers to an older holder.
                sizeCallback = EnterSizeCallback(holder, 0)
                impl.e0(sizeCallback)
            }
            val layoutModifier = androidx.compose.ui.layout.a_2.b(
                emptyModifier,
                sizeCallback as Function3<Any?, Any?, Any?, Any?>
            )
            val isTarget = targetState == currentState.value
            visibility.visible.value = isTarget
            val combined = layoutModifier.then(visibility)
            val keyChanged = impl.i(targetState)
            var exitCallback = impl.H()
            if (keyChanged || exitCallback === empty) {
                exitCallback = ExitCallback(targetState, 0)
                impl.e0(exitCallback)
            }
            val onExit = exitCallback as Function1<Any?, Any?>
            val exitChanged = impl.g(exit)
            var exitLayer = impl.H()
            if (exitChanged || exitLayer === empty) {
                exitLayer = ExitLayer(exit, 5)
                impl.e0(exitLayer)
            }
            val layerContent = exitLayer as Function2<Any?, Any?, Any?>
            // Remembered under a fixed key. It carries modifier, targetState, scope and content
            // into variant 0 of VisibilityContentLambda.
            val contentLambda = ComposableLambdas.remember(
                -616195562,
                VisibilityContentLambda(modifier, targetState, scope, content, 0),
                impl
            )
            androidx.compose.animation.b_2.a(
                this.transition,
                onExit,
                combined,
                enter,
                exit,
                layerContent,
                contentLambda,
                impl,
                12582912
            )
        } else {
            impl.N()
        }
        return Unit
    }
}
