/*
 * Calls one of twenty-two composable functions, chosen by the integer kind, with four stored
 * arguments, the stored change flags and a Composer. A constructor fills the four Object slots and
 * the flags; invoke later receives the Composer and a boxed Integer, casts each slot to the type
 * the chosen function takes, and returns Unit.INSTANCE. The slots do not hold arguments in
 * constructor order. Each constructor maps its arguments onto param1 to param4 in its own way, and
 * each case reads the slots in the order that undoes one of those mappings. All fields are final,
 * so one instance makes the same call every time it runs.
 */
package app.ui.compose;

import android.net.Uri;

import com.jalrezo.masterapp.enums.DeviceGroup;
import com.jalrezo.masterapp.iap.PaywallReason;
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit;

import common.BottomBarContent;

import java.util.Date;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.a0_2;
import androidx.compose.runtime.j0_2;

import app.ui.widgets.DateRangeComponents;
import app.ui.widgets.FormComponentsKt;
import app.ui.style.StyleDetailComposables;
import app.projects.styles.StyleSelectionComposables;
import app.projects.styles.StyleNameComposables;
import app.projects.styles.StyleNameState;
import app.projects.styles.StyleValueComposables;
import app.projects.styles.StyleValueState;
import app.projects.styles.ItemBinding;
import app.abv.recording.AbvRecordingViewModel;
import app.abv.recording.MeasurementComponentsKt;
import app.settings.sync.SettingsViewModel;
import app.settings.sync.SettingsScreenKt;
import app.contactsupport.ContactSupportComposables;
import app.batchapplication.ui.ApplicationTypesViewModel;
import app.devices.blacklist.DeviceBlacklistedScreen;
import app.devices.blacklist.DeviceBlacklistedViewModel;
import app.devices.add.HomeScreenKt;
import app.recording.InputableCustomValue;
import app.customtype.AdditionalValuesUi;
import app.customtype.HasViewModel;
import app.recipe.edit.RecipeEditComposables;
import app.account.ui2.FeaturedItemKt;
import app.feed3.FeedListViewModel;
import app.ui.rename.RenameDialogKt;
import app.ui.settings.AttachmentComposables;
import app.bluetooth.collectors.ReadingUnitsScreensKt;
import app.measurement.ProgressRange;
import com.jalrezo.masterapp.projects.recordings.composables.ConnectedDevices;
import layout.LayoutNodeHandle;
import layout.ContentParams;
import ranges.RangeFactory;
import selection.SelectionState;
import typography.TextStyleDefaults;
import data.RecordingData;
import images.ItemImage;

/**
 * Restart lambda for composables that take four captured arguments; {@code kind} selects
 * which composable is invoked again and how the captured arguments are cast.
 */
public final class ComposableBlockLambda implements Function2 {
    /**
     * Values 0 to 20 each name one composable; any other value, negatives included, falls to the
     * default branch that calls BottomBarContent.FeedBar. The SettingsViewModel constructor fixes
     * it at 10, and the constructor whose first parameter is a Function0 fixes it at 20.
     */
    public final int kind;
    /**
     * Passed as the first argument in every case except 20, where it carries the String that
     * RenameDialog takes second.
     */
    public final Object param1;
    /**
     * The four-Object constructor fills it from its third argument and the Function0-action
     * constructor from its action, so which composable argument it becomes depends on the case's
     * read order.
     */
    public final Object param2;
    /**
     * Captured flags, never passed on as they are: invoke ORs in bit 0 and routes the result
     * through RecomposeScopeImplKt.updateChangedFlags.
     */
    public final int changedFlags;
    public final Object param3;
    /**
     * Passed as the second argument by every case except 20, where it is the Function1 passed
     * third.
     */
    public final Object param4;

