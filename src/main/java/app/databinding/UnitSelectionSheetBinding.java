/*
 * Abstract binding for a unit selection sheet. It holds an included form-selection binding, a
 * title, a scroll container and a more-units text view, with one observable field slot for the
 * included binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class UnitSelectionSheetBinding extends ViewDataBinding {
    public final LayoutFormSelectionBinding2 formSelection;
    public final TextView titleView;
    public final NestedScrollView scrollContainer;
    public final TextView moreUnits;

    public UnitSelectionSheetBinding(DataBindingComponent bindingComponent, View root, View dragHandle, LayoutFormSelectionBinding2 FormSelection, TextView TitleView, NestedScrollView ScrollView, TextView moreUnits) {
        super(bindingComponent, root, 1);
        this.formSelection = FormSelection;
        this.titleView = TitleView;
        this.scrollContainer = ScrollView;
        this.moreUnits = moreUnits;
    }
}
