/*
 * Abstract base for bindings that hold one title TextView and a ToggleViewModel set through
 * setViewModel. It reserves two observable local fields, which LoadingTextBinding uses as ids 0
 * and 1.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.di.ToggleViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;

    // variables
    public final TextView titleText;
    public ToggleViewModel mViewModel;

    static {
        DEFAULT_FLAGS = 0;
    }

    // constructor
    public TitleBinding(DataBindingComponent bindingComponent, View root,
                           TextView title) {
        super(bindingComponent, root, 2);
        this.titleText = title;
    }

    public abstract void setViewModel(ToggleViewModel viewModel);
}
