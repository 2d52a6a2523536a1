/*
 * Abstract binding for a settings option row with a title, description, navigation icon,
 * more-options icon and pro badge. It holds three bound variables, a settings item and two
 * nullable flags, whose setters a subclass implements to store the value and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.form.SettingsItem;

public abstract class OptionItemBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final TextView descriptionView;
    public final ImageView moreOptionIcon;
    public final ImageView navigationIcon;
    public final TextView proBadgeView;
    public final TextView titleView;
    public SettingsItem mModel;
    public Boolean mMoreOptionVisible;
    public Boolean mProBadgeHidden;

    public OptionItemBinding(DataBindingComponent bindingComp, View root, ImageView navigationIcon,
                             TextView descriptionView, ImageView moreOptionIcon, TextView proBadgeView,
                             TextView titleView) {
        // Zero local fields are reserved, so updates depend on the setters rather than on
        // observable callbacks.
        super(bindingComp, root, 0);
        this.navigationIcon = navigationIcon;
        this.descriptionView = descriptionView;
        this.moreOptionIcon = moreOptionIcon;
        this.proBadgeView = proBadgeView;
        this.titleView = titleView;
    }

    public abstract void setModel(SettingsItem model);

    public abstract void setMoreOptionVisible(Boolean moreOptionVisible);

    public abstract void setProBadgeHidden(Boolean proBadgeHidden);
}
