/*
 * Binds the projects popup: two included IconStatusBinding buttons, one FolderItemBinding input, a
 * sorting view, an enabled flag and a SortOptionViewModel. Setters and child-change handlers set
 * bits in mDirtyFlags, and b() takes and clears them to update only the affected views. The bits
 * are 1 minus button, 2 plus button, 4 input field, 8 measurement unit, 0x10 enabled flag and 0x20
 * full rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.common2.SortOptionViewModel;
import app.helpers.CommonUtils;
import app.util.AppUtils;
import com.jalrezo.masterapp.R;

public final class ProjectsPopupBinding extends MeasurementInputBinding {
    public static final oe.b_2 sIncludes = new oe.b_2(6);
    /**
     * Starts with every bit set, but the constructor's call to f() replaces it with 0x20 before
     * any pass runs.
     */
    public long mDirtyFlags = -1L;
    public final View sortingView;

    static {
        // The three layout names and resource ids line up with array slots 3, 4 and 5. The
        // constructor casts those slots to two IconStatusBinding objects and one
        // FolderItemBinding.
        sIncludes.F(1, new String[]{"item_projects_list_view_popupwindow", "item_projects_list_view_popupwindow", "layout_list_view_sorting_popupwindow"}, new int[]{3, 4, 5}, new int[]{R.layout.item_projects_list_view_popupwindow, R.layout.item_projects_list_view_popupwindow, R.layout.layout_list_view_sorting_popupwindow});
    }

    public ProjectsPopupBinding(View view) {
        // By its casts, the array holds the root RelativeLayout at 0, a LinearLayout at 1, the
        // sorting view at 2, the minus and plus buttons at 3 and 4, and the input field at 5.
        Object[] bindings = t2.q_2.h(view, 6, sIncludes, null);
        super(null, view, (IconStatusBinding) bindings[3], (RelativeLayout) bindings[0], (FolderItemBinding) bindings[5], (IconStatusBinding) bindings[4]);
        // Each child binding gets this binding stored in its d0 field, but only when that child is
        // non-null.
        IconStatusBinding iconStatusBinding = this.minusButton;
        if (iconStatusBinding != null) {
            iconStatusBinding.d0 = this;
        }
        ((LinearLayout) bindings[1]).setTag(null);
        this.sortingView = (View) bindings[2];
        this.sortingView.setTag(null);
        this.controlsLayout.setTag(null);
        FolderItemBinding folderItemBinding = this.inputField;
        if (folderItemBinding != null) {
            folderItemBinding.d0 = this;
        }
        IconStatusBinding iconStatusBinding2 = this.plusButton;
        if (iconStatusBinding2 != null) {
            iconStatusBinding2.d0 = this;
        }
        n(view);
        f();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean enabledFlag = this.mEnabledFlag;
        SortOptionViewModel sortOptionViewModel = this.mMeasurementUnit;
        // enabledDirty covers 0x10 and 0x20, and unitDirty covers 0x08 and 0x20, so a full rebind
        // refreshes both. The child-change bits 1, 2 and 4 drive no branch here; only the c()
        // calls on the three children, made on every pass, follow them.
        long enabledDirty = 0x30L & dirtyFlags;
        boolean enabled;
        if (enabledDirty != 0L) {
            enabled = t2.q_2.l(enabledFlag);
        } else {
            enabled = false;
        }
        long unitDirty = 0x28L & dirtyFlags;
        // 0x20 is only set by f(), so the fixed labels and icons are bound on a full rebind
        if ((dirtyFlags & 0x20L) != 0L) {
            this.minusButton.setLabel(this.e.getResources().getString(R.string.create));
            this.minusButton.setIcon(AppUtils.loadDrawable(this.e.getContext(), R.drawable.icv_add));
            this.plusButton.setLabel(this.e.getResources().getString(R.string.styles));
            this.plusButton.setIcon(AppUtils.loadDrawable(this.e.getContext(), R.drawable.ic_list));
        }
        if (enabledDirty != 0L) {
            // Example: after setEnabledFlag alone the flags are 0x10. The sorting view and
            // plusButton.e get their visibility updated, while unitDirty is 0, so the input
            // field's unit is left as it was.
            CommonUtils.setVisible(this.sortingView, enabled);
            CommonUtils.setVisible(this.plusButton.e, enabled);
        }
        if (unitDirty != 0L) {
            this.inputField.setMeasurementUnit(sortOptionViewModel);
        }
        this.minusButton.c();
        this.plusButton.c();
        this.inputField.c();
    }

    @Override
    public final boolean e() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work anywhere counts. This binding's own bits are checked first, then the minus,
        // plus and input children in that order, stopping at the first true.
        if (this.minusButton.e() || this.plusButton.e()) {
            return true;
        }
        return this.inputField.e();
    }

    @Override
    public final void f() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by the full-rebind bit
            // before the children are reset as well.
            this.mDirtyFlags = 32L;
        }
        this.minusButton.f();
        this.plusButton.f();
        this.inputField.f();
        k();
    }

    @Override
    public final boolean i(int localFieldId, int fieldId, Object object) {
        // Local field ids 0 to 3 map to the minus button, plus button, input field and measurement
        // unit. Each handler sets its bit only when fieldId is 0 and returns whether it did.
        switch (localFieldId) {
            case 0:
                return onChangeMinusButton((IconStatusBinding) object, fieldId);
            case 1:
                return onChangePlusButton((IconStatusBinding) object, fieldId);
            case 2:
                return onChangeViewModel((FolderItemBinding) object, fieldId);
            case 3:
                return onChangeMeasurementUnit((SortOptionViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void m(androidx.lifecycle.O_2 owner) {
        super.m(owner);
        this.minusButton.m(owner);
        this.plusButton.m(owner);
        this.inputField.m(owner);
    }

    @Override
    public final boolean o(d4.d_2 value) {
        return false;
    }

    @Override
    public final void setMeasurementUnit(SortOptionViewModel sortOptionViewModel) {
        // r is given local field id 3, the id that i() routes to onChangeMeasurementUnit, before
        // the field and bit 8 are set.
        r(3, sortOptionViewModel);
        this.mMeasurementUnit = sortOptionViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        a(42);
        k();
    }

    @Override
    public final void setEnabledFlag(Boolean bool) {
        this.mEnabledFlag = bool;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        a(47);
        k();
    }

    private boolean onChangeMinusButton(IconStatusBinding iconStatusBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlusButton(IconStatusBinding iconStatusBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(FolderItemBinding folderItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMeasurementUnit(SortOptionViewModel sortOptionViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
}
