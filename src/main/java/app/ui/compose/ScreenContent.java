/*
 * Stores the arguments of one composable call and replays it when Compose invokes this Function2
 * with a Composer and a changed value. Constructors fill the five Object slots plus flags and
 * kind. invoke picks a branch by kind, casts the slots back to that callee's parameter types and
 * passes them in the order the constructor took them. The typed constructors fix kind at 10, 9, 1,
 * 2, 6 or 12; kinds 0, 3, 4, 5, 7, 8 and 11 are reached only through the general constructor. Slot
 * contents must match the kind, or the casts throw ClassCastException.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.coffee.ui.CoffeeCalculatorViewModel;
import app.coffee.ui.CoffeeScreens;
import app.common2.InstrumentType2;
import app.common2.RecordingsFilter;
import app.devices.add.DeviceListContent;
import app.devices.add.DeviceListViewModel;
import app.feed3.FeedListState;
import app.home.BottomBarContent;
import app.instruments.DeviceComposablesKt;
import app.instruments.InstrumentViewModel;
import app.login.LoginScreen;
import app.login.LoginViewModel;
import app.members.MemberRole;
import app.members.MemberRows;
import app.settings3.SettingsRepository;
import app.ui.settings.DropdownFieldKt;
import app.ui.widgets.ConfirmDialogKt;
import app.ui.widgets.StringResProvider;

import com.jalrezo.masterapp.account.devices.DevicesUiState;
import com.jalrezo.masterapp.account.devices.RegisteredDevicesComposables;
import com.jalrezo.masterapp.iap.PaywallReason;
import com.jalrezo.masterapp.projects.recordings.composables.RecordingsFilterComposablesKt;
import com.jalrezo.masterapp.tools.definitions.CoffeeTool;
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit;

import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import tools.screens.CalculatorToolScreen;

/**
 * Composable lambda that calls one of several screen functions, selected by {@code kind},
 * with the stored arguments.
 */
