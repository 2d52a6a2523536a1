/*
 * Adapts GestureDetector callbacks to two targets by caseIndex. Index 0 drives the ABV fragment's
 * result panel with vertical flings, and index 1 passes double taps on. Any other index, and any
 * callback a case leaves alone, falls back to SimpleOnGestureListener defaults.
 */
package app.onboarding

import android.view.GestureDetector
import android.view.MotionEvent
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.measurement.abv.views.DorroRixFragment
import app.databinding.DorroRixBindingBase
import app.gestures.DoubleTapHandler
import app.helpers.CommonUtils
import app.ui2.SwipeableInfoCardsFragment

class DorroRixGestureListener(val target: Any, val caseIndex: Int) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        when (caseIndex) {
            1 -> {
                // The tap position goes to the target, a DoubleTapHandler
                (target as DoubleTapHandler).onDoubleTap(e.x, e.y)
                return true
            }

            else -> return super.onDoubleTap(e)
        }
    }

    override fun onDown(e: MotionEvent): Boolean {
        when (caseIndex) {
            // Accepting the down event keeps the rest of the gesture, including the fling,
            // reaching the detector when touch handling returns its result.
            0 -> {
                return true
            }

            else -> return super.onDown(e)
        }
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        when (caseIndex) {
            0 -> {
                val fragment = target as DorroRixFragment
                // A null start event makes both differences 0, so no threshold is passed.
                val diffX = e2.x - (e1?.x ?: e2.x)
                val diffY = e2.y - (e1?.y ?: e2.y)
                // The fling is consumed whenever export is on and it is at least as vertical as
                // horizontal, even if it is too short or slow to move anything.
                if (fragment.viewModel.isExportEnabled.value && kotlin.math.abs(
                        diffX
                    ) <= kotlin.math.abs(diffY)
                ) {
                    // Distance and velocity must each exceed 100 (pixels, pixels per second).
                    // Downward hides a shown result and upward reveals a hidden one; for example,
                    // dy = -250 with velocityY = -800 reveals it.
                    if (kotlin.math.abs(diffY) > 100 && kotlin.math.abs(velocityY) > 100) if (diffY > 0 && fragment.resultShown) fragment.animateResultOut() else if (diffY <= 0 && !fragment.resultShown) {
                        val resultValueToMove =
                            0 - fragment.resources.getDimension(R.dimen.measure_abv_result_value_translation_y_move_up_animation)
                        val bigTextSize =
                            fragment.resources.getDimension(R.dimen.text_size_measure_xlarge)
                        val smallTextSize =
                            fragment.resources.getDimension(R.dimen.text_size_measure_large)
                        // diff is the drop from xlarge to large text. With sizes 48 and 36 it is
                        // 12, so the unit rises 12 beyond the value line and the label rises 6
                        // beyond it.
                        val diff = kotlin.math.abs(bigTextSize - smallTextSize)
                        val binding = fragment.binding as DorroRixBindingBase
                        binding.abvMeasurementLine.animate()
                            .translationY(resultValueToMove)
                            .setDuration(200)

                        // Move up result unit
                        binding.measureResultBinding.resultUnit.animate()
                            .translationY(resultValueToMove - diff)
                            .setDuration(200)

                        // Move up result label
                        binding.measureResultBinding.resultLabel.animate()
                            .translationY(resultValueToMove - diff /2)
                            .setDuration(200)

                        // Set before the animations run, so a repeated upward fling no longer
                        // passes the !resultShown test.
                        fragment.resultShown = true

                        CommonUtils.animateTextSize(
                            binding.measureResultBinding.resultValue, R.dimen.text_size_measure_xlarge,
                            R.dimen.text_size_measure_large
                        )
                        binding.measureResultBinding.resultHint.animate()
                            .alpha(0f).setDuration(20)
                        fragment.resultFragment?.also {
                            SwipeableInfoCardsFragment.fadeIn(
                                it
                            )
                        }
                    }
                    return true
                }
                return false
            }

            else -> return super.onFling(e1, e2, velocityX, velocityY)
        }
    }
}
