/*
 * Composable body whose use is fixed by the constructor that ran. Variant 0 builds the
 * choose-project bottom sheet. It keeps three callbacks across calls and passes them to
 * BottomSheetContent.Content: a dismiss callback, a UnitScreenCallbacks over the extra state, and
 * an ActionLambda over the fragment and the selection. Variant 1 renders one energy-mode row. It
 * picks the label for the mode, marks the row selected when the shared state holds that mode, and
 * keeps a DispatchAction click handler for the help view model. Both variants skip all work when
 * the flags and composer allow it.
 */
package app.chooseproject;

import actions.ActionLambda;

import androidx.compose.runtime.W_2;
import androidx.compose.runtime.a0_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import app.common2.BeerEnergyMode;
import app.compose.support.BottomSheetContent;
import app.devices.add.DispatchAction;
import app.dispatch.MiscUtilsKt;
import app.ui.lambdas.UnitScreenCallbacks;
import app.ui.widgets.FormComponentsKt;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.projects.chooseproject.ChooseProjectFragment;

import functions.Function0;
import functions.Function2;

import help.HelpViewModel;

import kotlin.NoWhenBranchMatchedException;

import lang.Unit;

import alreno.StringResources;

public final class ProjectPickerComposable implements Function2 {
    /**
     * Holds the a0_2 state for variant 0 and the HelpViewModel for variant 1; each branch casts it
     * back to its own type.
     */
    public final Object extra;
    public final a0_2 selectedState;
    public final int variant;
    /**
     * Holds the fragment for variant 0 and the BeerEnergyMode for variant 1.
     */
    public final Object target;

    public ProjectPickerComposable(ChooseProjectFragment target, a0_2 selectedState, a0_2 extra) {
        this.variant = 0;
        this.target = target;
        this.selectedState = selectedState;
        this.extra = extra;
    }

    public ProjectPickerComposable(BeerEnergyMode target, HelpViewModel extra, a0_2 selectedState) {
        this.variant = 1;
        this.target = target;
        this.extra = extra;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        int i2 = 0;
        switch (this.variant) {
            case 0:
                l_2 $composer = (l_2) obj;
                o_2 composerImpl;
                // Skip recomposition when nothing changed.
                if ((3 & ((Number) obj2).intValue()) == 2 && (composerImpl = (o_2) $composer).x()) {
                    composerImpl.N();
                    unit = Unit.INSTANCE;
                } else {
                    o_2 $composer2 = (o_2) $composer;
                    $composer2.T(1801282325);
                    ChooseProjectFragment fragment = (ChooseProjectFragment) this.target;
                    boolean invalid$iv = $composer2.i(fragment);
                    Object it = $composer2.H();
                    W_2 obj3 = k_2.a;
                    // The dismiss callback is rebuilt when i(fragment) reports true or when the
                    // value from H() is k_2.a. Otherwise the earlier instance is reused.
                    if (invalid$iv || it == obj3) {
                        Object value$iv$iv2 = new ChooseProjectCallback(fragment, 0);
                        $composer2.e0(value$iv$iv2);
                        it = value$iv$iv2;
                    }
                    Function0 onTap = (Function0) it;
                    Object rememberedValue$iv = MiscUtilsKt.rememberedValue($composer2, false, 1801285387);
                    // No key is checked here, so this callback is created only when the value read
                    // back is k_2.a. A later change to extra does not replace it.
                    if (rememberedValue$iv == obj3) {
                        Object value$iv$iv3 = new UnitScreenCallbacks((a0_2) this.extra, 18);
                        $composer2.e0(value$iv$iv3);
                        rememberedValue$iv = value$iv$iv3;
                    }
                    Function0 onOpenChange = (Function0) rememberedValue$iv;
                    $composer2.p(false);
                    $composer2.T(1801289741);
                    a0_2 selected = this.selectedState;
                    // The non-short-circuit | runs both checks every time. A change in either the
                    // selection state or the fragment rebuilds the callback.
                    boolean invalid$iv2 = $composer2.g(selected) | $composer2.i(fragment);
                    Object it2 = $composer2.H();
                    if (invalid$iv2 || it2 == obj3) {
                        Object value$iv$iv4 = new ActionLambda(18, fragment, selected);
                        $composer2.e0(value$iv$iv4);
                        it2 = value$iv$iv4;
                    }
                    Function0 onProjectSelected = (Function0) it2;
                    $composer2.p(false);
                    BottomSheetContent.Content(onTap, onOpenChange, onProjectSelected, $composer2, 48);
                    unit = Unit.INSTANCE;
                }
                return unit;
            default:
                l_2 $composer3 = (l_2) obj;
                o_2 composerImpl3;
                if ((3 & ((Number) obj2).intValue()) == 2 && (composerImpl3 = (o_2) $composer3).x()) {
                    composerImpl3.N();
                    unit = Unit.INSTANCE;
                } else {
                    BeerEnergyMode beerEnergyMode = (BeerEnergyMode) this.target;
                    // The mode is mapped to a label by ordinal: 0 gives energy_oxford_long and 1
                    // gives energy_mebak. Any other ordinal throws NoWhenBranchMatchedException,
                    // so a new enum constant needs a case here.
                    switch (beerEnergyMode.ordinal()) {
                        case 0:
                            i2 = R.string.energy_oxford_long;
                            break;
                        case 1:
                            i2 = R.string.energy_mebak;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    String w = StringResources.getString($composer3, i2);
                    // Uses reference equality on the enum: the row is marked selected only when
                    // the state holds this same mode.
                    boolean z = ((BeerEnergyMode) this.selectedState.getValue()) == beerEnergyMode;
                    o_2 $composer4 = (o_2) $composer3;
                    $composer4.T(786960093);
                    HelpViewModel helpViewModel = (HelpViewModel) this.extra;
                    // The handler is rebuilt when either the view model or the mode check reports
                    // true, and DispatchAction receives 12 along with both values.
                    boolean invalid$iv3 = $composer4.i(helpViewModel) | $composer4.g(beerEnergyMode);
                    Object it3 = $composer4.H();
                    if (invalid$iv3 || it3 == k_2.a) {
                        Object value$iv$iv5 = new DispatchAction(12, helpViewModel, beerEnergyMode);
                        $composer4.e0(value$iv$iv5);
                        it3 = value$iv$iv5;
                    }
                    Function0 onClick = (Function0) it3;
                    $composer4.p(false);
                    FormComponentsKt.EmphasisText(w, z, onClick, $composer4, 0);
                    unit = Unit.INSTANCE;
                }
                return unit;
        }
    }
}
