/*
 * Restart callback for seven composables, selected by lambdaId: readings-unit configuration,
 * contact support, a batch detail graph section, the account screen, a recordings filter dialog,
 * instrument content and measurement graphs. Each constructor fixes lambdaId and spreads its six
 * arguments over the untyped slots first to sixth in its own order. The matching branch of invoke
 * then casts each slot back in the callee's parameter order. Two branches forward the stored
 * changed value and the flags from Compose separately and return the callee's result; the rest
 * rebuild the flags from changed and return Unit.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.account2.AccountScreenKt;
import app.account2.AccountViewModel;
import app.brewing.project.Project;
import app.common2.FactoryResetFailedChanged;
import app.common2.InstrumentType2;
import app.contactsupport.ContactSupportComposables;
import app.contactsupport.ContactSupportViewModel;
import app.data.serializers.InstrumentMeasurementsList;
import app.graph.GraphModes;
import app.loading.ProjectDetailViewModel;
import app.project.viewmodel.InstrumentScreens;
import app.sensor.transport.TypedHolder;
import app.ui.widgets.MeasurementGraphSection;
import app.unitpicker.InstrumentSettingsState;

import layout.ContentParams;
import layout.LayoutNodeHandle;

import com.jalrezo.masterapp.extensions.ConfigurableParameter;
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;
import com.jalrezo.masterapp.projects.recordings.RecordingsViewModel3;
import com.jalrezo.masterapp.projects.recordings.composables.RecordingsFilterComposablesKt;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProjectsScreenLambda implements Function2 {
    public final int lambdaId;
    /**
     * Stored changed flags. The Unit-returning branches pass them on with the lowest bit set, so 8
     * becomes 9 before updateChangedFlags.
     */
    public final int changed;
    /**
     * Slots first to sixth are untyped; only the constructors fix what each holds per lambdaId,
     * and invoke casts without checking, so a mismatch shows up as a ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * lambdaId 0: the arguments fill first to sixth in parameter order, and invoke reads them back
     * in that same order.
     */
    public ProjectsScreenLambda(ConfigurableParameter configurableParameter, String text, Function1 firstCallback, Function0 secondCallback, Function0 thirdCallback, Function1 fourthCallback, int changed) {
        this.lambdaId = 0;
        this.first = configurableParameter;
        this.second = text;
        this.third = firstCallback;
        this.fourth = secondCallback;
        this.fifth = thirdCallback;
        this.sixth = fourthCallback;
        this.changed = changed;
    }

    /**
     * lambdaId 1: the view model goes into fourth while the text stays in second, and the three
     * callbacks take third, fifth and sixth.
     */
    public ProjectsScreenLambda(ContentParams contentParams, ContactSupportViewModel contactSupportViewModel, String text, Function0 firstCallback, Function0 secondCallback, Function0 thirdCallback, int changed) {
        this.lambdaId = 1;
        this.first = contentParams;
        this.fourth = contactSupportViewModel;
        this.second = text;
        this.third = firstCallback;
        this.fifth = secondCallback;
        this.sixth = thirdCallback;
        this.changed = changed;
    }

    /**
     * lambdaId 2: the fragment in first becomes the receiver of graphSection, the project goes
     * into sixth and the graph mode into third.
     */
    public ProjectsScreenLambda(BatchDetailFragment batchDetailFragment, LayoutNodeHandle layoutNodeHandle, ProjectDetailViewModel projectDetailViewModel, Project project, GraphModes graphModes, TypedHolder typedHolder, int changed) {
        this.lambdaId = 2;
        this.first = batchDetailFragment;
        this.second = layoutNodeHandle;
        this.fourth = projectDetailViewModel;
        this.sixth = project;
        this.third = graphModes;
        this.fifth = typedHolder;
        this.changed = changed;
    }

    /**
     * lambdaId 3: the third callback is stored in second, and invoke reads second in the
     * third-callback position, so AccountScreen receives the callbacks in their original order.
     */
    public ProjectsScreenLambda(AccountViewModel accountViewModel, Function0 firstCallback, Function0 secondCallback, Function0 thirdCallback, Function0 fourthCallback, Function0 fifthCallback, int changed) {
        this.lambdaId = 3;
        this.first = accountViewModel;
        this.third = firstCallback;
        this.fourth = secondCallback;
        this.second = thirdCallback;
        this.fifth = fourthCallback;
        this.sixth = fifthCallback;
        this.changed = changed;
    }

    /**
     * lambdaId 4: the Function0 goes into third and the two Function1 callbacks into fourth and
     * sixth. The dialog reads them as fourth, fifth, sixth, third, which is the constructor's
     * order.
     */
    public ProjectsScreenLambda(List list, InstrumentType2 instrumentType2, Function1 firstCallback, FactoryResetFailedChanged factoryResetFailedChanged, Function1 secondCallback, Function0 thirdCallback, int changed) {
        this.lambdaId = 4;
        this.first = list;
        this.second = instrumentType2;
        this.fourth = firstCallback;
        this.fifth = factoryResetFailedChanged;
        this.sixth = secondCallback;
        this.third = thirdCallback;
        this.changed = changed;
    }

    /**
     * lambdaId 5: the fourth callback is kept in second and passed after fifth in the call, which
     * restores the constructor's order.
     */
    public ProjectsScreenLambda(InstrumentSettingsState instrumentSettingsState, Function0 firstCallback, Function1 secondCallback, Function0 thirdCallback, Function0 fourthCallback, Function1 fifthCallback, int changed) {
        this.lambdaId = 5;
        this.first = instrumentSettingsState;
        this.third = firstCallback;
        this.fourth = secondCallback;
        this.fifth = thirdCallback;
        this.second = fourthCallback;
        this.sixth = fifthCallback;
        this.changed = changed;
    }

    /**
     * lambdaId 6: the measurements list is stored in sixth but passed third, and the start and end
     * dates keep their order in third and fourth.
     */
    public ProjectsScreenLambda(RecordingsViewModel3 recordingsViewModel3, LayoutNodeHandle layoutNodeHandle, InstrumentMeasurementsList instrumentMeasurementsList, Date startDate, Date endDate, Function1 callback, int changed) {
        this.lambdaId = 6;
        this.first = recordingsViewModel3;
        this.second = layoutNodeHandle;
        this.sixth = instrumentMeasurementsList;
        this.third = startDate;
        this.fourth = endDate;
        this.fifth = callback;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.lambdaId;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj;
                // Both the flags from Compose and the stored changed value are forwarded as they
                // are, and the configuration function's own return value is returned instead of
                // Unit.
                int intValue = ((Integer) obj2).intValue();
                return ReadingsUnitConfigurationKt.ReadingsUnitConfiguration((ConfigurableParameter) this.first, (String) this.second, (Function1) this.third, (Function0) this.fourth, (Function0) this.fifth, (Function1) this.sixth, this.changed, composer, intValue);
            }
            case 1: {
                // The flags argument is only null-checked below; its value is not used.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ContactSupportComposables.ContactSupportScreen((ContentParams) this.first, (ContactSupportViewModel) this.fourth, (String) this.second, (Function0) this.third, (Function0) this.fifth, (Function0) this.sixth, composer, updateChangedFlags);
                return unit;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // graphSection is an instance method, called on the fragment held in first.
                BatchDetailFragment batchDetailFragment = (BatchDetailFragment) this.first;
                batchDetailFragment.graphSection((LayoutNodeHandle) this.second, (ProjectDetailViewModel) this.fourth, (Project) this.sixth, (GraphModes) this.third, (TypedHolder) this.fifth, composer, updateChangedFlags);
                return unit;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AccountScreenKt.AccountScreen((AccountViewModel) this.first, (Function0) this.third, (Function0) this.fourth, (Function0) this.second, (Function0) this.fifth, (Function0) this.sixth, composer, updateChangedFlags);
                return unit;
            }
            case 4: {
                Composer composer = (Composer) obj;
                // Like case 0, this branch hands both flag values to the callee and returns the
                // callee's result.
                int intValue = ((Integer) obj2).intValue();
                return RecordingsFilterComposablesKt.recordingsFilterDialogContent((List) this.first, (InstrumentType2) this.second, (Function1) this.fourth, (FactoryResetFailedChanged) this.fifth, (Function1) this.sixth, (Function0) this.third, this.changed, composer, intValue);
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                InstrumentScreens.InstrumentsContent((InstrumentSettingsState) this.first, (Function0) this.third, (Function1) this.fourth, (Function0) this.fifth, (Function0) this.second, (Function1) this.sixth, composer, updateChangedFlags);
                return unit;
            }
            // Any lambdaId outside 0 to 5 reaches showGraphs, not only 6.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MeasurementGraphSection.showGraphs((RecordingsViewModel3) this.first, (LayoutNodeHandle) this.second, (InstrumentMeasurementsList) this.sixth, (Date) this.third, (Date) this.fourth, (Function1) this.fifth, composer, updateChangedFlags);
                return unit;
            }
        }
    }
}
