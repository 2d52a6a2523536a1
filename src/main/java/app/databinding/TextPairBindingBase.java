/*
 * Abstract ViewDataBinding that holds two labels and declares 0 local observable fields;
 * PaywallBinding builds on it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBindingBase extends ViewDataBinding {
    public final TextView primaryLabel;
    public final TextView secondaryLabel;

    public TextPairBindingBase(DataBindingComponent bindingComponent, View view, TextView textView, TextView textView2) {
        super(bindingComponent, view, 0);
        this.primaryLabel = textView;
        this.secondaryLabel = textView2;
    }
}
