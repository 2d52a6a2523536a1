/*
 * Holds the included form-selection binding and the scroll view for the bottom sheet binding. It
 * declares one local observed field, index 0, which the subclass handles in onFieldChange.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetBindingBase extends ViewDataBinding {
    public final LayoutFormSelectionBinding2 formSelectionInclude;
    public final NestedScrollView scrollView;

    public BottomSheetBindingBase(DataBindingComponent component, View rootView, View unused, LayoutFormSelectionBinding2 listBinding, NestedScrollView scrollView) {
        super(component, rootView, 1);
        this.formSelectionInclude = listBinding;
        this.scrollView = scrollView;
    }
}
