/*
 * Abstract binding for a value input row: minus and plus icon bindings sit around an input field
 * binding. A SortOptionViewModel and a Boolean enabled flag are its layout variables, set through
 * the two abstract setters, and it reserves four observable field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.common2.SortOptionViewModel;

public abstract class MeasurementInputBinding extends ViewDataBinding {
    public static final int NONE;

    /**
     * Both variables stay null until a subclass setter assigns them.
     */
    public SortOptionViewModel mMeasurementUnit;
    public Boolean mEnabledFlag;
    public final IconStatusBinding minusButton;
    public final RelativeLayout controlsLayout;
    public final FolderItemBinding inputField;
    public final IconStatusBinding plusButton;

    static {
        NONE = 0;
    }

    public MeasurementInputBinding(DataBindingComponent bindingComponent, View root, IconStatusBinding Minus, RelativeLayout ControlsLayout, FolderItemBinding InputField, IconStatusBinding Plus) {
        super(bindingComponent, root, 4);
        this.minusButton = Minus;
        this.controlsLayout = ControlsLayout;
        this.inputField = InputField;
        this.plusButton = Plus;
    }

    public abstract void setMeasurementUnit(SortOptionViewModel SortOptionViewModel);

    public abstract void setEnabledFlag(Boolean Boolean);
}
