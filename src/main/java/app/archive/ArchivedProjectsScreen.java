/*
 * Renders the archived-projects top bar as a Compose Function2 whose output depends on variant.
 * The default variant passes three things, together with TopBarStyle colours, to r0.A_2.b:
 * titleContent, a nested variant-0 instance, and an ArchivedProjectsContent built from the same
 * view model and state. Variant 0 remembers a DispatchLambda built from the view model, onBack and
 * state, then passes it with closeIcon to r0.y1_2.a. So an outer instance creates its close-button
 * child afresh on each run.
 */
package app.archive;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.a0_2;

import com.jalrezo.masterapp.projects.archive.ArchivedProjectsViewModel;

import app.ui.composables.DispatchLambda;
import app.ui.theme.TopBarStyle;

public final class ArchivedProjectsScreen implements Function2 {
    // 0 renders the close button, otherwise the whole top bar
    public final int variant;
    public final a0_2 state;
    public final ArchivedProjectsViewModel myViewModel;
    public final Function0 onBack;

    public ArchivedProjectsScreen(a0_2 state, ArchivedProjectsViewModel archivedProjectsViewModel, Function0 function0, int i) {
        this.variant = i;
        this.state = state;
        this.myViewModel = archivedProjectsViewModel;
        this.onBack = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object dispatchLambda;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Both branches share this skip rule: only flags whose low two bits are 2 (for
                // example 2 or 6) let a skipping composer jump to the group end.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                composerImpl2.T(1783398089);
                a0_2 currentState = this.state;
                boolean changed = composerImpl2.changed(currentState);
                ArchivedProjectsViewModel archivedProjectsViewModel = this.myViewModel;
                // The non-short-circuit | makes changed run for all three inputs on every pass.
                // Each input is therefore compared even after an earlier one has already reported
                // a change.
                boolean changedInstance = changed | composerImpl2.changedInstance(archivedProjectsViewModel);
                Function0 function0 = this.onBack;
                boolean changed2 = changedInstance | composerImpl2.changed(function0);
                Object rememberedValue = composerImpl2.rememberedValue();
                // A new DispatchLambda is built when any input changed or the remembered value is
                // k_2.a. Otherwise the stored one is reused, so the click handler keeps its
                // identity across passes.
                if (changed2 || rememberedValue == androidx.compose.runtime.k_2.a) {
                    dispatchLambda = new DispatchLambda(archivedProjectsViewModel, function0, currentState, 6);
                    composerImpl2.updateRememberedValue(dispatchLambda);
                } else {
                    dispatchLambda = rememberedValue;
                }
                composerImpl2.p(false);
                r0.y1_2.a((Function0) dispatchLambda, null, false, null, ArchivedProjectsComposables.closeIcon, composerImpl2, 196608, 30);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ArchivedProjectsViewModel archivedProjectsViewModel2 = this.myViewModel;
                a0_2 currentState2 = this.state;
                // The child gets variant 0 and the same state, view model and onBack. Its close
                // button therefore acts on the same objects this bar shows.
                r0.A_2.b(ArchivedProjectsComposables.titleContent, null, C0.o_2.d(-2144499402, new ArchivedProjectsScreen(currentState2, archivedProjectsViewModel2, this.onBack, 0), composer2), C0.o_2.d(-265440339, new ArchivedProjectsContent(archivedProjectsViewModel2, currentState2), composer2), 0.0f, null, TopBarStyle.colors(composer2), composer2, 3462, 178);
                return Unit.INSTANCE;
        }
    }
}
