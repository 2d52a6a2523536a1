/*
 * Builds five shared Compose lambda wrappers at class initialization, each around a stateless
 * singleton plus a fixed integer of its own. addDeviceActionComposable wraps the lambda that draws
 * the add-new-device top bar title. addDeviceCloseComposable wraps the close-icon lambda. The
 * other three wrap the own-devices header, the other-devices header and the spacer item
 * singletons.
 */
package app.devices.add;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class AddDeviceComposables {
    public static final ComposableLambda addDeviceActionComposable;
    public static final ComposableLambda addDeviceBackComposable;
    public static final ComposableLambda addDeviceCloseComposable;
    public static final ComposableLambda addDeviceSubtitleComposable;
    public static final ComposableLambda addDeviceTitleComposable;

    static {
        // Reading any of the five fields first runs this block, so all five are built together,
        // once per class loader, each with false as its third argument.
        OwnDevicesHeaderItem ownDevicesHeaderItem = OwnDevicesHeaderItem.INSTANCE;
        addDeviceTitleComposable = new ComposableLambda(ownDevicesHeaderItem, -1788863297, false);
        OtherDevicesHeaderItem otherDevicesHeaderItem = OtherDevicesHeaderItem.INSTANCE;
        addDeviceSubtitleComposable = new ComposableLambda(otherDevicesHeaderItem, 756453286, false);
        SpacerItem spacerItem = SpacerItem.INSTANCE;
        addDeviceBackComposable = new ComposableLambda(spacerItem, -556541969, false);
        AddDeviceTitleLambda addDeviceTitleLambda = AddDeviceTitleLambda.INSTANCE;
        addDeviceActionComposable = new ComposableLambda(addDeviceTitleLambda, 505337811, false);
        BackCloseIconLambda backCloseIconLambda = BackCloseIconLambda.INSTANCE;
        addDeviceCloseComposable = new ComposableLambda(backCloseIconLambda, -587908238, false);
    }
}
