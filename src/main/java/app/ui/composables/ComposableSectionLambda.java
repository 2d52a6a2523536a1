/*
 * Bundles an int, one object and a changed mask for one of five composable calls, and runs the
 * call selected by classId when invoked with a Composer and an int. The type that $content must
 * have depends on classId, and a mismatch fails its cast at invoke time. Cases 0 to 3 convert
 * $$changed | 1 into flags and return Unit. The last case forwards the raw p2 int and returns
 * whatever its target returns.
 */
package app.ui.composables;

import Hb.Unit;
import Ub.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w0_2;
import app.contactsupport.ContactSupportComposablesKt;
import app.customtype.AdditionalValuesUi;
import app.zalveza.CorrectionViewModel;
import app.zalveza.ZalvezaCorrectionSmartRefScreenKt;
import com.jalrezo.masterapp.enums.InstrumentType;
import calvavo.InstrumentCardsKt;

public final class ComposableSectionLambda implements Function2 {
    // Selects which composable this lambda renders.
    public final int $r8$classId;
    public final int $$changed1;
    /**
     * Holds the object argument: a C0.g_2, F0.x_2, a0_2, InstrumentType or CorrectionViewModel,
     * depending on classId.
     */
    public final Object $content;
    public final int $$changed;

    /**
     * This constructor takes the int before the object. The one at the end of the class takes the
     * object first, and both fill the same fields.
     */
    public ComposableSectionLambda(int value, Object content, int changed, int classId) {
        this.$r8$classId = classId;
        this.$$changed1 = value;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$r8$classId) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int changedFlags = w0_2.updateChangedFlags(this.$$changed | 1);
                // For classId 0 the int comes first and the object second; for 1 and 2 the object
                // comes first.
                AppPromotionKt.SectionWithTitle(this.$$changed1, (C0.g_2) this.$content, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int changedFlags = w0_2.updateChangedFlags(this.$$changed | 1);
                ContactSupportComposablesKt.PhotosSection((F0.x_2) this.$content, this.$$changed1, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int changedFlags = w0_2.updateChangedFlags(this.$$changed | 1);
                AdditionalValuesUi.renderMaxAlert((androidx.compose.runtime.a0_2) this.$content, this.$$changed1, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // Same as the other cases, except the Composer is cast inline inside the call.
            case 3: {
                ((Number) p2).intValue();
                int changedFlags = w0_2.updateChangedFlags(this.$$changed | 1);
                InstrumentCardsKt.showOpenInstrumentSection(this.$$changed1, (InstrumentType) this.$content, (Composer) p1, changedFlags);
                return Unit.INSTANCE;
            }
            // Any classId outside 0 to 3 lands here. Both stored ints go through unmodified, with
            // the p2 int, and the result is returned instead of Unit.
            default:
                return ZalvezaCorrectionSmartRefScreenKt.recomposeScreen((CorrectionViewModel) this.$content, this.$$changed1, this.$$changed, (Composer) p1, ((Number) p2).intValue());
        }
    }

    /**
     * Overload for call sites that have the object first; the fields end up the same as with the
     * other constructor.
     */
    public ComposableSectionLambda(Object content, int value, int changed, int classId) {
        this.$r8$classId = classId;
        this.$content = content;
        this.$$changed1 = value;
        this.$$changed = changed;
    }
}
