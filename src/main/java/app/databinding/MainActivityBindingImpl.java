/*
 * Concrete main-screen binding with no binding expressions, so executeBindings only clears the
 * dirty bits. Local field 0 is the one observed object, and a change to its field 0 sets bit 1.
 * invalidateAll replaces the flags with bit 2, and hasPendingBindings reports whether either bit
 * is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.databinding.DataBindingComponent;

public final class MainActivityBindingImpl extends MainActivityBinding {
    /**
     * Maps layout view ids to binding indexes 1 to 6 for views that carry no expressions.
     */
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(com.jalrezo.masterapp.R.id.actionBar, 1);
        VIEW_IDS.put(com.jalrezo.masterapp.R.id.navHostContainer, 2);
        VIEW_IDS.put(com.jalrezo.masterapp.R.id.bottomNav, 3);
        VIEW_IDS.put(com.jalrezo.masterapp.R.id.activity_main_custom_toast_container, 4);
        VIEW_IDS.put(com.jalrezo.masterapp.R.id.activity_main_sticky_toast_container, 5);
        VIEW_IDS.put(com.jalrezo.masterapp.R.id.activity_main_non_sticky_toast_container, 6);
    }

    public MainActivityBindingImpl(DataBindingComponent bindingComponent, View view, AppBarViews appBarViews, FrameLayout frameLayout, CoordinatorLayout coordinatorLayout, FrameLayout frameLayout2, BottomNavigationView bottomNavigationView, FragmentContainerView fragmentContainerView) {
        super(bindingComponent, view, appBarViews, frameLayout, coordinatorLayout, frameLayout2, bottomNavigationView, fragmentContainerView);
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
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Only fieldId 0 of the observed object counts as a change. Any other id returns false, so no
     * rebind is requested.
     */
    private boolean onChangeViewModel(Object startupViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only local field here, so changes reported for any other slot are ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel(object, fieldId);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
