/*
 * Renders the display-units settings destination when the navigation host calls it with an
 * animation scope, a back-stack entry, a composer and change flags. It first checks these
 * arguments and sets the host activity title. It then obtains a SettingsViewModel through the
 * current ViewModelStoreOwner and builds a back callback from the stored NavController, keeping
 * that callback in the composition. Both go to ReadingUnitsScreen, and the call returns Unit.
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

import app.dispatch.MiscUtilsKt;
import app.animation.visible.AnimatedVisibilityScope;
import app.ui.navigation.BackStackEntry;
import app.compose.viewmodel.ViewModelStoreProvider;
import app.compose.factory.ViewModelFactory;
import app.compose.viewmodel.CreationExtras;
import app.compose.viewmodel.CreationExtrasEmpty;
import app.model.units.SettingsViewModel;
import input.keys.RawValueDecoder;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class DisplayUnitsScreenRoute implements Function4 {
    public final DisplayUnitsFragment fragment;
    public final Context context;
    /**
     * Despite its name, this is the NavController the back callback is built from; a different
     * controller on a later call produces a new callback.
     */
    public final NavController unitsRepository;

    public DisplayUnitsScreenRoute(DisplayUnitsFragment fragment, Context context, NavController unitsRepository) {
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
        int defaultIndex = DisplayUnitsFragment.defaultIndex;
        MainActivity activity = fragment.mainActivity();
        // When mainActivity() yields null, the title update is skipped and rendering still goes
        // on.
        if (activity != null) {
            activity.setTitle(ContextCompat.getString(context, R.string.settings_display_units));
        }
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
        // Looks up the SettingsViewModel using the owner, factory and extras gathered above.
        ViewModel viewModel = RawValueDecoder.viewModel(SettingsViewModel.class, owner, factory, extras, composerImpl);
        composerImpl.p(false);
        composerImpl.p(false);
        SettingsViewModel settingsViewModel = (SettingsViewModel) viewModel;
        composerImpl.T(-1144133177);
        NavController navController = this.unitsRepository;
        boolean changed = composerImpl.i(navController);
        // H() returns the value remembered at this position. A new ActionLambda (variant 0) is
        // built and stored with e0 only when i() reports that the NavController changed or the
        // slot still holds the k_2.a marker. Otherwise the callback object stored earlier is
        // reused across recompositions.
        Object value = composerImpl.H();
        if (changed || value == androidx.compose.runtime.k_2.a) {
            value = new ActionLambda(navController, 0);
            composerImpl.e0(value);
        }
        Function0 onBack = (Function0) value;
        composerImpl.p(false);
        ReadingUnitsScreensKt.ReadingUnitsScreen(settingsViewModel, onBack, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
