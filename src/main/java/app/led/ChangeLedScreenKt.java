/*
 * Renders the LED-intensity screen in Compose. It uses the LedViewModel that was passed in, or
 * fetches one from the current ViewModelStoreOwner, then collects the view model's state and
 * effect streams. Two keyed side effects run next to the UI: one starts the initial intensity
 * read, and the other reports effects through a snackbar host state using the Android Context.
 * R2_2.a receives the content with the screen background colour, the caller's modifier and a
 * lambda that carries the view model, source and state.
 */
package app.led;

import Ub.n_2;

import W9.y_2;

import android.content.Context;

import androidx.compose.runtime.a0_2;
import androidx.compose.runtime.b1_2;
import androidx.compose.runtime.o_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.B_2;
import androidx.lifecycle.F0_2;

import app.pelbera.correction.ComposeLambdaWrapper;
import app.projects.styles.ComposeContentLambda;

import bc.J_2;

import c0.u0_2;

import com.jalrezo.masterapp.R;

import r0.R2_2;
import r0.x3_2;

public abstract class ChangeLedScreenKt {
    public static final void ChangeLedScreen(LedViewModel viewModel, u0_2 modifier, String source, androidx.compose.runtime.l_2 composer, int changed) {
        int dirty;
        int resolvedDirty;
        LedViewModel ledViewModel;
        o_2 composerImpl = (o_2) composer;
        composerImpl.V(-290177056);
        if ((changed & 6) == 0) {
            dirty = changed | 2;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.g(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.g(source) ? 256 : 128;
        }
        // Skipping happens only when all three parameters read as unchanged and the composer
        // allows it. With no change info, dirty = 2|16|128 = 146, and 146 & 147 == 146, so the
        // call skips. A changed modifier gives 2|32|128 = 162, and 162 & 147 = 130, which forces
        // recomposition.
        if ((dirty & 147) == 146 && composerImpl.x()) {
            composerImpl.N();
            ledViewModel = viewModel;
        } else {
            composerImpl.P();
            // If bit 1 is clear or composer.w() is true, a view model is fetched from the owner;
            // otherwise the passed instance is kept.
            if ((changed & 1) == 0 || composerImpl.w()) {
                composerImpl.U(1890788296);
                F0_2 owner = H2.a_2.a(composerImpl);
                // Composition fails here when there is no ViewModelStoreOwner, because the view
                // model cannot be scoped without one.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                qb.f_2 factory = y_2.l(owner, composerImpl);
                composerImpl.U(1729797275);
                // Owners that implement B_2 supply their own creation extras; any other owner
                // falls back to G2.a_2.b.
                G2.c_2 defaultViewModelCreationExtras = owner instanceof B_2 ? ((B_2) owner).getDefaultViewModelCreationExtras() : G2.a_2.b;
                ledViewModel = (LedViewModel) Y0.c_2.B(LedViewModel.class, owner, factory, defaultViewModelCreationExtras, composerImpl);
                composerImpl.p(false);
                composerImpl.p(false);
                // Masking with -15 clears bits 2, 4 and 8, which drops the viewModel flags before
                // the later checks.
                resolvedDirty = dirty & (-15);
            } else {
                composerImpl.N();
                resolvedDirty = dirty & (-15);
                ledViewModel = viewModel;
            }
            composerImpl.q();
            a0_2 collectedState = J_2.h(ledViewModel.getState(), composerImpl);
            pd.i_2 effect = hb.b_2.G(ledViewModel.getEffect(), composerImpl);
            x3_2 snackbarHostState = new x3_2();
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            composerImpl.T(-1897859330);
            // The load block is rebuilt when the view model instance differs or when source's bits
            // read 256; otherwise the remembered block is reused.
            boolean initialLoadChanged = composerImpl.i(ledViewModel) | ((resolvedDirty & 896) == 256);
            Object initialLoad = composerImpl.H();
            if (initialLoadChanged || initialLoad == androidx.compose.runtime.k_2.a) {
                initialLoad = new InitialLoadCoroutine(ledViewModel, source, null);
                composerImpl.e0(initialLoad);
            }
            n_2 initialLoadBlock = (n_2) initialLoad;
            composerImpl.p(false);
            // The effect is keyed on source, so a new source restarts the initial load.
            androidx.compose.runtime.b_2.f(initialLoadBlock, composerImpl, source);
            composerImpl.T(-1897856272);
            boolean effectChanged = composerImpl.i(effect) | composerImpl.g(snackbarHostState) | composerImpl.i(context);
            Object effectCollector = composerImpl.H();
            if (effectChanged || effectCollector == androidx.compose.runtime.k_2.a) {
                effectCollector = new ErrorCollectorJob(null, context, effect, snackbarHostState);
                composerImpl.e0(effectCollector);
            }
            n_2 effectBlock = (n_2) effectCollector;
            composerImpl.p(false);
            androidx.compose.runtime.b_2.f(effectBlock, composerImpl, effect);
            // Shifting left by 21 moves the modifier's change bits into the mask 234881024; for
            // example, 32 becomes 67108864.
            R2_2.a(null, null, null, null, null, 0, h6.c_2.b(composerImpl, R.color.backgroundScreen), 0L, modifier, C0.o_2.d(-2030031951, new ComposeContentLambda(ledViewModel, source, collectedState, 7), composerImpl), composerImpl, ((resolvedDirty << 21) & 234881024) | 805306368, 191);
        }
        // When a restart scope exists, it re-invokes ChangeLedScreen with the same three arguments
        // and the original changed flags.
        b1_2 scope = composerImpl.r();
        if (scope != null) {
            scope.updateScope(new ComposeLambdaWrapper(changed, 13, ledViewModel, modifier, source));
        }
    }
}
