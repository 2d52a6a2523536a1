/*
 * Binding with no expressions for a layout with a top navigation bar and a banner container.
 * invalidateAll sets bit 1 and requests a rebind, and executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.state2.BaseViewModel;

public final class TopNavBannerBinding extends SimpleBinding {
    /**
     * Maps the two view ids to binding indexes 1 and 2.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(com.jalrezo.masterapp.R.id.topNavigationBar, 1);
        VIEW_IDS.put(com.jalrezo.masterapp.R.id.bannerContainer, 2);
    }

    public TopNavBannerBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object baseViewModelObject) {
        // A non-null argument that is not a BaseViewModel throws ClassCastException here. Any
        // BaseViewModel, or null, is reported as accepted.
        BaseViewModel baseViewModel = (BaseViewModel) baseViewModelObject;
        return true;
    }
}
