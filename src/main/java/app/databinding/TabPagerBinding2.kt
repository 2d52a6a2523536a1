/*
 * Sizes a TabLayout and sets its top margin according to whether tabs are visible. setTabsVisible
 * stores the flag, marks 0x2 and requests a rebind, and invalidateAll marks 0x4. executeBindings
 * applies the height under mask 5 and the margin under mask 6. In this class, therefore, the
 * height is set only by a full invalidation, while the margin follows every setTabsVisible call.
 */
package app.databinding

import android.content.res.Resources
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.viewpager2.widget.ViewPager2
import app.state2.BaseViewModel
import com.jalrezo.masterapp.R
import com.google.android.material.tabs.TabLayout

@Suppress("UNUSED_ANONYMOUS_PARAMETER", "RedundantSuppression")
class TabPagerBinding2(
    bindingComponent: DataBindingComponent?,
    root: View,
    tabLayout: TabLayout,
    viewPager: ViewPager2
) : TabPagerBinding(bindingComponent, root, tabLayout, viewPager) {
    @JvmField
    var mDirtyFlags = 0L

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val tabsVisible = this.mTabsVisible
        val heightFlags = dirtyFlags and 5L
        var topMargin = 0.0f
        val tabLayoutHeight: Float
        if (heightFlags != 0L) {
            // safeUnbox turns this null into false, so withIcons is false and the plain
            // height_tab_layout dimen is picked; 64 or 32 records that choice locally.
            val withIcons = safeUnbox(null as Boolean?)
            if (heightFlags != 0L) {
                dirtyFlags = dirtyFlags or if (withIcons) 64L else 32L
            }
            val resources: Resources
            val heightRes: Int
            if (withIcons) {
                resources = tabLayout.resources
                heightRes = R.dimen.height_tab_layout_with_icons
            } else {
                resources = tabLayout.resources
                heightRes = R.dimen.height_tab_layout
            }
            tabLayoutHeight = resources.getDimension(heightRes)
        } else {
            tabLayoutHeight = 0.0f
        }
        val marginFlags = dirtyFlags and 6L
        if (marginFlags != 0L) {
            // A null tabsVisible unboxes to false. For example, setTabsVisible(null) marks 0x2,
            // gives visible false, and sets the margin to 0.
            val visible = safeUnbox(tabsVisible)
            if (marginFlags != 0L) {
                dirtyFlags = dirtyFlags or if (visible) 16L else 8L
            }
            if (visible) {
                topMargin = tabLayout.resources.getDimension(R.dimen.padding_standard)
            }
        }
        if ((dirtyFlags and 5L) != 0L) {
            val view: View = tabLayout
            val layoutParams = view.layoutParams
            // toInt truncates the float dimension to whole pixels.
            layoutParams.height = tabLayoutHeight.toInt()
            view.layoutParams = layoutParams
        }
        if ((dirtyFlags and 6L) != 0L) {
            val view: View = tabLayout
            val layoutParams = view.layoutParams
            // The margin is applied only when the layout params support margins; otherwise this
            // step changes nothing.
            val params = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null
            if (params != null) {
                params.topMargin = topMargin.toInt()
                view.layoutParams = params
            }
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
        return false
    }

    /**
     * No variable id is accepted here, so the visibility flag comes in through setTabsVisible.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }

    override fun setTabsVisible(tabsVisible: Boolean?) {
        this.mTabsVisible = tabsVisible
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(57)
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray =
            SparseIntArray().apply {
                put(R.id.viewPager, 2)
            }
    }
}
