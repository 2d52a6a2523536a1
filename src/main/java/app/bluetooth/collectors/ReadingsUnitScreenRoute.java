/*
 * Renders the measurement-unit settings destination for the navigation host. After checking the
 * arguments, it obtains a ReadingsUnitViewModel through the current ViewModelStoreOwner and sets
 * the activity title. It then builds a back callback from the stored NavController and keeps it in
 * the composition. Both go to ReadingsUnitScreen, and the call returns Unit. Unlike the
 * display-units route, here the ViewModel is looked up before the title is set.
 */
package app.bluetooth.collectors;

import app.ui.navigation.NavController;

import app.logging.CrashLogger;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import com.jalrezo.masterapp.MainActivity;
import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.settings.displayunitssettings.displayunits.views.DisplayUnitsFragment;
import com.jalrezo.masterapp.settings.displayunitssettings.readingunit.model.ReadingsUnitViewModel;

import app.dispatch.MiscUtilsKt;
import app.animation.visible.AnimatedVisibilityScope;
import app.ui.navigation.BackStackEntry;
import app.compose.viewmodel.ViewModelStoreProvider;
import app.compose.factory.ViewModelFactory;
import app.compose.viewmodel.CreationExtras;
import app.compose.viewmodel.CreationExtrasEmpty;
import input.keys.RawValueDecoder;
import androidx.core.content.ContextCompat;
import app.ui.lambdas.ReadingsUnitScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ReadingsUnitScreenRoute implements Function4 {
    public final DisplayUnitsFragment fragment;
    public final Context context;
    /**
     * Despite its name, this is the NavController the back callback is built from; a different
     * controller on a later call produces a new callback.
     */
    public final NavController unitsRepository;

    public ReadingsUnitScreenRoute(DisplayUnitsFragment fragment, Context context, NavController unitsRepository) {
        this.fragment = fragment;
        this.context = context;
        this.unitsRepository = unitsRepository;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composerParam, Object flags) {
        AnimatedVisibilityScope animatedScope = (AnimatedVisibilityScope) scope;
        BackStackEntry backStackEntry = (BackStackEntry) entry;
        Composer composer = (Composer) composerParam;
        MiscUtilsKt.checkParams((Number) flags, animatedScope, "$this$composable", backStackEntry, "it");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.U(1890788296);
        ViewModelStoreOwner owner = ViewModelStoreProvider.getViewModelStoreOwner(composerImpl);
        // With no owner in the composition, no ViewModel can be looked up, so rendering stops here
        // with IllegalStateException.
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        ViewModelFactory factory = CrashLogger.createViewModelFactory(owner, composerImpl);
        composerImpl.U(1729797275);
        // An owner implementing HasDefaultViewModelProviderFactory passes on its own default
        // creation extras; any other owner gets the empty extras instance.
        CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtrasEmpty.INSTANCE;
        // Looks up the ReadingsUnitViewModel using the owner, factory and extras gathered above.
        ViewModel viewModel = RawValueDecoder.viewModel(ReadingsUnitViewModel.class, owner, factory, extras, composerImpl);
        composerImpl.p(false);
        composerImpl.p(false);
        ReadingsUnitViewModel readingsUnitViewModel = (ReadingsUnitViewModel) viewModel;
        int defaultIndex = DisplayUnitsFragment.defaultIndex;
        MainActivity activity = fragment.mainActivity();
        // When mainActivity() yields null, the title is left unchanged and rendering continues.
        if (activity != null) {
            activity.setTitle(ContextCompat.getString(context, R.string.settings_measurement_unit));
        }
        composerImpl.T(-1144115158);
        NavController navController = this.unitsRepository;
        boolean changed = composerImpl.i(navController);
        // The stored callback is replaced with a new ActionLambda (variant 1) only when i()
        // reports a changed NavController or the slot holds the k_2.a marker. Otherwise the
        // remembered callback object is passed on unchanged.
        Object value = composerImpl.H();
        if (changed || value == androidx.compose.runtime.k_2.a) {
            value = new ActionLambda(navController, 1);
            composerImpl.e0(value);
        }
        Function0 onBack = (Function0) value;
        composerImpl.p(false);
        ReadingsUnitScreenKt.ReadingsUnitScreen(readingsUnitViewModel, onBack, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
