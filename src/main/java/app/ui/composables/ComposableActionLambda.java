/*
 * Bundles an int value and a changed mask for one of three composable calls, so the call can run
 * later as a function of a Composer and an int. classId picks the target, and each call gets the
 * stored value plus flags derived from the stored mask.
 */
package app.ui.composables;

import Hb.Unit;
import Ub.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w0_2;
import app.ui.devicesettings.DeviceSectionKt;
import app.ui.widgets.SectionCard;

public final class ComposableActionLambda implements Function2 {
    // Selects which composable this lambda renders.
    public final int $r8$classId;
    /**
     * Passed unchanged as the first argument of the selected composable.
     */
    public final int $$changed1;
    /**
     * Mask that is ORed with 1 before conversion into the flags each call receives.
     */
    public final int $$changed;

    /**
     * Parameter order differs from field order: value goes to $$changed1, and classId is last.
     */
    public ComposableActionLambda(int value, int changed, int classId) {
        this.$r8$classId = classId;
        this.$$changed1 = value;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$r8$classId) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // The int from p2 is read but ignored. Flags come only from the stored mask, so a
                // mask of 6 becomes 6 | 1 = 7 before conversion.
                int changedFlags = w0_2.updateChangedFlags(this.$$changed | 1);
                AppPromotionKt.CheckmarkItem(this.$$changed1, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int changedFlags = w0_2.updateChangedFlags(this.$$changed | 1);
                SectionCard.showSectionLabel(this.$$changed1, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // Any classId other than 0 or 1, including negatives, renders DeviceSection.
            default: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int changedFlags = w0_2.updateChangedFlags(this.$$changed | 1);
                DeviceSectionKt.DeviceSection(this.$$changed1, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
