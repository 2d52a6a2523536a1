/*
 * No-argument callback for the choose-project sheet whose action depends on variant. A variant of
 * 0 dismisses the fragment, and any other value navigates to the add-batch dialog. Both paths
 * return Unit.
 */
package app.chooseproject;

import com.jalrezo.masterapp.extensions.FragmentNavigationKtKt;
import com.jalrezo.masterapp.projects.chooseproject.ChooseProjectFragment;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ChooseProjectCallback implements Function0 {
    public final int variant;
    public final ChooseProjectFragment fragment;

    public ChooseProjectCallback(ChooseProjectFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.fragment.dismiss();
                return Unit.INSTANCE;
            default:
                ChooseProjectFragment this_$iv = this.fragment;
                ActionChooseProjectDialogToAddBatchDialog action = new ActionChooseProjectDialogToAddBatchDialog();
                // The navigation action is passed to navigateIfCurrent together with the fragment
                // and a null third argument.
                FragmentNavigationKtKt.navigateIfCurrent(this_$iv, action, null);
                return Unit.INSTANCE;
        }
    }
}
