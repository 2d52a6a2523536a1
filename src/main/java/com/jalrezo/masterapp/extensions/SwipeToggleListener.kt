/*
 * Turns vertical flings into a shared on/off toggle. flag holds the current state, and onToggle
 * runs only when a swipe changes it.
 */
package com.jalrezo.masterapp.extensions

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.jvm.internal.Ref
import kotlin.math.abs

internal class SwipeToggleListener(
    private val flag: Ref.BooleanRef, private val onToggle: (Boolean) -> Unit
) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Returning true from onDown lets GestureDetector keep delivering the gesture up to onFling.
     */
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onFling(
        e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float
    ): Boolean {
        // With no start event, both differences are 0, so the thresholds below reject the fling.
        val diffX = e2.x - (e1?.x ?: e2.x)
        val diffY = e2.y - (e1?.y ?: e2.y)

        if (abs(diffX) > abs(diffY)) return false

        // Both the distance and the velocity must exceed 100. For example, diffY 150 with
        // velocityY 300 while flag is true calls onToggle(false).
        if (abs(diffY) > 100 && abs(velocityY) > 100) {
            when {
                diffY > 0 && flag.element -> {
                    // Swipe down
                    onToggle(false)
                    flag.element = false
                }

                diffY <= 0 && !flag.element -> {
                    // Swipe up
                    onToggle(true)
                    flag.element = true
                }
            }
        }
        return true
    }
}
