/*
 * Shows or hides a measurement's value row, value, unit and indicator from three ObservableBoolean
 * states of a MeasurementViewModel: value animation running, measurement animation running and
 * measurement started. setViewModel, or setVariable, registers the model in slot 2.
 * executeBindings reads the value animation state first and reads each other state only when the
 * earlier result still leaves it relevant, recording each outcome as an extra local bit. The row
 * is visible only when no animation is running and the measurement has started.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import app.bluetooth.connection.MeasurementViewModel
import app.state2.BaseViewModel
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.customviews.views.MeasurementLineView

@Suppress("UNUSED_ANONYMOUS_PARAMETER", "RedundantSuppression")
class MeasurementResultBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    measurementLineView: MeasurementLineView,
    valueRow: LinearLayout,
    valueView: TextView,
    textUnitView: TextView,
    topLabel: View
) : MeasurementLineBinding2(bindingComponent, root, measurementLineView, valueRow, valueView, textUnitView, topLabel) {
    /**
     * Dirty bits: 0x1 started, 0x2 measurement animation, 0x4 model, 0x8 value animation, 0x10
     * invalidateAll. The pairs 0x20/0x40, 0x80/0x100 and 512/1024 appear only locally during a
     * pass.
     */
    @JvmField
    var mDirtyFlags = 0L

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        val allFlags = dirtyFlags and 0x1fL
        var startedState: ObservableBoolean? = null
        val shownVisibility = 0
        val valueAnimationRunning: Boolean
        if (allFlags != 0L) {
            val valueAnimationState = viewModel?.valueAnimationRunning
            updateRegistration(3, valueAnimationState)
            valueAnimationRunning = valueAnimationState?.get() ?: false
            if (allFlags != 0L) {
                // 0x40 marks a running value animation and 0x20 a stopped one; only 0x20 leads to
                // reading the measurement animation state.
                dirtyFlags = if (valueAnimationRunning) {
                    dirtyFlags or 0x40L
                } else {
                    dirtyFlags or 0x20L
                }
            }
        } else {
            valueAnimationRunning = false
        }
        var animating: Boolean
        if ((dirtyFlags and 0x20L) != 0L) {
            val measurementAnimationState = viewModel?.measurementAnimationRunning
            updateRegistration(1, measurementAnimationState)
            animating = measurementAnimationState?.get() ?: false
        } else {
            animating = false
        }
        val animatingFlags = dirtyFlags and 0x1fL
        val valueVisibility: Int
        if (animatingFlags != 0L) {
            // A running value animation counts as animating by itself, so the measurement
            // animation state is then neither read nor registered. For example, value animation
            // true gives animating true, sets 0x100, and hides the row.
            if (valueAnimationRunning) {
                animating = true
            }
            if (animatingFlags != 0L) {
                dirtyFlags = if (animating) {
                    dirtyFlags or 0x100L
                } else {
                    dirtyFlags or 0x80L
                }
            }
            // 0x1e leaves out the started bit 0x1, so a change in measurement started alone
            // updates the row but not the value, unit or indicator.
            if ((dirtyFlags and 0x1eL) != 0L) {
                dirtyFlags = dirtyFlags or if (animating) 1024L else 512L
            }
            // 4 is View.INVISIBLE, so while animating the value and unit keep their space but are
            // not drawn.
            valueVisibility = if ((dirtyFlags and 0x1eL) != 0L && animating) 4 else 0
        } else {
            animating = false
            valueVisibility = 0
        }
        val notStarted: Boolean
        // Measurement started is read only when not animating (0x80). While animating, notStarted
        // stays false, which does not matter because animating already hides the row.
        if ((0x80L and dirtyFlags) != 0L) {
            if (viewModel != null) {
                startedState = viewModel.measurementStarted
            }
            updateRegistration(0, startedState)
            notStarted = !(if (startedState != null) startedState.get() else false)
        } else {
            notStarted = false
        }
        val rowFlags = 0x1fL and dirtyFlags
        // the row shows only for a started measurement that is not animating
        val rowVisible = if (rowFlags != 0L) !(if (animating) true else notStarted) else false
        if (rowFlags != 0L) {
            container.visibility = if (rowVisible) View.VISIBLE else View.GONE
        }
        if ((dirtyFlags and 0x1eL) != 0L) {
            valueView.visibility = valueVisibility
            val labelView: View = indicator
            labelView.visibility = if (animating) 4 else shownVisibility
            unitView.visibility = valueVisibility
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, field: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                field as ObservableBoolean?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            1 -> {
                field as ObservableBoolean?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
            2 -> {
                field as MeasurementViewModel?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
            3 -> {
                field as ObservableBoolean?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
            else -> return false
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // The variable id is not checked: any variable is cast to MeasurementViewModel, so a
        // variable of another type throws ClassCastException.
        setViewModel(variable as MeasurementViewModel?)
        return true
    }

    override fun setViewModel(measurementViewModel: MeasurementViewModel?) {
        // Registering in slot 2 makes a whole-object change of the model mark 0x4 through
        // onFieldChange.
        updateRegistration(2, measurementViewModel)
        this.viewModel = measurementViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(60)
        requestRebind()
    }

    companion object {
        /**
         * Pairs the measurement line view id with index 5.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray =
            SparseIntArray().apply {
                put(R.id.fragment_measurement_line_view, 5)
            }
    }
}
