package app.databinding;

import android.view.View;
import android.widget.TextView;

import binding.BindingComponent;
import binding.BindingUtils;

/**
 * Base for layouts with two text views; it reserves no observable slots.
 */
public abstract class TwoTextBinding2 extends BindingUtils {

    // variables
    public final TextView firstText;
    public final TextView secondText;

    public TwoTextBinding2(BindingComponent bindingComponent,
                             View root, TextView firstText, TextView secondText) {
        super(bindingComponent, root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
