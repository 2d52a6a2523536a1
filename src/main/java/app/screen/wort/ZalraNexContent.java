/*
 * Compose content lambda that shows a wort-correction field and, when a correction is present, an
 * alcohol-correction field below it. invoke receives the Composer and the change flags. Each
 * field's click callback is a CalculationNavigationAction that wraps onChange; it is cached in the
 * composition and rebuilt only when onChange changes. The wort field's text comes from wortState,
 * and the second field's text comes from the correction's short title.
 */
package app.screen.wort;

import Hb.Unit;

import Ub.Function0;
import Ub.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.a0_2;
import androidx.compose.runtime.k_2;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.extensions.ZalvezaCorrectionResourcesKt;
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection;

import alreno.StringResources;

import app.calculations.navigation.CalculationNavigationAction;
import app.ui.widgets.FormComponentsKt;

public final class ZalraNexContent implements Function2 {
    public final Function2 onChange;
    /**
     * Holds a Double; String.valueOf shows a null value as the text null.
     */
    public final a0_2 wortState;
    /**
     * Holds a ZalvezaCorrection or null; null leaves out the spacer and the second field.
     */
    public final a0_2 correctionState;

    public ZalraNexContent(Function2 function2, a0_2 wortState,
                                    a0_2 correctionState) {
        this.onChange = function2;
        this.wortState = wortState;
        this.correctionState = correctionState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Content is only skipped when the change flags allow it and the composer is skipping.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).x()) {
            String string = StringResources.getString(composer, R.string.wort_correction);
            String valueOf = String.valueOf((Double) wortState.getValue());
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Cached-callback group: the stored value is reused unless onChange changed or the
            // slot still holds the empty marker k_2.a; p(false) closes the group.
            composerImpl.T(1143248395);
            boolean changed = composerImpl.g(onChange);
            Object rememberedValue = composerImpl.H();
            if (changed || rememberedValue == k_2.a) {
                // Code 6 marks the wort field's action; the alcohol field uses 7.
                rememberedValue = new CalculationNavigationAction(onChange, 6);
                composerImpl.e0(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            composerImpl.p(false);
            FormComponentsKt.LabeledField(string, valueOf, function0, composerImpl, 0, 0);
            // Read on every run, so a correction that becomes null drops the second field the next
            // time this content runs.
            ZalvezaCorrection zalvezaCorrection = (ZalvezaCorrection) correctionState.getValue();
            if (zalvezaCorrection != null) {
                FormComponentsKt.Spacer(0, 1, null, composerImpl);
                String string2 = StringResources.getString(composerImpl, R.string.alcohol_correction);
                String string3 = StringResources.getString(composerImpl, ZalvezaCorrectionResourcesKt.getShortTitle(zalvezaCorrection));
                composerImpl.T(-1477777899);
                boolean changed2 = composerImpl.g(onChange);
                Object rememberedValue2 = composerImpl.H();
                if (changed2 || rememberedValue2 == k_2.a) {
                    rememberedValue2 = new CalculationNavigationAction(onChange, 7);
                    composerImpl.e0(rememberedValue2);
                }
                Function0 function02 = (Function0) rememberedValue2;
                composerImpl.p(false);
                FormComponentsKt.LabeledField(string2, string3, function02, composerImpl, 0, 0);
            }
        } else {
            ((ComposerImpl) composer).N();
        }
        return Unit.INSTANCE;
    }
}
