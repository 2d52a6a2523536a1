package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import deviceinfo.DeviceInfoModel;

/**
 * Holds seven views for a device item; the constructor parameter names differ from the field names
 * they fill.
 */
public abstract class ItemDetailBinding extends ViewDataBinding {


    // fields
    public DeviceInfoModel mViewState;

    public final ConstraintLayout rootLayout;
    public final ImageView firstIcon;
    public final TextView titleText;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final TextView subtitleText;
    public final TextView footerText;

    public ItemDetailBinding(DataBindingComponent bindingComponent, View root,
                                ConstraintLayout rootLayout,
                                ImageView statusIcon,
                                TextView itemTitle,
                                ImageView deviceTypeIcon,
                                ImageView isOutdatedIcon,
                                TextView deviceName,
                                TextView firmwareVersion) {
        // Reserves 2 observable slots for the subclass.
        super(bindingComponent, root, 2);
        this.rootLayout = rootLayout;
        this.firstIcon = statusIcon;
        this.titleText = itemTitle;
        this.secondIcon = deviceTypeIcon;
        this.thirdIcon = isOutdatedIcon;
        this.subtitleText = deviceName;
        this.footerText = firmwareVersion;
    }
}
