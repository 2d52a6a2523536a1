/*
 * Composable wrapper that calls DiagnosisSuccessAlertChanged.SettingsScreen again with the view
 * model, colours and nine callbacks it captured. It does not use the mask given to invoke, beyond
 * casting it to Integer. Two flag words travel with it: the changed flags, ORed with 1, and the
 * dirty flags. Each is run through w0_2.updateChangedFlags before the call.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final int $$changed;
    /**
     * Second flag word, forwarded without the OR, so it reaches SettingsScreen only in the form
     * updateChangedFlags returns.
     */
    public final int $$dirty;
    public final c0.u0_2 $colors;
    public final Function0 $onBack;
    public final Function0 $onClose;
    public final Function0 $onHelp;
    public final Function1 $onReboot;
    public final Function0 $onReset;
    public final Function0 $onSave;
    public final Function1 $onSheetSelect;
    public final Function0 $onShare;
    public final Function0 $onToggle;
    public final SettingsViewModel $viewModel;

    public ScreenLambda(SettingsViewModel settingsViewModel, c0.u0_2 colors, Function0 onBack, Function0 onSave, Function0 onReset, Function0 onToggle, Function0 onShare, Function0 onHelp, Function1 onReboot, Function0 onClose, Function1 onSheetSelect, int changed, int dirty) {
        this.$viewModel = settingsViewModel;
        this.$colors = colors;
        this.$onBack = onBack;
        this.$onSave = onSave;
        this.$onReset = onReset;
        this.$onToggle = onToggle;
        this.$onShare = onShare;
        this.$onHelp = onHelp;
        this.$onReboot = onReboot;
        this.$onClose = onClose;
        this.$onSheetSelect = onSheetSelect;
        this.$$changed = changed;
        this.$$dirty = dirty;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        ((Integer) changedArg).getClass();
        // Only the changed word gets bit 0 forced: a captured 4 becomes 5, while a captured dirty
        // value of 4 stays 4 before updating.
        int changedFlags = w0_2.updateChangedFlags(this.$$changed | 1);
        int dirtyFlags = w0_2.updateChangedFlags(this.$$dirty);
        DiagnosisSuccessAlertChanged.SettingsScreen(this.$viewModel, this.$colors, this.$onBack, this.$onSave, this.$onReset, this.$onToggle, this.$onShare, this.$onHelp, this.$onReboot, this.$onClose, this.$onSheetSelect, composer, changedFlags, dirtyFlags);
        return Unit.INSTANCE;
    }
}
