package animation

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/** Animations of the design system (the app chooser's rows). */
object AnimationHelpers {
    /** An alpha that fades to 1 while [visible] and to 0 otherwise. */
    @Composable
    fun animateAlpha(visible: Boolean): State<Float> = animateFloatAsState(if (visible) 1f else 0f, label = "alpha")
}
