/*
 * Runs one of two view animations, chosen by the constructor: mode 0 plays
 * CommonUtils.animateAlternatingScale with a step read from a shared Ref.IntRef, and mode 1 drives
 * a MeasurementLineView. In mode 1, run blocks its own thread. It posts LineWidthStepRunnable
 * steps to the main looper until lineWidth crosses target. Then it waits durationMs, sets rotate
 * and starts LineDeviceRunnable on a new thread.
 */
package com.jalrezo.masterapp.extensions

import android.os.Handler
import android.os.Looper
import android.view.View
import com.jalrezo.masterapp.customviews.views.MeasurementLineView
import com.jalrezo.masterapp.enums.DeviceType
import app.helpers.CommonUtils
import lineanimation.LineDeviceRunnable
import lineanimation.LineWidthStepRunnable
import java.io.Serializable
import kotlin.jvm.internal.Ref

class AnimationRunnable : Runnable {
    val view: View
    val target: Float
    /**
     * Holds a Ref.IntRef in mode 0 and a DeviceType in mode 1; run casts it according to mode.
     */
    val payload: Serializable
    val mode: Int
    constructor(measurementLineview: MeasurementLineView, targetWidth: Float, rotate: DeviceType) : super() {
        mode = 1
        view = measurementLineview
        target = targetWidth
        payload = rotate
    }

    constructor(view: View, loadingCount: Ref.IntRef, targetScale: Float) : super() {
        mode = 0
        this.view = view
        payload = loadingCount
        target = targetScale
    }

    override fun run() {
        when (mode) {
            0 -> {
                // The value is read at run time, so changes made to the IntRef after construction
                // are used.
                val animationStep = (payload as Ref.IntRef).element
                CommonUtils.animateAlternatingScale(view, animationStep, target)
            }
            else -> {
                val line: MeasurementLineView = view as MeasurementLineView
                // Nothing on this thread changes lineWidth, so these loops end only once the
                // posted steps run; on the main thread they never could run.
                while (line.lineWidth <= target) {
                    Handler(Looper.getMainLooper()).post(LineWidthStepRunnable(line, 4))
                    try {
                        Thread.sleep(1L)
                    } catch (e: Throwable) {}
                }
                while (line.lineWidth > target) {
                    Handler(Looper.getMainLooper()).post(LineWidthStepRunnable(line, 2))
                    try {
                        Thread.sleep(2L)
                    } catch (e: Throwable) {}
                }
                try {
                    Thread.sleep(line.durationMs)
                } catch (e2: InterruptedException) {
                    e2.printStackTrace()
                }
                val type = this.payload as DeviceType
                line.rotate = true
                Thread(LineDeviceRunnable(line, type, 1)).start()
            }
        }
    }
}
