/*
 * Packs many unrelated composable calls into one restartable two-argument lambda. The kind fixed
 * at construction picks which composable invoke calls, and receiver and argument are cast to that
 * composable's parameter types. The constructor only stores values, so every type check happens
 * when invoke runs. Most branches rerun their composable with the composer Compose passes in and
 * the stored flags with bit 0 set, then return Hb.B_2.a. Four branches instead hand the whole call
 * to a helper and return its result.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.archive.ArchivedProjectsScreenKt;
import app.batch.AddBatchViewModel;
import app.batch.ProjectEditScreenKt;
import app.bluetooth.collectors.ReadingUnitsScreensKt;
import app.brewing.project.LogEntry;
import app.brewing.project.ProjectData;
import app.brewing.project.RecipeWithData;
import app.calculations.navigation.SettingsScreenKt;
import app.calculations.navigation.SettingsViewModel;
import app.compose.support.BottomSheetContent;
import app.contactsupport.ContactSupportComposables;
import app.customtype.HasViewModel;
import app.customtype.RecordingScreenComposables;
import app.customtype.SettingsSections;
import app.devices.add.InstrumentConnectPages;
import app.drarotia.DraroTiaEntry;
import app.drarotia.DraroTiaViewModel;
import app.fermentation.temperature.TemperatureViewModel;
import app.fermentation.temperature.WineStandardFermentationScreenKt;
import app.helpers.CommonUtils;
import app.logs.LogViewModel;
import app.logs.LogsScreenKt;
import app.main.MainScreen;
import app.main.state.MainScreenState;
import app.maincontent.MainContent;
import app.maincontent.state.MainContentState;
import app.project.viewmodel.InstrumentScreens;
import app.project.viewmodel.InstrumentViewModel;
import app.recipe.edit.AddRecipeViewModel;
import app.recipe.edit.RecipeEditComposables;
import app.recording.ProjectViewModel;
import app.screen.wort.SmartRefScreenKt;
import app.screen.wort.SmartRefViewModel;
import app.ui.lambdas.ReadingsUnitScreenKt;
import app.ui.logentry.LogEntryComposables;
import app.ui.style.StyleDetailComposables;
import about.AboutScreenKt;
import about.AboutViewModel;
import com.jalrezo.masterapp.data.model.local.Style;
import com.jalrezo.masterapp.enums.JalreZoApp;
import com.jalrezo.masterapp.enums.ColorUnit;
import com.jalrezo.masterapp.enums.InstrumentConnectionState;
import com.jalrezo.masterapp.enums.InstrumentType;
import com.jalrezo.masterapp.onboarding.OnboardingFragment;
import com.jalrezo.masterapp.projects.archive.ArchivedProjectsViewModel;
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;
import com.jalrezo.masterapp.projects.recordings.composables.RecordingsScreenComposable;
import com.jalrezo.masterapp.recipes.detail.RecipeDetailFragment;
import com.jalrezo.masterapp.settings.displayunitssettings.readingunit.model.ReadingsUnitViewModel;
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit;

import java.util.List;

public final class MixedComposableLambda implements Ub.n_2 {
	
	/**
	 * Selects one of 30 branches in invoke. Values 0 to 28 each have a case, and any other value,
	 * negative ones included, runs the SmartRefScreen default.
	 */
	public final int kind;
	
	/**
	 * First value handed to the composable. Its cast type depends on kind, for example
	 * LogViewModel for 10 or BatchDetailFragment for 14, and a mismatch throws ClassCastException
	 * when invoke runs, not at construction.
	 */
	public final Object receiver;
    /**
     * Second value, also cast per kind: a List for 5, a String for 20 to 22, a MainScreenState for
     * 27.
     */
    public final Object argument;
    /**
     * Compose change bits captured when the lambda was built. Most branches OR in bit 0 before
     * passing them on, while kinds 4, 17, 20 and 21 forward them unmodified to their helpers.
     */
    public final int flags;
    
    /**
     * arg1 becomes receiver and arg2 becomes argument, and kind is not checked against them. A
     * wrong pairing of kind and argument types therefore shows up only on the first invoke.
     */
    public MixedComposableLambda(final Object arg1, final Object arg2, final int flags, final int kind) {
		this.kind = kind;
		
        this.receiver = arg1;
        this.argument = arg2;
        this.flags = flags;
    }
    
    @Override
    public final Object invoke(final Object $composer, final Object $changed) {
		// In the inline cases the change value is cast to Integer and then only touched by
		// intValue or getClass. A non-Integer throws ClassCastException and null throws
		// NullPointerException, but the number itself is never used; the stored flags take its
		// place.
		switch (kind) {
			case 0: {
				final Composer validUpTo = (Composer) $composer;
				((Integer) $changed).intValue();
				// updateChangedFlags(flags | 0x1): stored flags 0x10 are updated as 0x11. Bit 0
				// marks a forced call, so the composable runs again instead of being skipped.
				final int $composer2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				PaywallScreens.showProductItem((PremiumProductPickerItemState) receiver, (Ub.k_2) argument, validUpTo, $composer2);
				return Hb.B_2.a;
			}
			case 1: {
				final Composer validUpTo = (Composer) $composer;
				((Integer) $changed).intValue();
				final int $composer2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				ReadingUnitsScreensKt.ReadingUnitsScreen((app.model.units.SettingsViewModel) receiver, (Ub.a_2) argument, validUpTo, $composer2);
				return Hb.B_2.a;
			}
			case 2: {
				final Composer $composer2 = (Composer) $composer;
				((Integer) $changed).getClass();
				final int $composer3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				((OnboardingFragment) receiver).composeAppList((H0.t_2) argument, $composer2, $composer3);
				return Hb.B_2.a;
			}
			case 3: {
				final Composer $composer2 = (Composer) $composer;
				((Integer) $changed).intValue();
				final int $composer3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				((OnboardingFragment) receiver).composeAppItem((JalreZoApp) argument, $composer2, $composer3);
				return Hb.B_2.a;
			}
			case 4: {
				// Delegates the whole call. The helper gets the raw composer and change value plus
				// this.flags without bit 0 set, and whatever it returns is returned unchanged.
				return ReadingsUnitScreenKt.updateReadingsUnitScreen((ReadingsUnitViewModel) receiver, (Ub.a_2) argument, this.flags, (Composer) $composer, (Integer) $changed);
			}
			case 5: {
				final Composer validUpTo = (Composer) $composer;
				((Integer) $changed).getClass();
				final int $composer2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				// Receiver and argument keep their stored order here. The List argument is an
				// unchecked cast, so its element type is not verified at this point.
				BottomSheetContent.showObserverList((F0.x_2) receiver, (List) argument, (Composer) validUpTo, $composer2);
				return Hb.B_2.a;
			}
			case 6: {
				final Composer $composer2 = (Composer) $composer;
				((Integer) $changed).getClass();
				final int $composer3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				CommonUtils.bindViewModel((E0.j_2) receiver, (C0.g_2) argument, $composer2, $composer3);
				return Hb.B_2.a;
			}
			case 7: {
				final Composer validUpTo = (Composer) $composer;
				((Integer) $changed).intValue();
				final int $composer2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				ProjectEditScreenKt.BarcodeInputRow((AddBatchViewModel) receiver, (Ub.a_2) argument, validUpTo, $composer2);
				return Hb.B_2.a;
			}
			case 8: {
				final Composer validUpTo = (Composer) $composer;
				((Integer) $changed).intValue();
				final int $composer2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				StyleDetailComposables.StyleValueRanges((Style) receiver, (ColorUnit) argument, (Composer) validUpTo, $composer2);
				return Hb.B_2.a;
			}
			case 9: {
				final Composer validUpTo = (Composer) $composer;
				((Integer) $changed).intValue();
				final int $composer2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				ContactSupportComposables.RequestDescriptionHeader((androidx.compose.runtime.a0_2) receiver, (Ub.a_2) argument, validUpTo, $composer2);
				return Hb.B_2.a;
			}
			case 10: {
				final Composer validUpTo = (Composer) $composer;
				((Integer) $changed).getClass();
				final int $composer2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				LogsScreenKt.LogsScreen((LogViewModel) receiver, (Ub.a_2) argument, validUpTo, $composer2);
				return Hb.B_2.a;
			}
			case 11: {
				final Composer validUpTo = (Composer) $composer;
				((Integer) $changed).getClass();
				final int $composer2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				LogEntryComposables.showLogEntry((LogEntry) receiver, (H0.t_2) argument, validUpTo, $composer2);
				return Hb.B_2.a;
			}
			case 12: {
				final Composer validUpTo = (Composer) $composer;
				((Integer) $changed).getClass();
				final int $composer2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				ArchivedProjectsScreenKt.ArchivedProjectsScreen((ArchivedProjectsViewModel) receiver, (Ub.a_2) argument, validUpTo, $composer2);
				return Hb.B_2.a;
			}
			case 13: {
				final Composer validUpTo = (Composer) $composer;
				((Integer) $changed).intValue();
				final int $composer2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				// The argument is itself a lambda of the same interface this class implements, so
				// these wrappers can be nested inside one another.
				CommonUtils.RecordingPicker((ReadingsUnit) receiver, (Ub.n_2) argument, validUpTo, $composer2);
				return Hb.B_2.a;
			}
			case 14: {
				final Composer validUpTo = (Composer) $composer;
				((Integer) $changed).intValue();
				final int serialVersionUID = BatchDetailFragment.DEFAULT_VALUE;
				final int $composer2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				((BatchDetailFragment) receiver).recipeSection((RecipeWithData) argument, (Composer) validUpTo, $composer2);
				return Hb.B_2.a;
			}
			case 15: {
				final Composer validUpTo = (Composer) $composer;
				((Integer) $changed).getClass();
				final int $composer2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				DraroTiaEntry.DraroTiaDialog((DraroTiaViewModel) receiver, (Ub.a_2) argument, (Composer) validUpTo, $composer2);
				return Hb.B_2.a;
			}
			case 16: {
				final Composer validUpTo = (Composer) $composer;
				((Integer) $changed).intValue();
				final int $composer2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				SettingsSections.MeasurementCard((HasViewModel) receiver, (ProjectData) argument, validUpTo, $composer2);
				return Hb.B_2.a;
			}
			case 17: {
				// Kind 17 delegates in the same way as kind 4, passing an Ub.o_2 argument, the
				// stored flags without bit 0, and the raw composer and change value.
				return RecordingScreenComposables.invokeRecordingScreenContainer((ProjectViewModel) receiver, (Ub.o_2) argument, this.flags, (Composer) $composer, (Integer) $changed);
			}
			case 18: {
				final Composer validUpTo = (Composer) $composer;
				((Integer) $changed).intValue();
				final int $composer2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				InstrumentConnectPages.InstrumentConnectPage((InstrumentType) receiver, (Ub.a_2) argument, validUpTo, $composer2);
				return Hb.B_2.a;
			}
			case 19: {
				final Composer validUpTo = (Composer) $composer;
				((Integer) $changed).intValue();
				final int $composer2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				RecipeEditComposables.RecipeNameCard((AddRecipeViewModel) receiver, (Ub.a_2) argument, validUpTo, $composer2);
				return Hb.B_2.a;
			}
			case 20: {
				// Kinds 20 and 21 also delegate whole and return the helper's result. Here the
				// receiver is a lambda of this class's interface and the argument is a String.
				return RecordingsScreenComposable.showRecordingsTitle((Ub.n_2) receiver, (String) argument, this.flags, (Composer) $composer, (Integer) $changed);
			}
			case 21: {
				// This static helper takes the RecipeDetailFragment receiver as its first
				// parameter rather than being called on it, unlike the instance calls in kinds 2,
				// 3 and 14.
				return RecipeDetailFragment.updateTextHeading((RecipeDetailFragment) receiver, (String) argument, this.flags, (Composer) $composer, (Integer) $changed);
			}
			case 22: {
				final Composer validUpTo = (Composer) $composer;
				((Integer) $changed).intValue();
				final int $composer2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				// The receiver here is the InstrumentConnectionState and the String is the
				// argument, the reverse of the lambda-and-String order in kind 20.
				InstrumentScreens.ConnectionStateText((InstrumentConnectionState) receiver, (String) argument, validUpTo, $composer2);
				return Hb.B_2.a;
			}
			case 23: {
				final Composer validUpTo = (Composer) $composer;
				((Integer) $changed).getClass();
				final int $composer2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				InstrumentScreens.InstrumentScreen((InstrumentViewModel) receiver, (Ub.a_2) argument, validUpTo, $composer2);
				return Hb.B_2.a;
			}
			case 24: {
				final Composer validUpTo = (Composer) $composer;
				((Integer) $changed).getClass();
				final int $composer2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				AboutScreenKt.AboutScreen((AboutViewModel) receiver, (Ub.a_2) argument, validUpTo, $composer2);
				return Hb.B_2.a;
			}
			case 25: {
				final Composer validUpTo = (Composer) $composer;
				((Integer) $changed).getClass();
				final int $composer2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				WineStandardFermentationScreenKt.WineStandardScreen((TemperatureViewModel) receiver, (Ub.a_2) argument, validUpTo, $composer2);
				return Hb.B_2.a;
			}
			case 26: {
				final Composer validUpTo = (Composer) $composer;
				((Integer) $changed).getClass();
				final int $composer2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				// Kinds 26 to 28 and the default each take a lambda of this class's interface: as
				// the argument for 26, and as the receiver for 27, 28 and the default.
				SettingsScreenKt.SettingsScreen((SettingsViewModel) receiver, (Ub.n_2) argument, validUpTo, $composer2);
				return Hb.B_2.a;
			}
			case 27: {
				final Composer validUpTo = (Composer) $composer;
				((Integer) $changed).getClass();
				final int $composer2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				MainScreen.showMainScreen((Ub.n_2) receiver, (MainScreenState) argument, (Composer) validUpTo, $composer2);
				return Hb.B_2.a;
			}
			case 28: {
				final Composer validUpTo = (Composer) $composer;
				((Integer) $changed).getClass();
				final int $composer2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				MainContent.showMain((Ub.n_2) receiver, (MainContentState) argument, validUpTo, $composer2);
				return Hb.B_2.a;
			}
			default: {
				final Composer validUpTo = (Composer) $composer;
				((Integer) $changed).getClass();
				final int $composer2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				// Reached for any kind outside 0 to 28. The receiver is the lambda and the
				// argument the SmartRefViewModel, the reverse of cases such as 10 or 24, which put
				// the view model first.
				SmartRefScreenKt.SmartRefScreen((Ub.n_2) receiver, (SmartRefViewModel) argument, (Composer) validUpTo, $composer2);
				return Hb.B_2.a;
			}
		}
    }
}
