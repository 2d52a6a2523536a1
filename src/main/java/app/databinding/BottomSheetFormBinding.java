/*
 * Binds a bottom sheet whose only real work is forwarding to the included form-selection binding.
 * It binds no variables of its own. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each handle this binding's own dirty bits and then pass through to the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import androidx.databinding.DataBindingComponent;
import app.state2.BaseViewModel;

import com.jalrezo.masterapp.R;

public final class BottomSheetFormBinding extends BottomSheetBindingBase {
    /**
     * There are six view slots. The layout_form_selection include sits inside parent slot 1 and
     * its binding is stored at slot 2, while slots 3 to 5 hold the drag handle, the title and the
     * divider.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(1,
                new String[]{"layout_form_selection"},
                new int[]{2},
                new int[]{R.layout.layout_form_selection});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dragHandle, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.titleDivider, 5);
    }

    public BottomSheetFormBinding(DataBindingComponent component, View root, View unused, LayoutFormSelectionBinding2 listBinding, NestedScrollView scrollView) {
        super(component, root, unused, listBinding, scrollView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit. The include is invalidated as well so that both rebind
            // together.
            mDirtyFlags = 2L;
        }
        formSelectionInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the include also counts, so callers see the sheet as dirty until the
        // include has bound.
        return formSelectionInclude.hasPendingBindings();
    }

    @Override
    public final boolean setVariable(int variableId, Object model) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        formSelectionInclude.setLifecycleOwner(owner);
    }

    @Override
    protected final boolean onFieldChange(int id, Object obj, int flags) {
        // A whole-object change (flags 0) on local field 0 sets 0x1 and returns true, which
        // schedules a rebind. Any other field id or property id returns false.
        if (id == 0) {
            if (flags == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        formSelectionInclude.executePendingBindings();
    }
}
