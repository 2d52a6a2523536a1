/*
 * Runs a repeating pulse on a Float Animatable. It snaps the value to 1, then animates it to 0
 * over 1200 ms with the shared easing. After a 500 ms pause the cycle repeats, until the calling
 * coroutine is cancelled.
 */
package app.devices.add

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

suspend fun pulseAnimation(animatable: Animatable<Float, AnimationVector1D>, looping: Boolean) {
        // When looping is false, the function returns at once and leaves the value untouched.
        if (looping.not()) return
        animatable.animateTo(1f, animationSpec = tween(
                durationMillis = 0))
        animatable.animateTo(0f, animationSpec = tween(
                durationMillis = 1200,
                easing = V.z_2.a
        ))
        // Jump to full, fade out, then repeat after a short pause
        while (true) {
            delay(500.milliseconds)
            animatable.animateTo(1f, animationSpec = tween(
                    durationMillis = 0))
            animatable.animateTo(0f, animationSpec = tween(
                    durationMillis = 1200,
                    easing = V.z_2.a
            ))
        }
    }
