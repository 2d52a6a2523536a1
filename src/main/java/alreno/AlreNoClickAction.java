/*
 * Dispatches several click callbacks on a ToolAlreNoFragment. The constructor fixes a case number,
 * and invoke uses it either to clear the view model's events or to send one input item to the
 * fragment. Every case returns the same B_2.a value.
 */
package alreno;

import Hb.B_2;
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolAlreNoFragment;
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolAlreNoInputItem;

public final class AlreNoClickAction implements Ub.a_2 {
    public final int caseIndex;
    public final ToolAlreNoFragment fragment;

    public AlreNoClickAction(ToolAlreNoFragment toolAlreNoFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = toolAlreNoFragment;
    }

    @Override
    public final Object invoke() {
        B_2 unit = B_2.a;
        ToolAlreNoFragment fragment = this.fragment;
        // Cases 0 to 2 are explicit. Every other caseIndex, including negative ones, falls to
        // default and sends the correction-factor item.
        switch (this.caseIndex) {
            case 0:
                int position = ToolAlreNoFragment.DEFAULT_POSITION;
                fragment.getViewModel().events.clear();
                return unit;
            case 1:
                fragment.sendInputItem(ToolAlreNoInputItem.originalMustWeightDensity);
                return unit;
            case 2:
                fragment.sendInputItem(ToolAlreNoInputItem.currentMustWeightDensity);
                return unit;
            default:
                fragment.sendInputItem(ToolAlreNoInputItem.currentMustWeightCorrectionFactor);
                return unit;
        }
    }
}