    /**
     * Stores its arguments out of order: the second goes to param4, the third to param2 and the
     * fourth to param3. With arguments (a, b, c, d) the fields become param1=a, param2=c,
     * param3=d, param4=b. A case that reads param1, param4, param2, param3, as kinds 0, 2, 7, 11
     * and the default do, therefore hands its composable a, b, c, d in the order given.
     */
    public ComposableBlockLambda(Object param1, Object param2, Object param3, Object param4, int changedFlags, int kind) {
        this.kind = kind;
        this.param1 = param1;
        // Changing any of these three assignments reorders the arguments that every matching case
        // passes on. A wrong slot is not caught here, only later, when the cast inside invoke
        // throws ClassCastException.
        this.param2 = param3;
        this.param3 = param4;
        this.param4 = param2;
        this.changedFlags = changedFlags;
    }

    /**
     * Maps differently from the four-Object overload: the second argument goes to param4, the
     * third to param3 and the action to param2. With (a, b, c, act) the slots become param1=a,
     * param4=b, param3=c, param2=act. Cases that read param1, param4, param3, param2, such as 1,
     * 3, 4, 5, 6, 9, 13 and 15, pass a, b, c, act back in order.
     */
    public ComposableBlockLambda(Object param1, Object param2, Object param3, Function0 action, int changedFlags, int kind) {
        this.kind = kind;
        this.param1 = param1;
        this.param4 = param2;
        this.param3 = param3;
        // The action lands in param2, the slot those cases read last and cast back to Function0.
        this.param2 = action;
        this.changedFlags = changedFlags;
    }

