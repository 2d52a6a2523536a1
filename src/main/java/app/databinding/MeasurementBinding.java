/*
 * Abstract binding for the measurement screen. It holds the view model variable, the two included
 * bindings (the result bubble and the measurement line) and the plain views beside them. The count
 * of 8 passed to the base class reserves the observable field slots that MeasurementBindingImpl
 * registers as 0 to 7.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.bluetooth.connection.MeasurementViewModel;

public abstract class MeasurementBinding extends ViewDataBinding {
    /**
     * Assigned by the concrete setVariable and read at each executeBindings pass.
     */
    public MeasurementViewModel viewModel;
    public final ResultBindingBase measureUnitBubble;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout linearLayout;
    public final MeasurementLineBinding2 measurementLine;
    public final View divider;
    public final TextView titleView;
    public final TextView actionButton;

    public MeasurementBinding(DataBindingComponent bindingComponent, View root, ResultBindingBase MeasureUnitBubble, CoordinatorLayout Root, LinearLayout LinearLayout, MeasurementLineBinding2 MeasurementLine, View Divider, TextView TitleView, TextView ActionButton) {
        super(bindingComponent, root, 8);
        this.measureUnitBubble = MeasureUnitBubble;
        this.coordinatorLayout = Root;
        this.linearLayout = LinearLayout;
        this.measurementLine = MeasurementLine;
        this.divider = Divider;
        this.titleView = TitleView;
        this.actionButton = ActionButton;
    }
}
