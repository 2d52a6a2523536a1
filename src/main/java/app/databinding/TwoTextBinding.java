/*
 * Abstract binding with two text views and a ViewSession item. Subclasses implement setItem and
 * read the item field in their bindings, as ItemNameBinding does.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import viewsession.ViewSession;

public abstract class TwoTextBinding extends ViewDataBinding {
    public static final int UNUSED_FLAG;

    /**
     * Written by a subclass's setItem and null until then.
     */
    public ViewSession item;
    public final TextView firstText;
    public final TextView secondText;

    static {
        UNUSED_FLAG = 0;
    }

    public TwoTextBinding(DataBindingComponent bindingComponent, View view, TextView textView, TextView textView2) {
        super(bindingComponent, view, 0);
        this.firstText = textView;
        this.secondText = textView2;
    }

    public abstract void setItem(ViewSession viewSession);
}
