/*
 * Concrete binding for the unit selection sheet, which has no variables or expressions of its own;
 * its work is driving the included form-selection binding. A rebind clears the flags and runs the
 * child's pending bindings. invalidateAll marks both levels dirty, and a whole-object change
 * reported in slot 0 sets bit 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.DataBindingComponent;
import com.jalrezo.masterapp.R;

public final class UnitSelectionSheetBindingImpl extends UnitSelectionSheetBinding {
    /**
     * Pairs layout view ids with bound-view slots 3 through 7.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.dragHandle, 3);
        viewIds.put(R.id.title, 4);
        viewIds.put(R.id.titleDivider, 5);
        viewIds.put(R.id.sectionDivider, 6);
        viewIds.put(R.id.moreUnits, 7);
    }

    public long dirtyFlags;

    public UnitSelectionSheetBindingImpl(DataBindingComponent bindingComponent, View root, View dragHandle, LayoutFormSelectionBinding2 formSelection, TextView titleView, NestedScrollView scrollView, TextView moreUnits) {
        super(bindingComponent, root, dragHandle, formSelection, titleView, scrollView, moreUnits);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The child runs its own pending bindings each time this one executes, even when only the
        // child was dirty.
        this.formSelection.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Bindings are pending while bit 1 or bit 2 is set, or while the child has work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.formSelection.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidate; bit 1 comes only from onChangeFormSelection.
            dirtyFlags = 2;
        }
        this.formSelection.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFormSelection((LayoutFormSelectionBinding2) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeFormSelection(LayoutFormSelectionBinding2 FormSelection, int fieldId) {
        // Only fieldId 0, the whole-object change id, marks the sheet dirty; other property ids
        // return false and schedule nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.formSelection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and ignored, since nothing in this layout reads a variable.
        return true;
    }
}
