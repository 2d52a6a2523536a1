/*
 * Renders the more-units destination. After checking the navigation arguments, it sets the host
 * activity title from the more_units string, then calls MoreUnitsScreen and returns Unit. This
 * route obtains no ViewModel and builds no back callback.
 */
package app.bluetooth.collectors;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.jalrezo.masterapp.MainActivity;
import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.settings.displayunitssettings.displayunits.views.DisplayUnitsFragment;

import app.dispatch.MiscUtilsKt;
import app.animation.visible.AnimatedVisibilityScope;
import app.ui.navigation.BackStackEntry;
import androidx.core.content.ContextCompat;
import app.ui.composables.MoreUnitsScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class MoreUnitsScreenRoute implements Function4 {
    public final DisplayUnitsFragment fragment;
    public final Context context;

    public MoreUnitsScreenRoute(DisplayUnitsFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composerParam, Object flags) {
        AnimatedVisibilityScope animatedScope = (AnimatedVisibilityScope) scope;
        BackStackEntry backStackEntry = (BackStackEntry) entry;
        Composer composer = (Composer) composerParam;
        MiscUtilsKt.checkParams((Number) flags, animatedScope, "$this$composable", backStackEntry, "it");
        int defaultIndex = DisplayUnitsFragment.defaultIndex;
        MainActivity activity = fragment.mainActivity();
        // A null activity skips the title change, but the screen below still renders.
        if (activity != null) {
            activity.setTitle(ContextCompat.getString(context, R.string.more_units));
        }
        // Only the composer and a zero changed-flags value are passed; the screen receives nothing
        // from the fragment or the back-stack entry.
        MoreUnitsScreenKt.MoreUnitsScreen(composer, 0);
        return Unit.INSTANCE;
    }
}
