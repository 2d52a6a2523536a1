/*
 * Wraps one of three navigations from a ConnectFragment as a no-argument callback chosen by
 * $r8$classId. Kind 0 opens the multiple-devices dialog, kind 1 opens the global contact support
 * dialog with a null argument, and any other value opens the feed list dialog. Each call navigates
 * directly through the controller NavControllerFinder returns, without the navigateIfCurrent check
 * used elsewhere.
 */
package app.measurement.ui;

import androidx.navigation.ActionOnlyNavDirections;

import com.jalrezo.masterapp.ActionGlobalGlobalContactSupportDialog;
import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.measurement.views.ConnectFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import navigation.NavControllerFinder;

public final class NavigationAction implements Function0<Unit> {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ConnectFragment f$0;

    public /* synthetic */ NavigationAction(ConnectFragment fragment, int i) {
        this.$r8$classId = i;
        this.f$0 = fragment;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        ConnectFragment fragment = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                NavControllerFinder.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.action_connectFragment_to_multipleDevicesDialog));
                return unit;
            case 1:
                NavControllerFinder.findNavController(fragment).navigate(new ActionGlobalGlobalContactSupportDialog(null));
                return unit;
            default:
                NavControllerFinder.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.action_global_feedListDialog));
                return unit;
        }
    }
}
