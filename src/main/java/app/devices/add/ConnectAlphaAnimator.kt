/*
 * Drives a looping pulse on an Animatable alpha while a connect attempt runs. It snaps the value
 * to 1.0, then eases it up to 1.33 over 1200 ms. It then repeats a pause, the snap and the ease
 * until the calling coroutine is cancelled.
 */
package app.devices.add

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

// Breathing pulse animation helper
suspend fun ConnectAlphaAnimator(
    isConnecting: Boolean,
    alpha: Animatable<Float, AnimationVector1D>
) {
    // Returning here leaves alpha at whatever value it already holds, so an earlier pulse is not
    // reset.
    if (!isConnecting) return

    // Reset to the base value, then pulse up
    alpha.animateTo(
        targetValue = 1.0f,
        animationSpec = tween(
            durationMillis = 0
        )
    )

    alpha.animateTo(
        targetValue = 1.33f,
        animationSpec = tween(
            durationMillis = 1200,
            easing = V.z_2.a
        )
    )

    // Repeat the pulse until the coroutine is cancelled
    while (true) {
        // The 500 ms pause holds the value at 1.33 before the next zero-length snap back to 1.0.
        delay(500.milliseconds)
        alpha.animateTo(
            targetValue = 1.0f,
            animationSpec = tween(
                durationMillis = 0
            )
        )

        alpha.animateTo(
            targetValue = 1.33f,
            animationSpec = tween(
                durationMillis = 1200,
                easing = V.z_2.a
            )
        )
    }
}
