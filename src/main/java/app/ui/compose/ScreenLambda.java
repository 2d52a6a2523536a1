/*
 * A Function2 that Compose calls with a Composer and a changed value; it stores no arguments and
 * runs one of seventeen branches chosen by kind. Most branches ignore the changed value and pass
 * flags with bit 0 set through RecomposeScopeImplKt.updateChangedFlags. Each such branch then
 * calls a composable that takes only the Composer and that mask, and returns Unit.INSTANCE. Kinds
 * 10, 13 and 14 instead hand the raw flags and the received changed value to the callee and return
 * its result. Any kind outside 0 to 15 runs ProjectListScreen.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.devices.add.HomeScreenKt;
import app.project.viewmodel.InstrumentScreens;
import app.instruments.DeviceComposablesKt;
import app.abv.recording.MeasurementComponentsKt;
import app.customtype.AdditionalValuesUi;
import app.customtype.RecordingScreenComposables;
import app.customtype.TypeScreenContent;
import app.project.style.ProjectStyleIcons;
import app.ui.parts.SectionContentKt;
import app.ui.widgets.ProjectListScreenKt;
import app.account.ui2.WelcomeScreenKt;

import com.jalrezo.masterapp.account.devices.RegisteredDevicesComposables;
import com.jalrezo.masterapp.projects.recordings.composables.RecordingsContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    /**
     * kind selects the branch; it is not range-checked, so negative or large values fall to the
     * default branch.
     */
    public final int kind;
    /**
     * flags is the only stored input. Kinds 10, 13 and 14 forward it unmodified; every other
     * branch first sets bit 0 and passes it through updateChangedFlags.
     */
    public final int flags;

    /**
     * Parameter order is flags then kind, the reverse of the field declarations.
     */
    public ScreenLambda(int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
    }

    /**
     * Each branch casts composer0 to Composer; the changed value is unboxed in all branches but
     * read only in kinds 10, 13 and 14.
     */
    @Override
    public Object invoke(Object composer0, Object changed0) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composer0;
                ((Integer) changed0).intValue();
                // flags | 1 sets bit 0 before updateChangedFlags. The step is repeated identically
                // in each of the fourteen Unit-returning branches, so changing it means changing
                // all of them.
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Kinds 0 to 2 all draw PaywallScreens pieces with no stored arguments.
                PaywallScreens.showProFullAccessTitle(composer, updated);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composer0;
                ((Integer) changed0).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                PaywallScreens.showFeatureItem(composer, updated);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composer0;
                ((Integer) changed0).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                PaywallScreens.showPurchaseCard(composer, updated);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composer0;
                ((Integer) changed0).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SectionContentKt.SectionContent(composer, updated);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composer0;
                ((Integer) changed0).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                MeasurementComponentsKt.MeasuredWithDevices(composer, updated);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composer0;
                ((Integer) changed0).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Kinds 5 and 6 both draw ProjectStyleIcons icons.
                ProjectStyleIcons.PremiumProIcon(composer, updated);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composer0;
                ((Integer) changed0).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ProjectStyleIcons.BatchGraphIcon(composer, updated);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composer0;
                ((Integer) changed0).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                WelcomeScreenKt.showWelcomeScreen(composer, updated);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composer0;
                ((Integer) changed0).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                DeviceComposablesKt.NoDeviceAvailableMessage(composer, updated);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composer0;
                ((Integer) changed0).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                AdditionalValuesUi.renderAdditionalValueHeader(composer, updated);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composer0;
                int n = ((Integer) changed0).intValue();
                // invokeConversionFailedSection gets flags and the received changed value, and its
                // return value is passed straight back.
                Object local = RecordingScreenComposables.invokeConversionFailedSection(flags, composer, n);
                return local;
            }
            case 11: {
                Composer composer = (Composer) composer0;
                ((Integer) changed0).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                TypeScreenContent.customTypeHeader(composer, updated);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composer0;
                ((Integer) changed0).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                HomeScreenKt.ConnectLearnMoreText(composer, updated);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composer0;
                int n = ((Integer) changed0).intValue();
                // Same forwarding as kind 10, for the registered devices loading indicator call.
                Object local = RegisteredDevicesComposables.loadingIndicatorUpdate(flags, composer, n);
                return local;
            }
            case 14: {
                Composer composer = (Composer) composer0;
                int n = ((Integer) changed0).intValue();
                // Same forwarding again; the result of recordingsContent is the lambda's result.
                Object local = RecordingsContentKt.recordingsContent(flags, composer, n);
                return local;
            }
            case 15: {
                Composer composer = (Composer) composer0;
                ((Integer) changed0).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                InstrumentScreens.Placeholder(composer, updated);
                return Unit.INSTANCE;
            }
            // Catches every kind other than 0 to 15, so a new branch needs its own case before
            // this default.
            default: {
                Composer composer = (Composer) composer0;
                ((Integer) changed0).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ProjectListScreenKt.ProjectListScreen(composer, updated);
                return Unit.INSTANCE;
            }
        }
    }
}
