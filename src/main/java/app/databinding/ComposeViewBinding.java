/*
 * Abstract base binding that holds the ComposeView for a layout. The zero passed to the superclass
 * constructor means it registers no observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeViewBinding extends ViewDataBinding {

    // variables
    public final ComposeView composeView;

    // constructor
    public ComposeViewBinding(DataBindingComponent bindingComponent,
                          View root, ComposeView composeView) {
        super(bindingComponent, root, 0);
        this.composeView = composeView;
    }

}
