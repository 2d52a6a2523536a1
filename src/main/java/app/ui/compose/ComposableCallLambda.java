/*
 * Calls one of thirty composable functions, each taking a single Function0 chosen by kind, with
 * the stored callback, the Composer and change flags. Its three final fields are set once by the
 * constructor, so every invoke makes the same call. Most branches OR bit 0 into the stored flags,
 * pass them through RecomposeScopeImplKt.updateChangedFlags and return Unit.INSTANCE. Kinds 12, 18
 * and any kind outside 0 to 28 instead pass the raw flags and the unboxed Integer to the callee
 * and return whatever it returns.
 */
package app.ui.compose;

import common.BottomBarContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.buttons.ResetButtonKt;
import app.projects.styles.StyleSelectionComposables;
import app.projects.styles.StyleNameComposables;
import app.projects.styles.StyleValueComposables;
import app.ui.style.StyleDetailComposables;
import input.keys.RawValueDecoder;
import app.projectlist.ui.ProjectListScreenKt;
import app.contactsupport.ContactSupportComposables;
import app.correction.CorrectionScreens;
import app.account.ui.AccountComposables;
import app.account.ui2.Navigation;
import app.instruments.DeviceComposablesKt;
import app.customtype.RecordingScreenComposables;
import app.devices.add.DeviceListContent;
import app.devices.add.InstrumentConnectPages;
import app.devices.add.AddDeviceScreens;
import app.devices.add.HomeScreenKt;
import app.pelbera.correction.CorrectionScreenKt;
import app.ui.widgets.CloseButtonKt;
import app.diagnosis.DismissDialogKt;
import app.diagnosis.ExitDialogKt;
import readings.ReadingCombiner;
import numbers.NumberFormatter;
import common.ContextHelper;
import screens.ScreenComposables;

/**
 * Restart lambda for composables that take a single no-arg callback; {@code kind} selects
 * which composable is invoked again.
 */
public final class ComposableCallLambda implements Function2 {
    /**
     * Values 0 to 28 each pick a named composable; every other value, negatives included, reaches
     * ScreenComposables.ScreenContent.
     */
    public final int kind;
    /**
     * Passed unchanged as the first argument in every branch; this class never invokes it itself.
     */
    public final Function0 content;
    /**
     * Stored as given. Most branches derive new flags from it at call time, but kinds 12, 18 and
     * the default pass it on unchanged.
     */
    public final int changedFlags;

    /**
     * Parameters come in the order flags, kind, callback, which differs from the field order.
     * Swapping the two int arguments still compiles but silently selects a different branch.
     */
    public ComposableCallLambda(int changedFlags, int kind, Function0 content) {
        this.kind = kind;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        // Both casts happen before the switch, so a wrong argument type throws ClassCastException
        // for every kind, including kinds that never use the Integer.
        Composer composer = (Composer) p1;
        // A null passes this cast, but every branch unboxes it and so throws NullPointerException.
        Integer i = (Integer) p2;
        switch (kind) {
            case 0: {
                // Unboxing only checks that the Integer is non-null; its value never enters the
                // flags in this branch.
                i.intValue();
                // Sets bit 0 whatever the stored value was: stored flags of 4 reach
                // updateChangedFlags as 5.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                PaywallScreens.showProMemberFailedAlert(content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                i.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                PaywallScreens.showPremiumFailedAlert(content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                i.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Like every Unit-returning branch, it discards nothing from the callee and
                // returns Unit.INSTANCE itself.
                PaywallScreens.showScaffold(content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                i.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ReadingCombiner.CombinerContent(content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                i.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Kinds 4, 5 and 6 each call a method named NavigationBar on a different class, so
                // only the kind number tells them apart.
                StyleSelectionComposables.NavigationBar(content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                i.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                StyleNameComposables.NavigationBar(content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                i.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                StyleValueComposables.NavigationBar(content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                i.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                StyleDetailComposables.DetailTopBar(content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                i.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                RawValueDecoder.DecoderContent(content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 9: {
                i.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Kinds 7 and 9 to 11 and 20 to 21 follow the same one-callback pattern with
                // different top bars.
                ProjectListScreenKt.ProjectListTopBar(content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 10: {
                i.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ContactSupportComposables.SupportTopBar(content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 11: {
                i.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                CorrectionScreens.CorrectionTopBar(content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 12: {
                // Auto-unboxes the Integer and passes it with the raw flags. No bit is ORed in,
                // and ResetButton's result, not Unit.INSTANCE, becomes invoke's return value.
                int intValue = i;
                return ResetButtonKt.ResetButton(content, changedFlags, composer, intValue);
            }
            case 13: {
                i.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                AccountComposables.Header(content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 14: {
                i.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Kinds 13 and 14 call two different methods of AccountComposables with the same
                // callback.
                AccountComposables.Footer(content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 15: {
                i.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ContextHelper.ContextPanel(content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 16: {
                i.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // This is a fourth NavigationBar, on Navigation, distinct from those reached by
                // kinds 4 to 6.
                Navigation.NavigationBar(content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 17: {
                i.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                DeviceComposablesKt.BottomNavigationBar(content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 18: {
                int intValue = i;
                // Follows the same pattern as kind 12: the raw flags and the unboxed Integer go
                // in, and the callee's result comes back unchanged.
                return RecordingScreenComposables.invokeManualZalvezaRecordingHint(content, changedFlags, composer, intValue);
            }
            case 19: {
                i.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Kinds 19 and 26 both call a method named CloseButton, on different classes.
                DeviceListContent.CloseButton(content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 20: {
                i.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                InstrumentConnectPages.CloseTopBar(content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 21: {
                i.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                AddDeviceScreens.AddDeviceTopBar(content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 22: {
                i.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                HomeScreenKt.NoConnectionHelpText(content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 23: {
                i.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                CorrectionScreenKt.CorrectionActions(content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 24: {
                i.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                NumberFormatter.FormattedNumber(content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 25: {
                i.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                BottomBarContent.BottomBar(content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 26: {
                i.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                CloseButtonKt.CloseButton(content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 27: {
                i.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Kinds 27 and 28 both receive the callback as their only argument and return
                // Unit.INSTANCE.
                DismissDialogKt.DismissDialog(content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 28: {
                i.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ExitDialogKt.ExitDialog(content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                // Reached by any kind outside 0 to 28; the raw flags and unboxed Integer go to
                // ScreenContent, and its result is returned.
                int intValue = i;
                return ScreenComposables.ScreenContent(content, changedFlags, composer, intValue);
            }
        }
    }
}
