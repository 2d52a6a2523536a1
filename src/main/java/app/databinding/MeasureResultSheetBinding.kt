/*
 * Drives a measurement result sheet from a RecordingViewModel. It controls whether the overlay and
 * the read-only view show, and it feeds the swipe-up result view its value, unit, description,
 * highlight, footer and listener. It also feeds an optional feedback panel and sets the vertical
 * offset of the swipe-up anchor. setViewModel registers the model in slot 9 and marks 0x200.
 * executeBindings registers each observable it reads in slots 0 to 7, and onFieldChange maps each
 * slot to a dirty bit. A pass reads only the values whose masks were hit, pushes them into the
 * views and the two included bindings, and then flushes those bindings.
 */
package app.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.data.entities.local.interfaces.EmojiItem
import app.recording3.RecordingViewModel
import app.utils.setVisible
import app.state2.BaseViewModel
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.customviews.views.MeasurementLineView
import com.jalrezo.masterapp.extensions.SwipeUpListener

@Suppress("UNUSED_ANONYMOUS_PARAMETER", "RedundantSuppression")
class MeasureResultSheetBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    swipeUp: View,
    buttonContainer: FrameLayout,
    deviceController: DeviceController?,
    measurementLine: MeasurementLineView,
    resultLine: MeasurementLineView,
    titleView: TextView,
    valueView: TextView,
    feedbackBinding: ToolResultBindingBase?
) : MeasurementPanelBinding(
    bindingComponent,
    root,
    swipeUp,
    buttonContainer,
    deviceController,
    measurementLine,
    resultLine,
    titleView,
    valueView,
    feedbackBinding
) {
    /**
     * Dirty bits: 0x1 overlayVisible, 0x2 editing, 0x4 resultHighlighted, 0x8 slot 3, 0x10 unit,
     * 0x20 value, 0x40 description, 0x80 feedbackItem, 0x100 slot 8, 0x200 model, 0x400 and 0x800
     * model properties 48 and 49, 0x1000 invalidateAll. 0x2000 and 0x4000 are set only locally
     * during a pass.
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
        var swipeUpOffset = 0.0f
        var overlayVisible = false
        var highlighted = false
        var unit: String? = null
        var hasFeedbackItem = false
        var description: String? = null
        var editingState: ObservableBoolean? = null
        var feedbackItem: EmojiItem? = null
        var value: String? = null
        var notEditing = false
        var editing = false
        var swipeUpListener: SwipeUpListener? = null
        var showFooter = false
        // 0x1ef7 covers every bit above except 0x8 and 0x100. A change on slot 3 or slot 8 alone
        // therefore reads and pushes nothing, and only the final flushes run.
        if ((0x1ef7L and dirtyFlags) != 0L) {
            // Each read mask adds 0x1200 to one field's own bit, so invalidateAll or a new model
            // refreshes every value.
            if ((dirtyFlags and 0x1201L) != 0L) {
                val overlayVisibleState = viewModel?.overlayVisible
                updateRegistration(0, overlayVisibleState)
                overlayVisible = overlayVisibleState?.get() ?: false
            }
            if ((dirtyFlags and 0x1202L) != 0L) {
                editingState = viewModel?.editing
                updateRegistration(1, editingState)
                editing = editingState?.get() ?: false
                notEditing = !editing
            }
            if ((dirtyFlags and 0x1204L) != 0L) {
                val highlightedState = viewModel?.resultHighlighted
                updateRegistration(2, highlightedState)
                highlighted = highlightedState?.get() ?: false
            }
            // 0x1a00 adds 0x800 and 0x1600 adds 0x400, so model property 49 refreshes only the
            // listener and property 48 only the footer. Without a model, both fall back to null or
            // false.
            swipeUpListener = if ((dirtyFlags and 0x1a00L) != 0L && viewModel != null) viewModel.swipeUpListener else null
            showFooter = if ((dirtyFlags and 0x1600L) != 0L && viewModel != null) viewModel.showFooter else false
            if ((dirtyFlags and 0x1210L) != 0L) {
                val unitField = viewModel?.resultUnit
                updateRegistration(4, unitField)
                unit = unitField?.get()
            }
            if ((dirtyFlags and 0x1220L) != 0L) {
                val valueField = viewModel?.resultValue
                updateRegistration(5, valueField)
                value = valueField?.get()
            }
            if ((dirtyFlags and 0x1240L) != 0L) {
                val descriptionField = viewModel?.resultDescription
                updateRegistration(6, descriptionField)
                description = descriptionField?.get()
            }
            // The feedback mask 0x1282 includes the editing bit 0x2, because the panel's
            // visibility depends on editing as well as on the item.
            val feedbackItemFlags = dirtyFlags and 0x1282L
            if (feedbackItemFlags != 0L) {
                val feedbackItemField = viewModel?.feedbackItem
                updateRegistration(7, feedbackItemField)
                feedbackItem = feedbackItemField?.get()
                hasFeedbackItem = feedbackItem != null
                if (feedbackItemFlags != 0L) {
                    // Records whether an item exists as 0x4000 (present) or 0x2000 (absent);
                    // 0x4000 makes the code below read editing again.
                    dirtyFlags = if (hasFeedbackItem) {
                        dirtyFlags or 0x4000L
                    } else {
                        dirtyFlags or 0x2000L
                    }
                }
            }
            // The swipe-up anchor moves further down when a description is shown
            if ((dirtyFlags and 0x1200L) != 0L && viewModel != null) {
                val context: Context = root.context
                val dimension = context.resources.getDimension(R.dimen.padding_large)
                // The description is read here without registration and only under 0x1200, so a
                // 0x40 change alone updates the text but not this offset. The offset is
                // padding_large plus the with-description dimen when the text is non-empty, and
                // plus the plain offset dimen otherwise.
                val currentDescription = viewModel.resultDescription.get() as CharSequence?
                swipeUpOffset = dimension + if (currentDescription != null && currentDescription.length != 0) {
                    context.resources.getDimension(R.dimen.tool_result_swipe_up_offset_with_description)
                } else {
                    context.resources.getDimension(R.dimen.tool_result_swipe_up_offset)
                }
            }
        }
        // Editing is read again so that feedbackVisible uses the current value even when 0x2 was
        // not hit. For example, if only 0x80 changed and an item now exists, editing would
        // otherwise stay at its default, false.
        if ((dirtyFlags and 0x4000L) != 0L) {
            if (viewModel != null) {
                editingState = viewModel.editing
            }
            updateRegistration(1, editingState)
            if (editingState != null) {
                editing = editingState.get()
            }
        }
        val feedbackFlags = dirtyFlags and 0x1282L
        // The panel shows only when an item exists and editing is true; an item with editing false
        // gives false.
        val feedbackVisible = if (feedbackFlags != 0L) (if (hasFeedbackItem) editing else false) else false
        // View.translationY exists from API level 11, hence the build check. Without a model the
        // offset stays 0.
        if ((dirtyFlags and 0x1200L) != 0L && getBuildSdkInt() >= 11) {
            swipeUpAnchor.translationY = swipeUpOffset
        }
        if ((dirtyFlags and 0x1280L) != 0L) {
            // 0x1280 leaves out 0x2, so a change in editing alters the panel's visibility without
            // pushing the item again.
            resultFeedback.setFeedbackItem(feedbackItem)
        }
        if (feedbackFlags != 0L) {
            setVisible(resultFeedback.root, feedbackVisible)
        }
        if ((dirtyFlags and 0x1202L) != 0L) {
            setVisible(readOnlyView, notEditing)
            swipeUpResult.setEditing(editing)
        }
        if ((dirtyFlags and 0x1201L) != 0L) {
            setVisible(overlay, overlayVisible)
        }
        if ((dirtyFlags and 0x1220L) != 0L) {
            swipeUpResult.setValue(value)
        }
        if ((dirtyFlags and 0x1204L) != 0L) {
            swipeUpResult.setHighlighted(highlighted)
        }
        if ((dirtyFlags and 0x1210L) != 0L) {
            swipeUpResult.setUnit(unit)
        }
        if ((0x1240L and dirtyFlags) != 0L) {
            swipeUpResult.setDescription(description)
        }
        if ((dirtyFlags and 0x1600L) != 0L) {
            swipeUpResult.setShowFooter(showFooter)
        }
        if ((dirtyFlags and 0x1a00L) != 0L) {
            swipeUpResult.setListener(swipeUpListener)
        }
        // The included bindings are flushed after their setters, so values pushed in this pass
        // reach their views within the same pass.
        executeBindingsOn(swipeUpResult)
        executeBindingsOn(resultFeedback)
    }

    /**
     * Pending work in either included binding counts as pending for the sheet.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (swipeUpResult.hasPendingBindings()) {
            return true
        }
        if (resultFeedback.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Only 0x1000 is set, and every read mask shares it. The included bindings are invalidated
     * too, so the flushes at the end of executeBindings rebuild them fully.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1000L
        }
        swipeUpResult.invalidateAll()
        resultFeedback.invalidateAll()
        requestRebind()
    }

    /**
     * Slots 0 to 8 mark their bit only for fieldId 0. The model in slot 9 also marks 0x400 or
     * 0x800 for properties 48 and 49, and returns false for any other property.
     */
    override fun onFieldChange(localFieldId: Int, field: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                field as ObservableBoolean?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                return true
            }
            1 -> {
                field as ObservableBoolean?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2L
                }
                return true
            }
            2 -> {
                field as ObservableBoolean?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 4L
                }
                return true
            }
            3 -> {
                field as ToolResultBindingBase?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 8L
                }
                return true
            }
            4 -> {
                field as ObservableField<*>?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
            5 -> {
                field as ObservableField<*>?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
            6 -> {
                field as ObservableField<*>?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
            7 -> {
                field as ObservableField<*>?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
            8 -> {
                field as DeviceController?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
            9 -> {
                field as RecordingViewModel?
                when (fieldId) {
                    0 -> synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x200L
                    }
                    48 -> synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x400L
                    }
                    49 -> synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x800L
                    }
                    else -> return false
                }
                return true
            }
            else -> return false
        }
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        swipeUpResult.setLifecycleOwner(lifecycleOwner)
        resultFeedback.setLifecycleOwner(lifecycleOwner)
    }

    override fun setViewModel(model: BaseViewModel?): Boolean {
        // A model of another type fails the cast. Null is accepted, and the reads then fall back
        // to false, null or a zero offset.
        val recordingViewModel = model as RecordingViewModel?
        updateRegistration(9, recordingViewModel)
        viewModel = recordingViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(60)
        requestRebind()
        return true
    }

    companion object {
        @JvmField
        val sIncludes: ViewDataBinding.IncludedLayouts =
            ViewDataBinding.IncludedLayouts(10).apply {
                setIncludes(
                    0,
                    arrayOf(
                        "layout_swipe_up_result_view",
                        "layout_measure_result_feedback"
                    ),
                    intArrayOf(4, 5),
                    intArrayOf(
                        R.layout.layout_swipe_up_result_view,
                        R.layout.layout_measure_result_feedback
                    )
                )
            }

        @JvmField
        val sViewsWithIds: SparseIntArray =
            SparseIntArray().apply {
                put(R.id.measurementLine, 6)
                put(R.id.buttonContainer, 7)
                put(R.id.resetButton, 8)
                put(R.id.centerAnchor, 9)
            }
    }
}
