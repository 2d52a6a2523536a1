/*
 * Function0 navigation callbacks bound to a NavController, where kind picks the action. Kinds 3, 7
 * and 13 navigate to the AddDevice, MultipleDevicesFound and ChooseStyleGroup singletons. Kinds 5
 * and 8 navigate to a new ContactSupport destination. Every other kind, including any value
 * outside 0 to 15, pops the back stack. Each call returns Unit.INSTANCE.
 */
package app.route;

import app.base.Unit;

import app.ui.navigation.NavController;

import app.instruments.AddDevice;

import app.devices.add.ContactSupport;
import app.devices.add.MultipleDevicesFound;

import app.recipe.edit.ChooseStyleGroup;

import app.functions.Function0;

public final class ActionFactoryWithNavigator implements Function0 {
    public final NavController navigator;
    /**
     * kind is fixed at construction, so one instance performs the same action on every call.
     */
    public final int kind;

    public ActionFactoryWithNavigator(NavController navController, int kind) {
        this.kind = kind;
        this.navigator = navController;
    }

    @Override
    public final Object invoke() {
        // The default branch also pops, so a kind without its own case silently gets back
        // navigation instead of failing.
        switch (this.kind) {
            case 0:
                {
                    // Kinds 0, 1, 2, 4, 6, 9, 10, 11, 12, 14 and 15 do the same as the default
                    // branch. The return value of popBackStack is discarded.
                    this.navigator.popBackStack();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    this.navigator.popBackStack();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    this.navigator.popBackStack();
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    AddDevice addDeviceDestination = AddDevice.INSTANCE;
                    // Navigation goes through the static NavController.navigate, with the
                    // controller passed as the first argument.
                    NavController.navigate(this.navigator, addDeviceDestination);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    this.navigator.popBackStack();
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // Kind 5 passes the fixed text "Missing Device" to ContactSupport, while kind
                    // 8 passes null; this argument is the only difference between the two.
                    ContactSupport contactSupportDestination = new ContactSupport("Missing Device");
                    NavController.navigate(this.navigator, contactSupportDestination);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    this.navigator.popBackStack();
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    MultipleDevicesFound multipleDevicesFoundDestination = MultipleDevicesFound.INSTANCE;
                    NavController.navigate(this.navigator, multipleDevicesFoundDestination);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    ContactSupport contactSupportDestination = new ContactSupport(null);
                    NavController.navigate(this.navigator, contactSupportDestination);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    this.navigator.popBackStack();
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    this.navigator.popBackStack();
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    this.navigator.popBackStack();
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    this.navigator.popBackStack();
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    ChooseStyleGroup chooseStyleGroupDestination = ChooseStyleGroup.INSTANCE;
                    NavController.navigate(this.navigator, chooseStyleGroupDestination);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    this.navigator.popBackStack();
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    this.navigator.popBackStack();
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.navigator.popBackStack();
                    return Unit.INSTANCE;
                }
        }
    }
}
