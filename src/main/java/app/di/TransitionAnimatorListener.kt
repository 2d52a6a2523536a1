/*
 * Animator listener whose kind value selects what happens when an animation ends, and for kind 2
 * also when it starts. Kind 0 detaches a MessageView from the activity's message stack and content
 * frame. Kind 1 passes the target view to e0_2.e. Any other kind tracks the running animation in
 * the target's h0 collection and removes it from both owner and target on end.
 */
package app.di

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.transition.d_2
import com.jalrezo.masterapp.MainActivity
import app.databinding.MainActivityBinding
import h2.e0_2
import h2.j0_2
import messages.MessageView
import S.e_2

class TransitionAnimatorListener private constructor(
    private val kind: Int,
    private val owner: Any,
    private val target: Any,
) : AnimatorListenerAdapter() {

    /**
     * The caller picks the kind. Kind 0 needs a MainActivity owner and a MessageView target, and
     * kind 1 needs a j0_2 owner.
     */
    constructor(owner: Any, view: View, kind: Int) : this(kind, owner, view)

    /**
     * Fixes kind at 2, so onAnimationStart records each animation in the transition's h0
     * collection.
     */
    constructor(transition: d_2, relationMap: e_2) : this(
        kind = 2,
        owner = relationMap,
        target = transition,
    )

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                val activity = owner as MainActivity
                val view = target as MessageView
                try {
                    val messageStack = (activity.binding!! as MainActivityBinding).messageStack
                    messageStack.removeView(view)

                    val contentFrame = (activity.binding!! as MainActivityBinding).contentFrame
                    contentFrame.removeView(view)
                } catch (th: Throwable) {
                    // Failures while detaching the view are ignored
                }
            }
            1 -> {
                val j = owner as j0_2
                j.a.d(1.0f)
                e0_2.e(
                    target as View,
                    j,
                )
            }
            else -> {
                (owner as e_2).remove(animation)
                (target as d_2).h0.remove(animation)
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            2 -> (target as d_2).h0.add(animation)
            else -> super.onAnimationStart(animation)
        }
    }
}
