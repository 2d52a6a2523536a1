/*
 * Wraps one of two actions on the Zalveza Brix correction fragment as a no-argument function. The
 * stored integer decides at call time whether to empty the view model's values or to send the Brix
 * input item.
 */
package app.tools.zalveza;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import com.jalrezo.masterapp.tools.items.zalveza_brix_correction.ToolZalvezaBrixCorrectionFragment;
import com.jalrezo.masterapp.tools.items.zalveza_brix_correction.ToolZalvezaBrixCorrectionInputItem;

public final class BrixCorrectionFragmentAction implements Function0 {
    /**
     * Branch selector despite its name: 0 clears the stored values, and any other value sends the
     * Brix input.
     */
    public final int onBondingDeviceConnected;
    public final ToolZalvezaBrixCorrectionFragment fragment;

    public BrixCorrectionFragmentAction(ToolZalvezaBrixCorrectionFragment toolZalvezaBrixCorrectionFragment, int i) {
        this.onBondingDeviceConnected = i;
        this.fragment = toolZalvezaBrixCorrectionFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.onBondingDeviceConnected) {
            case 0:
                ToolZalvezaBrixCorrectionFragment toolZalvezaBrixCorrectionFragment = this.fragment;
                // Empties the view model's values collection in place, so other holders of that
                // same collection see it empty too.
                toolZalvezaBrixCorrectionFragment.getViewModel().values.clear();
                return Unit.INSTANCE;
            // Reached for every selector other than 0, so any non-zero value behaves like 1.
            default:
                ToolZalvezaBrixCorrectionFragment toolZalvezaBrixCorrectionFragment2 = this.fragment;
                toolZalvezaBrixCorrectionFragment2.sendInputItem(ToolZalvezaBrixCorrectionInputItem.brix);
                return Unit.INSTANCE;
        }
    }
}
