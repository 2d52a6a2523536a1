/*
 * Binds an icon ImageView to the current app's icon, found by drawable name, and also clears the
 * view's background and sets its padding to zero. Pending work is kept as bits in mDirtyFlags
 * under the object's lock: invalidateAll sets a bit and asks for a rebind, and executeBindings
 * takes and clears the bits, then runs each part whose mask they hit. setViewModel and
 * onFieldChange both return false, so no observable drives this binding.
 */
package app.databinding

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import app.config.current
import app.state2.BaseViewModel
import com.jalrezo.masterapp.enums.JalreZoApp

@Suppress("UNUSED_ANONYMOUS_PARAMETER", "RedundantSuppression")
class AppIconBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    iconView: ImageView
) : ImageViewBinding(bindingComponent, root, iconView) {
    @JvmField
    var mDirtyFlags = 0L

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Each mask pairs one part's own bit with 0x8: background 9 = 0x1|0x8, padding 0xa =
        // 0x2|0x8, drawable 0xc = 0x4|0x8. In this class only invalidateAll sets a bit, 0x8, so a
        // full invalidation runs all three parts.
        val backgroundFlags = 9L and dirtyFlags
        val paddingFlags = 0xaL and dirtyFlags
        val drawableFlags = dirtyFlags and 0xcL
        var drawable: Drawable? = null
        if (drawableFlags != 0L) {
            val context: Context = root.context
            // The drawable id is looked up by name among the package's drawable resources each
            // time this part runs, using the root view's context.
            drawable = ContextCompat.getDrawable(
                context,
                context.resources
                    .getIdentifier(JalreZoApp.current().iconName, "drawable", context.packageName)
            )
        }
        if (backgroundFlags != 0L) {
            iconView.background = null
        }
        if (paddingFlags != 0L) {
            val view: View = iconView
            // pixel rounding of a zero padding
            var padding = (0.5f + 0.0f).toInt()
            // With a zero input the rounded value is 0, so the sign branch gives 0 and every side
            // gets zero padding.
            if (padding == 0) {
                padding = if (0.0f == 0.0f) {
                    0
                } else if (0.0f > 0.0f) {
                    1
                } else {
                    -1
                }
            }
            view.setPadding(padding, padding, padding, padding)
        }
        // The image is set after the background is cleared, and it uses the drawable loaded above
        // under the same mask.
        if (drawableFlags != 0L) {
            iconView.setImageDrawable(drawable)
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
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, field: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setViewModel(baseViewModel: BaseViewModel?): Boolean {
        return false
    }
}
