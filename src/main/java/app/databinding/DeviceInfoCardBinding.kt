/*
 * Binds the icon of a device info card to the iconRes observable held by the current
 * DeviceInfoModel. setViewModel registers the model in slot 0 and marks bit 0x1. executeBindings
 * then registers the model's iconRes field in slot 1, so a later change to that field reaches
 * onFieldChange and marks 0x2. Each of those bits, and the 0x4 set by invalidateAll, falls inside
 * mask 7, so any of them makes the binding apply the icon image and its visibility again,
 * together.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import app.device.DeviceInfoModel
import app.state2.BaseViewModel
import com.jalrezo.masterapp.R

@Suppress("UNUSED_ANONYMOUS_PARAMETER", "RedundantSuppression")
class DeviceInfoCardBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    constraintLayout: ConstraintLayout,
    closeButton: ImageView,
    description: TextView,
    deviceImage: ImageView,
    iconView: ImageView,
    title: TextView,
    primaryButton: TextView
) : ItemDetailBinding(bindingComponent, root, constraintLayout, closeButton, description, deviceImage, iconView, title, primaryButton) {
    @JvmField
    var mDirtyFlags = 0L

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewState = this.viewState
        // Mask 7 covers the model bit 0x1, the iconRes field bit 0x2 and the invalidateAll bit
        // 0x4, so any one of them re-reads the icon.
        val iconFlags = dirtyFlags and 7L
        var iconRes = 0
        val hasIcon: Boolean
        if (iconFlags != 0L) {
            var iconResValue: Int? = null
            val iconResField = viewState?.iconRes
            // updateRegistration replaces whatever slot 1 watched before, so after a model swap
            // only the new model's field is observed.
            updateRegistration(1, iconResField)
            if (iconResField != null) {
                iconResValue = iconResField.get()
            }
            // A null model, a null field and a null value all fall back to 0. For example, an
            // iconRes holding 0 makes hasIcon false, and the view is set to GONE.
            val resId = iconResValue ?: 0
            hasIcon = resId != 0
            iconRes = resId
        } else {
            hasIcon = false
        }
        if (iconFlags != 0L) {
            val imageView: ImageView = this.iconView
            try {
                imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, iconRes))
            } catch (e: Throwable) {
                // an unknown resource id leaves the current image in place
            }
            this.iconView.visibility = if (hasIcon) View.VISIBLE else View.GONE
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
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, field: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                // Only a whole-object change (fieldId 0) of the model marks it dirty; changes
                // reported for specific properties return false.
                field as DeviceInfoModel?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            1 -> {
                field as ObservableField<*>?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
            else -> return false
        }
    }

    override fun setViewModel(model: BaseViewModel?): Boolean {
        // A model that is not a DeviceInfoModel fails the cast with ClassCastException. Null is
        // accepted and hides the icon on the next pass.
        val deviceInfoModel = model as DeviceInfoModel?
        updateRegistration(0, deviceInfoModel)
        viewState = deviceInfoModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(60)
        requestRebind()
        return true
    }

    companion object {
        /**
         * Pairs the listed view ids with numeric slots 2 to 7; the icon view is not among them.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray =
            SparseIntArray().apply {
                put(R.id.headerContainer, 2)
                put(R.id.deviceImage, 3)
                put(R.id.title, 4)
                put(R.id.closeButton, 5)
                put(R.id.description, 6)
                put(R.id.primaryButton, 7)
            }
    }
}
