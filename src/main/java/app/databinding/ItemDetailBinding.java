/*
 * Abstract binding for a device item detail layout: it holds seven views and a DeviceInfoModel
 * viewState, reserves two observable local fields, and routes any variable set on it to the
 * subclass's setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.device.DeviceInfoModel;
import app.state2.BaseViewModel;

public abstract class ItemDetailBinding extends ViewDataBinding {


    // fields
    public DeviceInfoModel viewState;

    public final ConstraintLayout rootLayout;
    public final ImageView closeButton;
    public final TextView description;
    public final ImageView deviceImage;
    public final ImageView iconView;
    public final TextView primaryButton;
    public final TextView title;

    public ItemDetailBinding(DataBindingComponent bindingComponent, View root,
                                ConstraintLayout rootLayout,
                                ImageView statusIcon,
                                TextView itemTitle,
                                ImageView deviceTypeIcon,
                                ImageView isOutdatedIcon,
                                TextView deviceName,
                                TextView firmwareVersion) {
        super(bindingComponent, root, 2);
        // Fields are filled by position: the second view argument becomes closeButton, the third
        // description, and so on through title. Callers must pass views in this order whatever the
        // parameter names say.
        this.rootLayout = rootLayout;
        this.closeButton = statusIcon;
        this.description = itemTitle;
        this.deviceImage = deviceTypeIcon;
        this.iconView = isOutdatedIcon;
        this.primaryButton = deviceName;
        this.title = firmwareVersion;
    }

    public abstract boolean setViewModel(BaseViewModel model);

    @Override
    public boolean setVariable(int variableId, Object model) {
        return setViewModel((BaseViewModel) model);
    }
}
