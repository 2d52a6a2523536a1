/*
 * Renders the DrareFen settings screen as a composable. It takes or resolves a
 * ChangeDrareFenViewModel, collects its state and effect flows, and keeps a SnackbarHostState
 * across recompositions. A ViewModelLaunchEffect rebuilt for each screenId starts loading, and a
 * CollectErrorsContinuation feeds the effect flow to the snackbar along with the current Context.
 * ScreenScaffold then draws a content lambda that receives the view model, screenId and collected
 * state, and the same arguments are passed in a ComposeLambdaWrapper to the scope that
 * composer.r() returns.
 */
package app.drarefen;

import functions.Function2;

import crash.CrashLogger;

import android.content.Context;

import androidx.compose.runtime.W_2;
import androidx.compose.runtime.a0_2;
import androidx.compose.runtime.b1_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.B_2;
import androidx.lifecycle.F0_2;
import androidx.lifecycle.z0_2;

import app.reflect.model.ReadingCombiner;

import layout.LayoutModifier;

import com.jalrezo.masterapp.R;

import material.ScreenScaffold;
import material.SnackbarHostState;

import app.compose.viewmodel.ViewModelStoreProvider;

import factory.ViewModelFactory;

import extras.CreationExtrasEmpty;
import extras.ViewModelExtras;

import input.keys.RawValueDecoder;

import app.settings2.ComposeTextUtils;

import app.compose.ComposeUtils;

import app.projects.styles.ComposeContentLambda;

import app.pelbera.correction.ComposeLambdaWrapper;

import app.camera.utils.ViewBindings;

import app.flow.Flow2;

public abstract class DrareFenScreenKt {
   public static final void DrareFenScreen(ChangeDrareFenViewModel viewModel, LayoutModifier modifier, String screenId, l_2 composerArg, int changed) {
      o_2 composer = (o_2) composerArg;
      composer.V(-1669539084);
      int dirty;
      // Builds dirty from changed with one bit group per parameter. When changed has nothing for
      // viewModel, the value 2 is set. The modifier group gets 32 or 16 and the screenId group
      // gets 256 or 128, depending on what composer.g returns for each.
      if ((changed & 6) == 0) {
         dirty = changed | 2;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.g(modifier) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composer.g(screenId) ? 256 : 128;
      }

      ChangeDrareFenViewModel currentViewModel;
      // 0x93 masks bit 0 and the low bits of each group, and 146 (2 | 16 | 128) is the value when
      // every group took its fallback path with bit 0 clear. For example, changed = 0 with both g
      // calls false gives 146. Only then is composer.x() consulted.
      if ((dirty & 0x93) == 146 && composer.x()) {
         composer.N();
         currentViewModel = viewModel;
      } else {
         composer.P();
         int dirtyFlags;
         // The passed viewModel is kept only when bit 0 of changed is set and composer.w() is
         // false. Every other path replaces it with one from the store owner.
         if ((changed & 1) != 0 && !composer.w()) {
            composer.N();
            // Clearing 0xe drops the viewModel bit group, so the later masks see only the modifier
            // and screenId groups.
            dirtyFlags = dirty & ~0xe;
            currentViewModel = viewModel;
         } else {
            // Resolve the view model from the current ViewModelStoreOwner.
            composer.U(1890788296);
            F0_2 owner = ViewModelStoreProvider.getViewModelStoreOwner(composer);
            if (owner == null) {
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }

            ViewModelFactory factory = CrashLogger.createFactory(owner, composer);
            composer.U(1729797275);
            // Owners that implement B_2 supply their own default creation extras, and any other
            // owner falls back to the empty extras.
            ViewModelExtras extras = owner instanceof B_2 ? ((B_2) owner).getDefaultViewModelCreationExtras() : CreationExtrasEmpty.INSTANCE;
            z0_2 created = RawValueDecoder.getViewModel(ChangeDrareFenViewModel.class, owner, factory, extras, composer);
            composer.p(false);
            composer.p(false);
            currentViewModel = (ChangeDrareFenViewModel) created;
            dirtyFlags = dirty & ~0xe;
         }

         composer.q();
         a0_2 state = ReadingCombiner.collectAsState(currentViewModel.getState(), composer);
         Flow2 effects = ViewBindings.rememberFlow(currentViewModel.getEffect(), composer);
         Object snackbarValue = composer.H();
         if (snackbarValue == androidx.compose.runtime.k_2.a) {
            snackbarValue = new SnackbarHostState();
            composer.e0(snackbarValue);
         }

         SnackbarHostState snackbarHostState = (SnackbarHostState) snackbarValue;
         Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
         composer.T(-104579639);
         // The launch block is rebuilt when composer.i flags the view model or when the screenId
         // group equals 256. For example, dirtyFlags 0x100 gives (0x100 & 0x380) == 256, which is
         // true.
         boolean launchInvalid = composer.i(currentViewModel) | (dirtyFlags & 0x380) == 256;
         Object launchValue = composer.H();
         W_2 empty = androidx.compose.runtime.k_2.a;
         if (launchInvalid || launchValue == empty) {
            launchValue = new ViewModelLaunchEffect(currentViewModel, screenId, null);
            composer.e0(launchValue);
         }

         Function2 launchBlock = (Function2) launchValue;
         composer.p(false);
         androidx.compose.runtime.b_2.f(launchBlock, composer, screenId);
         composer.T(-104576746);
         boolean collectInvalid = composer.i(effects) | composer.g(snackbarHostState) | composer.i(context);
         Object collectValue = composer.H();
         if (collectInvalid || collectValue == empty) {
            collectValue = new CollectErrorsContinuation(null, context, effects, snackbarHostState);
            composer.e0(collectValue);
         }

         Function2 collectBlock = (Function2) collectValue;
         composer.p(false);
         androidx.compose.runtime.b_2.f(collectBlock, composer, effects);
         // Shifting left by 21 and masking with 0xe000000 moves the modifier group (0x70) into the
         // scaffold's flags. For example, 0x20 becomes 0x4000000.
         ScreenScaffold.show(null, null, null, null, null, 0, ComposeTextUtils.getThemeColor(composer, R.color.backgroundScreen), 0L, modifier,
                 ComposeUtils.rememberKeyed(1359123077, new ComposeContentLambda(currentViewModel, screenId, state, 8), composer), composer, dirtyFlags << 21 & 0xe000000 | 0x30000000, 191);
      }

      b1_2 scope = composer.r();
      if (scope != null) {
         scope.updateScope(new ComposeLambdaWrapper(changed, 14, currentViewModel, modifier, screenId));
      }
   }
}
