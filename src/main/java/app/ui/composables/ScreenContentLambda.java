/*
 * Bundles two objects and two int masks for one of seven composable calls, and dispatches on
 * classId when invoked with a Composer and an int. What $paddingValues and $pageCount must hold
 * depends on the case, and each is cast there, so a wrong pairing fails with ClassCastException at
 * invoke time. Most cases convert $$changed | 1 into flags, pass $$default as a trailing int and
 * return Unit. Case 1 swaps the roles of the two ints, and case 3 forwards the raw p2 int and
 * returns its target's result.
 */
package app.ui.composables;

import Hb.Unit;
import Ub.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w0_2;
import app.bottomsheet.BottomSheetHostKt;
import app.brewing.project.RecipeWithData;
import app.feed2.Feed2;
import app.measurement.MeasurementItem;
import app.onboarding2.OnboardingScreenKt;
import app.settings2.DrawableResources;
import app.ui.widgets.MeasurementItemCardKt;
import com.jalrezo.masterapp.enums.JalreZoApp;
import com.jalrezo.masterapp.projects.recordings.composables.RecordingsFilterComposablesKt;

import java.util.ArrayList;

public final class ScreenContentLambda implements Function2 {
    // Selects which composable this lambda renders.
    public final int $r8$classId;
    public final int $$changed;
    /**
     * Holds a JalreZoApp, String, RecipeWithData, Ub.a_2, MeasurementItem, ArrayList or Feed2,
     * depending on classId.
     */
    public final Object $paddingValues;
    /**
     * Holds an H0.t_2, Ub.a_2 or Ub.k_2, depending on classId.
     */
    public final Object $pageCount;
    /**
     * Trailing int for most targets. In case 1 it is the mask that is ORed with 1 instead.
     */
    public final int $$default;

    /**
     * Fixes classId at 1, so these arguments always reach OnboardingScreen, with the String and
     * Ub.a_2 as its first two arguments.
     */
    public ScreenContentLambda(int changed, int defaults, Ub.a_2 pageCount, String paddingValues) {
        this.$r8$classId = 1;
        this.$$changed = changed;
        this.$paddingValues = paddingValues;
        this.$pageCount = pageCount;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$r8$classId) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int changedFlags = w0_2.updateChangedFlags(this.$$changed | 1);
                AppPromotionKt.AppPromotionCard((JalreZoApp) this.$paddingValues, (H0.t_2) this.$pageCount, composer, changedFlags, this.$$default);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // Unlike the other cases, the mask here is $$default, and $$changed is passed
                // plain. With defaults 0 the mask becomes 0 | 1 = 1 before conversion.
                int changedFlags = w0_2.updateChangedFlags(this.$$default | 1);
                OnboardingScreenKt.OnboardingScreen((String) this.$paddingValues, (Ub.a_2) this.$pageCount, this.$$changed, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int changedFlags = w0_2.updateChangedFlags(this.$$changed | 1);
                BottomSheetHostKt.showSheet((RecipeWithData) this.$paddingValues, (Ub.k_2) this.$pageCount, composer, changedFlags, this.$$default);
                return Unit.INSTANCE;
            }
            // The p2 int is passed straight through rather than discarded. Both stored ints go
            // unmodified, with the H0.t_2 first and the Ub.a_2 second.
            case 3: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                return RecordingsFilterComposablesKt.resetButtonContent((H0.t_2) this.$pageCount, (Ub.a_2) this.$paddingValues, this.$$changed, this.$$default, composer, changed);
            }
            case 4: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int changedFlags = w0_2.updateChangedFlags(this.$$changed | 1);
                MeasurementItemCardKt.showItem((MeasurementItem) this.$paddingValues, (Ub.a_2) this.$pageCount, composer, changedFlags, this.$$default);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int changedFlags = w0_2.updateChangedFlags(this.$$changed | 1);
                // The list must be an ArrayList; another List type would fail this cast.
                ArrayList arrayList = (ArrayList) this.$paddingValues;
                DrawableResources.renderItems((H0.t_2) this.$pageCount, arrayList, composer, changedFlags, this.$$default);
                return Unit.INSTANCE;
            }
            // Any classId other than 0 to 5 renders a Feed2 item with an Ub.a_2.
            default: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int changedFlags = w0_2.updateChangedFlags(this.$$changed | 1);
                DrawableResources.renderFeed((Feed2) this.$paddingValues, (Ub.a_2) this.$pageCount, composer, changedFlags, this.$$default);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Overload typed for call sites whose second object is an H0.t_2; it stores the same fields as
     * the generic constructor.
     */
    public ScreenContentLambda(H0.t_2 pageCount, Object paddingValues, int changed, int defaults, int classId) {
        this.$r8$classId = classId;
        this.$pageCount = pageCount;
        this.$paddingValues = paddingValues;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    /**
     * Generic overload: the first object goes to $paddingValues and the second to $pageCount,
     * whatever the classId.
     */
    public ScreenContentLambda(Object paddingValues, Object pageCount, int changed, int defaults, int classId) {
        this.$r8$classId = classId;
        this.$paddingValues = paddingValues;
        this.$pageCount = pageCount;
        this.$$changed = changed;
        this.$$default = defaults;
    }
}
