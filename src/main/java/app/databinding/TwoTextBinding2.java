/*
 * Abstract base holding two TextViews, firstText and secondText, which FourTextBinding extends. It
 * reserves no observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding2 extends ViewDataBinding {

    // variables
    public final TextView firstText;
    public final TextView secondText;

    public TwoTextBinding2(DataBindingComponent bindingComponent,
                             View root, TextView firstText, TextView secondText) {
        super(bindingComponent, root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
