package app.measurement.ui;

import com.jalrezo.masterapp.ActionGlobalGlobalContactSupportDialog;
import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.measurement.views.ConnectFragment;

/**
 * One deferred callback per navigation target of ConnectFragment, chosen by the id given at
 * construction.
 */
public final class NavigationAction implements Ub.a_2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ConnectFragment f$0;

    public /* synthetic */ NavigationAction(ConnectFragment fragment, int i) {
        this.$r8$classId = i;
        this.f$0 = fragment;
    }

    @Override
    public final Object invoke() {
        Hb.B_2 unit = Hb.B_2.a;
        ConnectFragment fragment = this.f$0;
        // 0 opens the multiple devices dialog, 1 the contact support dialog, and any other id the
        // feed list.
        switch (this.$r8$classId) {
            case 0:
                y.c_2.m(fragment).d(new M2.a_2(R.id.action_connectFragment_to_multipleDevicesDialog));
                return unit;
            case 1:
                y.c_2.m(fragment).d(new ActionGlobalGlobalContactSupportDialog(null));
                return unit;
            default:
                y.c_2.m(fragment).d(new M2.a_2(R.id.action_global_feedListDialog));
                return unit;
        }
    }
}
