/*
 * Holds the row, texts, layout and button of a connection list item, along with a DorroRix view
 * model field. It registers five local observed fields with ViewDataBinding, and subclasses supply
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.dorrorix.DorroRixViewModel;

public abstract class ConnectionItemBindingBase extends ViewDataBinding {
    public final LinearLayout actionRow;
    public final TextView deviceNameText;
    public final ConstraintLayout itemLayout;
    public final TextView statusText;
    public final ImageButton beerButton;
    public DorroRixViewModel viewModel;

    /**
     * Unlike the other bases, this constructor takes the action row first and the data binding
     * component last, so callers must pass the arguments in this order.
     */
    public ConnectionItemBindingBase(View root, LinearLayout actionRow, TextView deviceName,
                                     TextView statusText, ConstraintLayout itemLayout, ImageButton beerButton,
                                     DataBindingComponent component) {
        super(component, root, 5);
        this.deviceNameText = deviceName;
        this.itemLayout = itemLayout;
        this.statusText = statusText;
        this.actionRow = actionRow;
        this.beerButton = beerButton;
    }

    public abstract void setViewModel(DorroRixViewModel vm);
}
