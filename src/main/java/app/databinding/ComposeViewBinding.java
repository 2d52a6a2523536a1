package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import binding.BindingComponent;
import binding.BindingUtils;

/**
 * Holds a single ComposeView; no observable slots are reserved.
 */
public abstract class ComposeViewBinding extends BindingUtils {

    // variables
    public final ComposeView composeView;

    // constructor
    public ComposeViewBinding(BindingComponent bindingComponent,
                          View root, ComposeView composeView) {
        super(bindingComponent, root, 0);
        this.composeView = composeView;
    }

}