    /**
     * Stores its arguments in order and fixes kind at 10; case 10 reads param1 to param4 straight
     * through into SettingsScreen.
     */
    public ComposableBlockLambda(SettingsViewModel param1, Function0 p2, Function0 p3, Function0 p4, int changedFlags) {
        this.kind = 10;
        this.param1 = param1;
        this.param2 = p2;
        this.param3 = p3;
        this.param4 = p4;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind at 20 and scatters its arguments: p2 to param2, p3 to param1, p4 to param4 and p5
     * to param3. Case 20 reads param2, param1, param4, param3, so RenameDialog receives p2, p3,
     * p4, p5 in the order the constructor took them.
     */
    public ComposableBlockLambda(Function0 p2, String p3, Function1 p4, Function0 p5, int changedFlags) {
        this.kind = 20;
        this.param2 = p2;
        this.param1 = p3;
        this.param4 = p4;
        this.param3 = p5;
        this.changedFlags = changedFlags;
    }

    /**
     * Both arguments are cast without checks. A non-Composer first argument or a non-Integer
     * second one throws ClassCastException, and a null Integer throws NullPointerException when it
     * is unboxed. Every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composer, Object intValue) {
        // Only one branch runs per call. Each one casts the Composer, unboxes the Integer, derives
        // the flags and then calls its composable.
        switch(this.kind) {
            case 0: {
                final Composer composer2 = (Composer)composer;
                ((Integer)intValue).intValue();
                // ORs in bit 0 before updateChangedFlags: stored flags of 6 go in as 7, and flags
                // that already have bit 0 set, such as 7, stay 7. The Integer argument plays no
                // part in this value.
                final int intValue2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                // The read order param1, param4, param2, param3 undoes the four-Object
                // constructor's slot mapping.
                PaywallScreens.showPaywallReason((PremiumProductPickerItemState)this.param1, (PaywallReason)this.param4, (Function0)this.param2, (Function0)this.param3, composer2, intValue2);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer3 = (Composer)composer;
                ((Integer)intValue).intValue();
                final int intValue3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                // Reads param3 before param2, the order that undoes the Function0-action
                // constructor's mapping. Under the four-Object constructor's mapping, the
                // Function1 and Function0 would arrive in swapped order.
                PaywallScreens.showSubscriptionDetails((PremiumProductPickerItemState)this.param1, (PremiumProductPickerItemState)this.param4, (Function1)this.param3, (Function0)this.param2, composer3, intValue3);
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer4 = (Composer)composer;
                ((Integer)intValue).intValue();
                final int intValue4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                // Uses the same slot order as kind 0. param4 is cast to the raw List type, so its
                // element type is not checked here.
                ReadingUnitsScreensKt.DisplayUnitsList((ReadingsUnit)this.param1, (List)this.param4, (Function0)this.param2, (Function1)this.param3, composer4, intValue4);
                return Unit.INSTANCE;
            }
            case 3: {
                final Composer composer5 = (Composer)composer;
                ((Integer)intValue).intValue();
                final int intValue5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                StyleSelectionComposables.StyleSelectionScreen((ItemBinding)this.param1, (Function1)this.param4, (Function1)this.param3, (Function0)this.param2, composer5, intValue5);
                return Unit.INSTANCE;
            }
            case 4: {
                final Composer composer6 = (Composer)composer;
                ((Integer)intValue).intValue();
                final int intValue6 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                // Kinds 4 and 5 have the same shape. They differ only in the state type cast from
                // param4 and in the class whose Content method is called.
                StyleNameComposables.Content((String)this.param1, (StyleNameState)this.param4, (Function1)this.param3, (Function0)this.param2, composer6, intValue6);
                return Unit.INSTANCE;
            }
            case 5: {
                final Composer composer7 = (Composer)composer;
                ((Integer)intValue).intValue();
                final int intValue7 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                StyleValueComposables.Content((String)this.param1, (StyleValueState)this.param4, (Function1)this.param3, (Function0)this.param2, composer7, intValue7);
                return Unit.INSTANCE;
            }
            case 6: {
                final Composer composer8 = (Composer)composer;
                ((Integer)intValue).intValue();
                final int intValue8 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                // In this kind the third slot holds an AbvRecordingViewModel rather than a
                // callback, and the only Function0 comes from param2.
                MeasurementComponentsKt.MeasurementPanel((RecordingData)this.param1, (LayoutNodeHandle)this.param4, (AbvRecordingViewModel)this.param3, (Function0)this.param2, composer8, intValue8);
                return Unit.INSTANCE;
            }
            case 7: {
                final Composer composer9 = (Composer)composer;
                ((Integer)intValue).intValue();
                final int intValue9 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                // Two String values come from param4 and param3, with param2 cast to ProgressRange
                // between them. Swapping the two strings at construction reaches DetailRow with no
                // cast to catch it.
                StyleDetailComposables.DetailRow((LayoutNodeHandle)this.param1, (String)this.param4, (ProgressRange)this.param2, (String)this.param3, composer9, intValue9);
                return Unit.INSTANCE;
            }
            case 8: {
                final Composer composer10 = (Composer)composer;
                ((Integer)intValue).intValue();
                final int intValue10 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                // param2 carries an ApplicationTypesViewModel here, so this kind needs the
                // four-Object constructor's mapping, with the Function1 in the fourth constructor
                // argument.
                RangeFactory.RangeSelector((ContentParams)this.param1, (SelectionState)this.param4, (ApplicationTypesViewModel)this.param2, (Function1)this.param3, composer10, intValue10);
                return Unit.INSTANCE;
            }
            case 9: {
                final Composer composer11 = (Composer)composer;
                ((Integer)intValue).intValue();
                final int intValue11 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                // Three slots are cast to a0_2, and the Function0 comes last from param2.
                ContactSupportComposables.SupportForm((a0_2)this.param1, (a0_2)this.param4, (a0_2)this.param3, (Function0)this.param2, composer11, intValue11);
                return Unit.INSTANCE;
            }
            case 10: {
                final Composer composer12 = (Composer)composer;
                ((Integer)intValue).intValue();
                final int intValue12 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                SettingsScreenKt.SettingsScreen((SettingsViewModel)this.param1, (Function0)this.param2, (Function0)this.param3, (Function0)this.param4, composer12, intValue12);
                return Unit.INSTANCE;
            }
            case 11: {
                final Composer composer13 = (Composer)composer;
                ((Integer)intValue).intValue();
                final int intValue13 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                DeviceBlacklistedScreen.showScreen((DeviceBlacklistedViewModel)this.param1, (String)this.param4, (Function0)this.param2, (Function0)this.param3, composer13, intValue13);
                return Unit.INSTANCE;
            }
            case 12: {
                final Composer composer14 = (Composer)composer;
                ((Integer)intValue).intValue();
                final int intValue14 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                // The two String values come from param2 and param3. Because both have the same
                // type, swapping them at construction passes them to showFeaturedItem swapped
                // without any cast failing.
                FeaturedItemKt.showFeaturedItem((ContentParams)this.param1, (ItemImage)this.param4, (String)this.param2, (String)this.param3, composer14, intValue14);
                return Unit.INSTANCE;
            }
            case 13: {
                final Composer composer15 = (Composer)composer;
                ((Integer)intValue).intValue();
                final int intValue15 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                // param3 is cast to j0_2, and the Function0 again sits in param2 as it does for
                // kind 1.
                AdditionalValuesUi.renderValueItem((HasViewModel)this.param1, (InputableCustomValue)this.param4, (j0_2)this.param3, (Function0)this.param2, composer15, intValue15);
                return Unit.INSTANCE;
            }
            case 14: {
                final Composer composer16 = (Composer)composer;
                ((Integer)intValue).intValue();
                final int intValue16 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                // param1 carries a boxed Integer in this kind and is passed on still boxed.
                HomeScreenKt.ConnectTitle((Integer)this.param1, (DeviceGroup)this.param4, (Function0)this.param2, (Function0)this.param3, composer16, intValue16);
                return Unit.INSTANCE;
            }
            case 15: {
                final Composer composer17 = (Composer)composer;
                ((Integer)intValue).intValue();
                final int intValue17 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                RecipeEditComposables.ReagentField((String)this.param1, (a0_2)this.param4, (ProgressRange)this.param3, (Function0)this.param2, composer17, intValue17);
                return Unit.INSTANCE;
            }
            case 16: {
                final Composer composer18 = (Composer)composer;
                ((Integer)intValue).intValue();
                final int intValue18 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                // Both lists are raw casts from param1 and param4, so their element types are not
                // checked here.
                ConnectedDevices.connectedDevices((List)this.param1, (List)this.param4, (Function0)this.param2, (Function1)this.param3, composer18, intValue18);
                return Unit.INSTANCE;
            }
            case 17: {
                final Composer composer19 = (Composer)composer;
                ((Integer)intValue).intValue();
                final int intValue19 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                // Here param3 is a LayoutNodeHandle and the Function0 sits in param2, read in the
                // four-Object constructor's order.
                AttachmentComposables.AttachmentPreview((Uri)this.param1, (String)this.param4, (Function0)this.param2, (LayoutNodeHandle) this.param3, composer19, intValue19);
                return Unit.INSTANCE;
            }
            case 18: {
                final Composer composer20 = (Composer)composer;
                ((Integer)intValue).intValue();
                final int intValue20 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                FormComponentsKt.TextInputField((a0_2)this.param1, (String)this.param4, (TextStyleDefaults)this.param2, (Function1)this.param3, composer20, intValue20);
                return Unit.INSTANCE;
            }
            case 19: {
                final Composer composer21 = (Composer)composer;
                ((Integer)intValue).intValue();
                final int intValue21 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                // Both Date values come from param4 and param2. As with kind 12, a swap at
                // construction passes the dates swapped without any cast failing.
                DateRangeComponents.DateRangePicker((LayoutNodeHandle)this.param1, (Date)this.param4, (Date)this.param2, (Function1)this.param3, composer21, intValue21);
                return Unit.INSTANCE;
            }
            case 20: {
                final Composer composer22 = (Composer)composer;
                ((Integer)intValue).intValue();
                final int intValue22 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                // This is the only case whose first argument is not param1; its read order matches
                // the kind-20 constructor.
                RenameDialogKt.RenameDialog((Function0)this.param2, (String)this.param1, (Function1)this.param4, (Function0)this.param3, composer22, intValue22);
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer23 = (Composer)composer;
                ((Integer)intValue).intValue();
                final int intValue23 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                // Reached by every kind outside 0 to 20. It throws ClassCastException when param1
                // holds something other than a ContentParams or param4 something other than a
                // FeedListViewModel.
                BottomBarContent.FeedBar((ContentParams)this.param1, (FeedListViewModel)this.param4, (Function0)this.param2, (Function1)this.param3, composer23, intValue23);
                return Unit.INSTANCE;
            }
        }
    }
}
