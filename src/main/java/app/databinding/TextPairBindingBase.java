package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Base binding holding two text labels with no observed fields.
 */
public abstract class TextPairBindingBase extends t2.q_2 {
    public final TextView primaryLabel;
    public final TextView secondaryLabel;

    public TextPairBindingBase(t2.e_2 bindingComponent, View view, TextView textView, TextView textView2) {
        // Zero observed local fields.
        super(bindingComponent, view, 0);
        this.primaryLabel = textView;
        this.secondaryLabel = textView2;
    }
}