public final class ScreenContent implements Function2 {
    /**
     * Five untyped argument slots; which callee parameter each holds depends on kind, and the slot
     * names do not follow argument position.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object extra;
    public final int kind;       // selects the screen function that is called
    public final int flags;      // changed flags of the original call

    /**
     * General constructor: kind is chosen by the caller and extra is the third parameter, so every
     * branch fed by it hands the callee first, second, extra, third, fourth in that order.
     */
    public ScreenContent(Object first, Object second, Object extra, Object third, Object fourth, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.extra = extra;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    /**
     * Fixes kind 10, the ConfirmDialog branch; parameters arrive as action text, title, message,
     * dismiss text and dismiss callback.
     */
    public ScreenContent(String extra, String first, String second, String fourth, Function0 third, int flags) {
        this.kind = 10;
        this.extra = extra;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Fixes kind 9. The parameter named extra goes to the first slot and first goes to extra, so
     * DropdownField gets modifier, string, provider, entries and callback in parameter order.
     */
    public ScreenContent(H0.t_2 extra, String first, StringResProvider second, EnumEntries third, Function1 fourth, int flags) {
        this.kind = 9;
        this.first = extra;
        this.extra = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    /**
     * Fixes kind 1, the showPaywallContent branch, with the modifier kept in extra.
     */
    public ScreenContent(H0.t_2 modifier, PaywallViewModel viewModel, PaywallReason reason, Function0 onPurchased, Function0 onDismiss, int flags) {
        this.kind = 1;
        this.extra = modifier;
        this.first = viewModel;
        this.second = reason;
        this.third = onPurchased;
        this.fourth = onDismiss;
        this.flags = flags;
    }

    /**
     * Fixes kind 2 with shifted slots: first goes to third, third to fourth and fourth to extra.
     * This way LoginScreen.Content receives the view model and then the four callbacks in
     * parameter order.
     */
    public ScreenContent(LoginViewModel extra, Function0 first, Function1 second, Function0 third, Function0 fourth, int flags) {
        this.kind = 2;
        this.first = extra;
        this.third = first;
        this.second = second;
        this.fourth = third;
        this.extra = fourth;
        this.flags = flags;
    }

    /**
     * Fixes kind 6 with the same kind of shift: the first callback lands in third and the second
     * Function1 in extra, matching the order DeviceListScreen takes them.
     */
    public ScreenContent(DeviceListViewModel extra, Function0 first, Function1 second, Function1 third, Function0 fourth, int flags) {
        this.kind = 6;
        this.first = extra;
        this.third = first;
        this.second = second;
        this.extra = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    /**
     * Branches ending with Unit.INSTANCE unbox and ignore the incoming changed value and pass
     * updateChangedFlags(flags | 1) instead.
     */
    @Override
    public Object invoke(Object composer0, Object changed0) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composer0;
                ((Integer) changed0).intValue();
                // The stored flags with bit 0 set go through updateChangedFlags before the call;
                // the same step repeats in each Unit-returning branch.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function0 onPurchased = (Function0) this.third;
                Function0 onDismiss = (Function0) this.fourth;
                // showPaywall gets the String from extra in its third position.
                PaywallScreens.showPaywall((PaywallViewModel) this.first, (PaywallReason) this.second, (String) this.extra, onPurchased, onDismiss, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composer0;
                ((Integer) changed0).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PaywallViewModel vm = (PaywallViewModel) this.first;
                Function0 onPurchased = (Function0) this.third;
                Function0 onDismiss = (Function0) this.fourth;
                PaywallScreens.showPaywallContent((H0.t_2) this.extra, vm, (PaywallReason) this.second, onPurchased, onDismiss, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composer0;
                ((Integer) changed0).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                LoginViewModel vm = (LoginViewModel) this.first;
                Function0 onLoginSuccess = (Function0) this.third;
                Function1 onLoginError = (Function1) this.second;
                Function0 onCloseApp = (Function0) this.fourth;
                Function0 getBackgroundBitmap = (Function0) this.extra;
                // Slots are read back in the order the kind 2 constructor received them: view
                // model, success, error, close, background bitmap.
                LoginScreen.Content(vm, onLoginSuccess, onLoginError, onCloseApp, getBackgroundBitmap, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composer0;
                ((Integer) changed0).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                InstrumentViewModel vm = (InstrumentViewModel) this.first;
                UUID projectId = (UUID) this.second;
                Function1 onNavigateBack = (Function1) this.extra;
                Function0 onDeviceAdded = (Function0) this.third;
                Function0 onConfigUpdated = (Function0) this.fourth;
                // AddDeviceScreen receives projectId as a UUID from second and the back-navigation
                // Function1 from extra.
                DeviceComposablesKt.AddDeviceScreen(vm, projectId, onNavigateBack, onDeviceAdded, onConfigUpdated, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composer0;
                ((Integer) changed0).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CoffeeCalculatorViewModel vm = (CoffeeCalculatorViewModel) this.first;
                M2.H_2 navController = (M2.H_2) this.second;
                UUID projectId = (UUID) this.extra;
                Function1 onBack = (Function1) this.third;
                Function3 onCoffeeTypeSelected = (Function3) this.fourth;
                // The UUID comes from extra, third in argument order, and the selection callback
                // from fourth must be a Function3.
                CoffeeScreens.CoffeeCalculatorScreen(vm, navController, projectId, onBack, onCoffeeTypeSelected, composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composer0;
                ((Integer) changed0).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SettingsRepository settings = (SettingsRepository) this.first;
                ReadingsUnit readingsUnit = (ReadingsUnit) this.second;
                CoffeeTool tool = (CoffeeTool) this.extra;
                F0.A_2 onConvert = (F0.A_2) this.third;
                Function2 input = (Function2) this.fourth;
                // onConvert is cast to F0.A_2 and input to Function2, so a general-constructor
                // caller must supply exactly these types for kind 5.
                CalculatorToolScreen.show(settings, readingsUnit, tool, onConvert, input, composer, changed);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composer0;
                ((Integer) changed0).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DeviceListViewModel vm = (DeviceListViewModel) this.first;
                Function0 onBackClick = (Function0) this.third;
                Function1 onDeviceParked = (Function1) this.second;
                Function1 onInternetNeeded = (Function1) this.extra;
                Function0 onDeviceConnected = (Function0) this.fourth;
                // onDeviceParked and onInternetNeeded are both Function1. If second and extra were
                // swapped, the code would still compile and the casts would still succeed, just
                // with the callbacks exchanged.
                DeviceListContent.DeviceListScreen(vm, onBackClick, onDeviceParked, onInternetNeeded, onDeviceConnected, composer, changed);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composer0;
                int n = ((Integer) changed0).intValue();
                // Unlike most branches, kinds 7 and 8 pass the raw flags and the received changed
                // value to the callee and return whatever it returns rather than Unit.INSTANCE.
                return RegisteredDevicesComposables.registeredDevicesScreenContentUpdate((DevicesUiState.Data) this.first, (r0.x3_2) this.second, (Function1) this.extra, (Function0)
                        this.third, (Function0) this.fourth, this.flags, composer, n);
            }
            case 8: {
                Composer composer = (Composer) composer0;
                int n = ((Integer) changed0).intValue();
                // Same pattern as kind 7: the List comes from extra, between the two leading
                // arguments and the RecordingsFilter.
                return RecordingsFilterComposablesKt.showSectionContent((InstrumentType2) this.first, (Function1)
                        this.second, (List) this.extra, (RecordingsFilter) this.third, (Function1) this.fourth, this.flags, composer, n);
            }
            case 9: {
                Composer composer = (Composer) composer0;
                ((Integer) changed0).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DropdownFieldKt.DropdownField((H0.t_2) this.first, (String) this.extra, (StringResProvider) this.second, (EnumEntries) this.third, (Function1) this.fourth, composer, changed);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composer0;
                ((Integer) changed0).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                String actionText = (String) this.extra;
                String title = (String) this.first;
                String message = (String) this.second;
                String dismissText = (String) this.fourth;
                Function0 onDismissRequest = (Function0) this.third;
                // Argument order here matches the kind 10 constructor's parameter order, not the
                // slot names.
                ConfirmDialogKt.ConfirmDialog(actionText, title, message, dismissText, onDismissRequest, composer, changed);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composer0;
                ((Integer) changed0).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                H0.t_2 modifier = (H0.t_2) this.first;
                String email = (String) this.extra;
                MemberRole roles = (MemberRole) this.second;
                H0.g_2 onRemove = (H0.g_2) this.third;
                e1.j_2 modifier2 = (e1.j_2) this.fourth;
                // MemberRow takes the role from second before the email in extra, so a
                // general-constructor caller passes them in that order.
                MemberRows.MemberRow(modifier, roles, email, onRemove, modifier2, composer, changed);
                return Unit.INSTANCE;
            }
            // Reached by kind 12 from the FeedListState constructor and by any kind not listed
            // above, which then needs slots of the types cast here.
            default: {
                Composer composer = (Composer) composer0;
                ((Integer) changed0).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function1 onDeviceDismissed = (Function1) this.second;
                H0.q_2 params = (H0.q_2) this.extra;
                BottomBarContent.FeedListContent((FeedListState) this.first, (Function0) this.third, (Function0) this.fourth, onDeviceDismissed, params, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes kind 12, which has no case of its own and runs the default branch; parameters are
     * stored in the order FeedListContent takes them.
     */
    public ScreenContent(FeedListState first, Function0 third, Function0 fourth, Function1 second, H0.q_2 extra, int flags) {
        this.kind = 12;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.extra = extra;
        this.flags = flags;
    }
}
