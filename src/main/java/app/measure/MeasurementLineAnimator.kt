package app.measure

import app.dispatch.SwitchRunnable
import com.jalrezo.masterapp.customviews.views.MeasurementLineView
import com.jalrezo.masterapp.enums.DeviceType
import kotlin.jvm.internal.Ref

class MeasurementLineAnimator(
    val view: MeasurementLineView,
    val deviceType: DeviceType,
    val mode: Int
) : Runnable {

    override fun run() {
        if (mode == 0) {
            val startRotation = view.rotationValue
            while (true) {
                view.rotationValue += view.speedFactor
                view.postInvalidate()
                // The check follows the increment, so the value can pass start + 45 by up to one
                // step before the snap after the loop. For example, start 0 and speedFactor 10
                // reaches 50 and is then set to 45.
                if (view.rotationValue >= startRotation + 45) {
                    break
                }
                try {
                    Thread.sleep(view.stepMs)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
            view.rotationValue = (startRotation + 45).toFloat()
            try {
                Thread.sleep(view.durationMs)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            // When chained this way, mode 1 reads 0 as its start, so its stops are 150 and 135
            // absolute.
            view.rotationValue = 0f
            view.rotate = true
            Thread(MeasurementLineAnimator(view, deviceType, 1)).start()
        } else {
            val startRotation = view.rotationValue
            // Swing forward to +150, then settle back to +135
            while (true) {
                view.rotationValue += view.scaleFactor
                view.postInvalidate()
                if (view.rotationValue >= startRotation + 150) break
                try {
                    Thread.sleep(view.delayMs)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
            // The return swing subtracts ratioStep until it reaches start + 135, overshooting by
            // at most one step before being snapped.
            while (true) {
                view.rotationValue -= view.ratioStep
                view.postInvalidate()
                if (view.rotationValue <= startRotation + 135) {
                    break
                }
                try {
                    Thread.sleep(view.sleepMs)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
            view.rotationValue = (startRotation + 135).toFloat()
            try {
                Thread.sleep(view.durationMs)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            Thread(SwitchRunnable(Ref.BooleanRef().apply { element = true }, view, deviceType, 16)).start()
        }
    }
}
