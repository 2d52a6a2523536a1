/*
 * Draws one horizontal line, centred across the view and 100 px below its vertical centre, that
 * can grow, spin about its midpoint and shrink back. Plain background threads change lineWidth and
 * rotationValue, which onDraw reads on the main thread, and ask for redraws through
 * postInvalidate() or blocks posted to the main looper. animateToDevice() grows the line, then
 * sweeps it up to 180 degrees and back, repeating while rotate stays true.
 * startAnimationInBackground() later either ends the sweep through finishRotation() and the
 * callback, or shifts the line sideways.
 */
package com.jalrezo.masterapp.customviews.views

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType

class MeasurementLineView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    val logTag = "MeasurementLineTAG"

    /**
     * Set to a band of the view's width and 10 px height on each size change, then moved sideways
     * by the shift thread.
     */
    lateinit var rectF: RectF
    var lineColor: Int
    var rotationValue = 0f
    private var rotationCounter = DEFAULT
    var rotate = false
    lateinit var lineViewPaint: Paint
    /**
     * Keeps the shift thread looping; cleared once the move passes targetWidth or when the view is
     * detached.
     */
    private var shifting = false
    private var visible = true
    /**
     * Half the drawn length: on a 1080 px view a value of 530 draws from 10 to 1070 px.
     */
    var lineWidth = 0F

    // Cleared when the measurement ends: the line stops turning after its current round.
    var isRunning = false
        set(value) { field = value; if (!value) rotate = false }
    var callback: Callback? = null

    /** Told when the line has finished turning (reset: it goes back to its start). */
    fun interface Callback {
        fun onDismiss(reset: Boolean)
    }

    /** Back to the line of no device: the turning stops after its current round. */
    fun animateToNoneSmartRef() {
        rotate = false
    }

    init {
        lineColor = ContextCompat.getColor(context, R.color.measureLine)
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MeasurementLine, 0, 0
        ).apply {
            try {
                lineColor = getColor(
                    R.styleable.MeasurementLine_lineColor,
                    ContextCompat.getColor(context, R.color.measureLine)
                )
            } finally {
                recycle()
            }
        }
        rectF = RectF()
        initPaint()
        // Lets onSaveInstanceState() run; the framework still saves view state only when the view
        // has an id.
        isSaveEnabled = true
    }

    companion object {
        /**
         * Flag bits: a clear RETAIN bit (2) finishes the rotation, a set one shifts instead; the
         * ANIMATION_BACKGROUND bit (4) becomes reset. Flag 4 ends with onDismiss(true), flag 0
         * with onDismiss(false), and flag 2 or 6 shifts.
         */
        private const val DEFAULT = 0
        private const val RETAIN = 2

        private const val ANIMATION_BACKGROUND = 4

        fun MeasurementLineView.startAnimationInBackground(wait: Long, flag: Int) {
            Thread(
                backgroundThread(
                    wait,
                    (flag and RETAIN) == DEFAULT,
                    (flag and ANIMATION_BACKGROUND) != DEFAULT
                )
            ).start()
        }
    }

    private val scaleFactor = 0.9f
    private val delayMs = 1L
    private val rotationDelayMs = 1L
    private val lineVelocity = 0.6f
    private val shiftDelayMs = 2L
    private val duration = 250L
    private val targetWidth = 300f

    private fun backgroundThread(
        wait: Long,
        animate: Boolean = true,
        reset: Boolean = false
    ): Runnable = Runnable {
        try {
            Thread.sleep(wait)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        if (animate) {
            // Runs on this background thread, whose sleeps it blocks; the callback is posted only
            // after it returns.
            finishRotation()
            Handler(Looper.getMainLooper()).post {
                callback?.onDismiss(reset)
            }
        } else {
            shiftLine(lineViewPaint.strokeWidth)
        }
    }

    // Turns the line on to the next multiple of 45 degrees, shrinks it back to its default width and resets the state.
    fun finishRotation() {
        // Stops at the first value whose integer part is a multiple of 45: from 6.75 it ends at
        // 45.75, and from 0 it goes on to 45.
        while (true) {
            rotationValue += 1f
            postInvalidate()
            if (rotationValue.toInt() % 45 == 0) {
                break
            }
            try {
                Thread.sleep(delayMs)
            } catch (e: Throwable) {
                // an interrupted step is skipped
            }
        }
        val dimension = context.resources.getDimension(R.dimen.measurement_line_width)
        // Shrinks through posted main-thread blocks, so the condition sees a step only once its
        // block has run; a width ten times the default needs about 22 steps (0.9^22 ≈ 0.098).
        while (lineWidth > dimension) {
            Handler(Looper.getMainLooper()).post {
                lineWidth *= scaleFactor
                invalidate()
            }
            try {
                Thread.sleep(delayMs)
            } catch (e: Throwable) {
                // an interrupted step is skipped
            }
        }
        isRunning = false
        rotationCounter = DEFAULT
        rotationValue = 0f
        rotate = false
        initPaint()
        postInvalidate()
    }

    /**
     * The paint's stroke width is the line's thickness; lineWidth, reset here to the default
     * dimension, is half its length.
     */
    private fun initPaint() {
        lineViewPaint = Paint().apply {
            color = lineColor
            strokeWidth =
                context.resources.getDimension(R.dimen.measurement_line_height)
        }
        lineWidth = context.resources.getDimension(R.dimen.measurement_line_width)
    }

    fun shiftLine(maxStrokeWidth: Float) {
        shifting = true
        // Uses half the screen width from system metrics, not the view's width: a 1080 px screen
        // and an 8 px stroke give an offset of 532.
        val offset = Resources.getSystem().displayMetrics.widthPixels / 2 - maxStrokeWidth
        visible = false
        Thread(shiftDeviceRunnable(offset)).start()
    }

    private fun shiftDeviceRunnable(
        offset: Float
    ): Runnable = Runnable {
        var xPosition = offset

        // Each pass posts one step and sleeps 2 ms, and each rectF.offset() moves by the current
        // xPosition, so moves add up. With offset 532 a step is about 1.28 px, and shifting is
        // cleared after about 235 steps, once more than 300 px have gone.
        while (shifting) {
            try {
                Handler(Looper.getMainLooper()).post {
                    xPosition -= lineVelocity * offset / duration
                    rectF.offset(xPosition, 0f)
                    invalidate()
                    if (offset - xPosition > targetWidth) {
                        shifting = false
                    }
                }
                Thread.sleep(shiftDelayMs)
            } catch (e: InterruptedException) {
                Log.d(logTag, "handleMessage: " + e.message)
            }
        }
        visible = false
        rectF.offset(xPosition + offset, 0f)
        postInvalidate()
    }

    /**
     * Start angle of each sweep: 45 × 0.15 = 6.75 degrees.
     */
    private val ratioStep: Float = 0.15f

    fun animateToDevice(deviceType: DeviceType) {
        // A rotationValue of exactly 0 (never turned, or reset by finishRotation()) grows the line
        // first; any other value jumps straight to full length and turns.
        if (rotationValue == 0f) {
            // The target half-length leaves 10 px at each side; before layout the width is 0, the
            // target is −10 and the grow loop does not run.
            val animationRunnable = scaleToDeviceTypeRunnable(width.toFloat() / 2 - 10, deviceType)
            Thread(animationRunnable).start()
        } else {
            lineWidth = width.toFloat() / 2 - 10
            Thread(rotationToDeviceRunnable(deviceType)).start()
        }
    }

    private fun scaleToDeviceTypeRunnable(
        content: Float,
        type: DeviceType
    ): Runnable = Runnable {
        // Adds 10 px per posted block every 1 ms; the condition sees a step only after the main
        // thread has run it.
        while (content > lineWidth) {
            Handler(Looper.getMainLooper()).post {
                lineWidth += 10f
                invalidate()
            }
            try {
                Thread.sleep(delayMs)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
        Thread(rotationToDeviceRunnable(type)).start()
    }

    private fun rotationToDeviceRunnable(
        type: DeviceType
    ): Runnable = Runnable {
        // Trace: 6.75 steps by 2 to 46.75 (where % 45 is 1.75), then by 1 to 180.75, then down by
        // 1 to −0.25, so the next round takes the jump branch of animateToDevice().
        rotate = true
        rotationValue = 45f * ratioStep
        postInvalidate()
        try {
            Thread.sleep(rotationDelayMs)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        while (rotationValue % 45 > 2) {
            rotationValue += 2
            postInvalidate()
            try {
                Thread.sleep(rotationDelayMs)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
        while (rotationValue < 180) {
            rotationValue += 1f
            postInvalidate()
            try {
                Thread.sleep(rotationDelayMs)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
        while (rotationValue > 0f) {
            rotationValue -= 1f
            postInvalidate()
            try {
                Thread.sleep(rotationDelayMs)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
        // keeps sweeping until finishRotation() clears the rotation
        if (rotate) {
            animateToDevice(type)
        }
    }

    // The turning and shifting threads loop until they are told to stop: a line that leaves the window stops them.
    override fun onDetachedFromWindow() {
        isRunning = false
        shifting = false
        super.onDetachedFromWindow()
    }

    /**
     * Rotating about the line's midpoint makes it spin in place; an 800 px tall view draws it at y
     * = 500.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val availableWidth = width.toFloat()
        val availableHeight = height.toFloat()
        // the line sits 100 px below the vertical centre of the view
        val verticalCenter = availableHeight / 2 + 100
        val horizontalCenter = availableWidth / 2
        val leftBorder = horizontalCenter - lineWidth
        val rightBorder = horizontalCenter + lineWidth
        if (rotate) {
            canvas.rotate(rotationValue, horizontalCenter, verticalCenter)
        }
        canvas.drawLine(
            leftBorder,
            verticalCenter,
            rightBorder,
            verticalCenter,
            lineViewPaint
        )
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        var parcelableState: Parcelable? = state
        if (state is Bundle) {
            with(state) {
                // Keys must match onSaveInstanceState(); restoring sets the drawn state but starts
                // no thread.
                rotate = getInt("rotate") == 1
                rotationValue = getFloat("rotationValue")
                rotationCounter = getInt("rotationCounter")
                lineWidth = getFloat("lineWidth")
                parcelableState = getParcelable("superState")
            }
        } else {
            rotate = false
            rotationValue = 0f
            rotationCounter = 0
        }
        super.onRestoreInstanceState(parcelableState)
    }

    override fun onSaveInstanceState(): Parcelable? {
        return bundleOf(
            "rotate" to if (rotate) 1 else 0,
            "rotationValue" to rotationValue,
            "rotationCounter" to rotationCounter,
            "lineWidth" to lineWidth,
            "superState" to super.onSaveInstanceState()
        )
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        val availableWidth = this.width.toFloat()
        val availableHeight = this.height
        rectF.set(0f, 0f, availableWidth, 10f)
        invalidate()
    }

}
