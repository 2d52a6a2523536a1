/*
 * Packs many click and event handlers into one Function0: caseId selects the action, and arg0 to
 * arg2 hold its inputs, which invoke casts to the types that case expects. Several constructors
 * exist only to place their parameters into different fields, so a caller must pick the ordering
 * that matches the case it names, or the casts in invoke can fail. The actions include flipping
 * MutableState flags, navigating, launching coroutines in a given scope, starting LiveData-backed
 * saves observed by a lifecycle owner, and computing and recording a tool result.
 */
package app.ui.composables;

import stdlib.Pair;
import stdlib.Unit;

import app.batches.BatchesRefreshCoroutine;
import app.batches.ProjectViewModel;

import app.ui.navigation.BackStackEntry;
import app.ui.navigation.FragmentNavigator;
import app.ui.navigation.NavController;

import app.batch.AccountDialog;
import app.batch.AddBatchViewModel;
import app.batch.AssociateInstrumentDialog;
import app.batch.SaveStyleCoroutine;

import app.navigation2.FragmentNavigatorConfig;

import app.recording.InputableCustomValue;
import app.recording.SelectableRecordingLabel;

import android.content.Context;
import android.content.Intent;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.util.Log;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProduceStateScopeImpl;
import androidx.compose.runtime.State;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.recipe.edit.AddRecipeViewModel;
import app.recipe.edit.SaveRecipeAction;

import com.jalrezo.library.methods.MethodsWrapper$Helpers$Generic$SpecificGravity;
import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.extensions.ConfigurableParameter;
import com.jalrezo.masterapp.extensions.StringExtensionsKt;
import com.jalrezo.masterapp.projects.archive.ArchivedProjectsViewModel;
import com.jalrezo.masterapp.recipes.RecipesViewModel;
import com.jalrezo.masterapp.recipes.ReloadRecipesContinuation;
import com.jalrezo.masterapp.settings.displayunitssettings.readingunit.model.ReadingsUnitViewModel;
import com.jalrezo.masterapp.tools.items.zalveza_brix_correction.ToolZalvezaBrixCorrectionFragment;
import com.jalrezo.masterapp.tools.items.zalveza_brix_correction.ToolZalvezaBrixCorrectionInputItem;
import com.jalrezo.masterapp.tools.items.zalveza_brix_correction.ToolZalvezaBrixCorrectionMethod;

import app.fermentation.temperature.TemperatureViewModel;
import app.fermentation.temperature.ValueChangeCollector;
import app.contactsupport.ActionCallbackHandler;
import app.onboarding.DispatchingObserver;
import app.graph.GraphEventHandler;
import app.pelbera.correction.CorrectionViewModel;
import app.pelbera.correction.UpdateProjectLambda;
import app.archive.ArchivedProjectsState;
import app.archive.UpdateIsEditingAction;
import app.recording3.RecordingTracker;
import app.tools.result.ToolViewModel;
import app.tools.ui.ToolMethodCalculateResult;
import app.ui.widgets.RecipeListWrite;
import app.ui.widgets.StringResProvider;
import zalranex.ZalraNexViewModel;
import zalranex.SaveZalraNexAction;

import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;

import coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;
import coroutines.Dispatchers;

import flow.MutableStateFlow;

import navigationutils.NavControllerFinder;

import pdfrender.PdfRenderLambda;

import app.ui.lambdas.ReadingsUnitScreenKt;

import scheduling.DefaultIoScheduler;
import scheduling.DefaultScheduler;

import sharing.ShareIntentHooks;

import functions.Function0;
import functions.Function1;

public final class DispatchLambda implements Function0 {
    /**
     * Values 0 to 17 have their own branches in invoke; any other value runs the PDF branch.
     */
    public final int caseId;
    /**
     * Untyped slots whose types depend on caseId; nothing is checked at construction, only by the
     * casts in each case.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    public DispatchLambda(Object arg0, Object arg1, Object arg2, int caseId) {
        this.caseId = caseId;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Builds case 14: arg0 holds the selected method state, arg1 the context for the calculation
     * and arg2 the fragment that owns the view model and navigation.
     */
    public DispatchLambda(MutableState mutableState, ToolZalvezaBrixCorrectionFragment toolZalvezaBrixCorrectionFragment, Context context) {
        this.caseId = 14;
        this.arg0 = mutableState;
        this.arg2 = toolZalvezaBrixCorrectionFragment;
        this.arg1 = context;
    }

    /**
     * Puts the MutableState in arg0, the first object in arg1 and the last object in arg2.
     */
    public DispatchLambda(Object obj, MutableState mutableState, Object obj2, int caseId) {
        this.caseId = caseId;
        this.arg1 = obj;
        this.arg0 = mutableState;
        this.arg2 = obj2;
    }

    /**
     * Same field placement as the previous constructor, but the MutableState comes last in the
     * parameter list: obj to arg1, obj2 to arg2, state to arg0.
     */
    public DispatchLambda(Object obj, Object obj2, MutableState mutableState, int caseId) {
        this.caseId = caseId;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg0 = mutableState;
    }

    /**
     * Builds case 5 with the navigator in arg0, its config in arg1 and the fragment in arg2.
     */
    public DispatchLambda(BackStackEntry backStackEntry, FragmentNavigator fragmentNavigator, FragmentNavigatorConfig fragmentNavigatorConfig, Fragment fragment) {
        this.caseId = 5;
        this.arg0 = fragmentNavigator;
        this.arg1 = fragmentNavigatorConfig;
        this.arg2 = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                // The hook runs before the branch, so it fires whether or not a prepared share
                // intent exists.
                ShareIntentHooks.beforeShare();
                Context context = (Context) this.arg1;
                Intent intent = (Intent) ((MutableState) this.arg0).getValue();
                // A prepared intent has its action overwritten to SEND on the stored object itself
                // before launch; without one, a VIEW intent opens a store details page whose id is
                // the string in arg2.
                if (intent != null) {
                    intent.setAction("android.intent.action.SEND");
                    context.startActivity(intent);
                } else {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + ((String) this.arg2))));
                }
                return Unit.INSTANCE;
            case 1:
                // Passes false into the screen's state lambda first, then has the view model save
                // the parameter under its preferences key.
                ReadingsUnitScreenKt.ReadingsUnitScreen$lambda$8((MutableState) this.arg0, false);
                String preferencesKey = ((ConfigurableParameter) this.arg2).preferencesKey;
                ((ReadingsUnitViewModel) this.arg1).saveNewCustomParameter(preferencesKey);
                return Unit.INSTANCE;
            case 2:
                MutableState mutableState = (MutableState) this.arg0;
                // The flag becomes true synchronously before the refresh coroutine starts, and the
                // coroutine receives the same state object.
                mutableState.setValue(Boolean.TRUE);
                CoroutineLauncher.launch((CoroutineScope) this.arg1, null, null, new BatchesRefreshCoroutine((ProjectViewModel) this.arg2, mutableState, null), 3);
                return Unit.INSTANCE;
            case 3:
                // A true flag opens the instrument association dialog with the UUID as a string,
                // or with null when arg2 is null; a false flag opens the account dialog instead.
                if (((Boolean) ((MutableState) this.arg0).getValue()).booleanValue()) {
                    UUID uuid = (UUID) this.arg2;
                    NavController.navigateTo((NavController) this.arg1, new AssociateInstrumentDialog(uuid != null ? uuid.toString() : null));
                } else {
                    NavController.navigateTo((NavController) this.arg1, AccountDialog.INSTANCE);
                }
                return Unit.INSTANCE;
            case 4:
                AddBatchViewModel addBatchViewModel = (AddBatchViewModel) this.arg0;
                // Each invocation builds a new LiveData that runs the save coroutine on the view
                // model's IO context. It is observed under arg1's lifecycle, and results pass
                // through a GraphEventHandler to the callback in arg2.
                LiveData liveData = CoroutineLiveDataKt.liveData$default(addBatchViewModel.getIo(), new SaveStyleCoroutine(addBatchViewModel, null), 2);
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.arg1;
                Function1 eventCallback = (Function1) this.arg2;
                liveData.observe(lifecycleOwner, new DispatchingObserver(new GraphEventHandler(eventCallback, 6), 4));
                return Unit.INSTANCE;
            case 5:
                FragmentNavigator fragmentNavigator = (FragmentNavigator) this.arg0;
                // Reads the current set of in-progress transitions once and completes each entry,
                // logging first when verbose logging is enabled; an empty set does nothing.
                Iterator it = ((Iterable) ((MutableStateFlow) fragmentNavigator.transitionsInProgress.flow).getValue()).iterator();
                while (it.hasNext()) {
                    BackStackEntry backStackEntry = (BackStackEntry) it.next();
                    ((FragmentNavigatorConfig) this.arg1).getClass();
                    if (FragmentNavigatorConfig.isLoggable()) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry " + backStackEntry + " due to fragment " + ((Fragment) this.arg2) + " viewmodel being cleared");
                    }
                    fragmentNavigator.complete(backStackEntry);
                }
                return Unit.INSTANCE;
            case 6:
                // Works as a back handler: in edit mode it only leaves edit mode, and the arg2
                // callback runs only when not editing.
                if (((ArchivedProjectsState) ((MutableState) this.arg0).getValue()).isEditing) {
                    ((ArchivedProjectsViewModel) this.arg1).sendEvent(new UpdateIsEditingAction(false));
                } else {
                    ((Function0) this.arg2).invoke();
                }
                return Unit.INSTANCE;
            case 7:
                // Exactly one flag is raised: arg0 when the Integer in arg1 is present, arg2 when
                // it is null.
                if (((Integer) this.arg1) != null) {
                    ((MutableState) this.arg0).setValue(Boolean.TRUE);
                } else {
                    ((MutableState) this.arg2).setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 8:
                // Stores the chosen custom value in arg0 before raising the arg2 flag, so both
                // writes happen in one call, value first.
                Object obj = this.arg1;
                ((MutableState) this.arg0).setValue(((InputableCustomValue) obj).recordingCustomValue);
                ((MutableState) this.arg2).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                // Same order as case 8, with the selected recording label stored before the flag
                // is raised.
                Object obj2 = this.arg1;
                ((MutableState) this.arg0).setValue(((SelectableRecordingLabel) obj2).recordingLabel);
                ((MutableState) this.arg2).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                CorrectionViewModel correctionViewModel = (CorrectionViewModel) this.arg0;
                // Same observed LiveData save as case 4, but here an ActionCallbackHandler wraps
                // the Function0 in arg2.
                LiveData liveData2 = CoroutineLiveDataKt.liveData$default(correctionViewModel.getIo(), new UpdateProjectLambda(correctionViewModel, null), 2);
                LifecycleOwner lifecycleOwner2 = (LifecycleOwner) this.arg1;
                Function0 function0 = (Function0) this.arg2;
                liveData2.observe(lifecycleOwner2, new DispatchingObserver(new ActionCallbackHandler(5, function0), 10));
                return Unit.INSTANCE;
            case 11:
                AddRecipeViewModel addRecipeViewModel = (AddRecipeViewModel) this.arg0;
                // Same pattern again, saving a recipe and routing results to the Function1 in
                // arg2.
                LiveData liveData3 = CoroutineLiveDataKt.liveData$default(addRecipeViewModel.getIo(), new SaveRecipeAction(addRecipeViewModel, null), 2);
                LifecycleOwner lifecycleOwner3 = (LifecycleOwner) this.arg1;
                Function1 eventCallback2 = (Function1) this.arg2;
                liveData3.observe(lifecycleOwner3, new DispatchingObserver(new GraphEventHandler(eventCallback2, 12), 11));
                return Unit.INSTANCE;
            case 12:
                MutableState mutableState2 = (MutableState) this.arg0;
                // As in case 2, the loading flag is raised before launch and handed to the reload
                // coroutine.
                mutableState2.setValue(Boolean.TRUE);
                CoroutineLauncher.launch((CoroutineScope) this.arg1, null, null, new ReloadRecipesContinuation((RecipesViewModel) this.arg2, mutableState2, null), 3);
                return Unit.INSTANCE;
            case 13:
                TemperatureViewModel temperatureViewModel = (TemperatureViewModel) this.arg0;
                // Temperature value changes use the same observed LiveData pattern, ending in the
                // Function0 in arg2.
                LiveData liveData4 = CoroutineLiveDataKt.liveData$default(temperatureViewModel.getIo(), new ValueChangeCollector(temperatureViewModel, null), 2);
                LifecycleOwner lifecycleOwner4 = (LifecycleOwner) this.arg1;
                Function0 function02 = (Function0) this.arg2;
                liveData4.observe(lifecycleOwner4, new DispatchingObserver(new ActionCallbackHandler(7, function02), 14));
                return Unit.INSTANCE;
            case 14:
                State methodState = (MutableState) this.arg0;
                Double d;
                // The method's ordinal decides how original gravity is read: ordinal 0 parses the
                // Plato input directly, ordinal 1 parses specific gravity and converts it to
                // Plato, and any other ordinal throws. A missing input, or a parse that yields
                // null, leaves d null, and d is still passed to calculate.
                int ordinal = ((ToolZalvezaBrixCorrectionMethod) methodState.getValue()).ordinal();
                ToolZalvezaBrixCorrectionFragment toolZalvezaBrixCorrectionFragment = (ToolZalvezaBrixCorrectionFragment) this.arg2;
                if (ordinal == 0) {
                    String str = (String) toolZalvezaBrixCorrectionFragment.getViewModel().inputValues.get(ToolZalvezaBrixCorrectionInputItem.originalGravityPlato);
                    d = str != null ? StringExtensionsKt.parseDouble(str) : null;
                } else if (ordinal == 1) {
                    String str2 = (String) toolZalvezaBrixCorrectionFragment.getViewModel().inputValues.get(ToolZalvezaBrixCorrectionInputItem.originalGravitySG);
                    Double parseDouble = str2 != null ? StringExtensionsKt.parseDouble(str2) : null;
                    d = parseDouble != null ? Double.valueOf(MethodsWrapper$Helpers$Generic$SpecificGravity.INSTANCE.specificGravityToPlato(parseDouble.doubleValue())) : null;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                ToolZalvezaBrixCorrectionMethod method = (ToolZalvezaBrixCorrectionMethod) methodState.getValue();
                String brixText = (String) toolZalvezaBrixCorrectionFragment.getViewModel().inputValues.get(ToolZalvezaBrixCorrectionInputItem.brix);
                Double brix = brixText != null ? StringExtensionsKt.parseDouble(brixText) : null;
                // A missing Brix input counts as 0.0, so calculate still runs; with both fields
                // empty it gets Brix 0.0 and factor 1.03.
                double brixValue = brix != null ? brix.doubleValue() : 0.0d;
                String factorText = (String) toolZalvezaBrixCorrectionFragment.getViewModel().inputValues.get(ToolZalvezaBrixCorrectionInputItem.zalraNexFactor);
                Double factor = factorText != null ? StringExtensionsKt.parseDouble(factorText) : null;
                // An absent or unparsed factor falls back to 1.03.
                double factorValue = factor != null ? factor.doubleValue() : 1.03d;
                ToolViewModel toolViewModel = toolZalvezaBrixCorrectionFragment.getViewModel();
                ToolMethodCalculateResult calculate = method.calculate((Context) this.arg1, brixValue, factorValue, d, toolViewModel.settings);
                // A null result does nothing: nothing is recorded and no navigation happens.
                // Otherwise the result and card items are recorded with the method's additional
                // value type, and the result screen opens with arguments built from an empty Pair
                // array.
                if (calculate != null) {
                    ((RecordingTracker) toolZalvezaBrixCorrectionFragment.recordingTracker.getValue()).record(calculate.toolResult, calculate.cardItems, null, ((ToolZalvezaBrixCorrectionMethod) methodState.getValue()).getAdditionalValueType(), true);
                    NavController findNavController = NavControllerFinder.findNavController(toolZalvezaBrixCorrectionFragment);
                    int i = R.id.action_zalvezaBrixCorrectionFragment_to_toolsResultFragment;
                    Pair[] pairArr = new Pair[0];
                    findNavController.navigate(i, NavControllerFinder.createArgs((Pair[]) Arrays.copyOf(pairArr, pairArr.length)), null);
                }
                return Unit.INSTANCE;
            case 15:
                // Same observed LiveData save pattern, for the ZalraNex view model and the
                // Function0 in arg2.
                ZalraNexViewModel zalraNexViewModel = (ZalraNexViewModel) this.arg0;
                LiveData liveData6 = CoroutineLiveDataKt.liveData$default(zalraNexViewModel.getIo(), new SaveZalraNexAction(zalraNexViewModel, null), 2);
                LifecycleOwner lifecycleOwner5 = (LifecycleOwner) this.arg1;
                Function0 function03 = (Function0) this.arg2;
                liveData6.observe(lifecycleOwner5, new DispatchingObserver(new ActionCallbackHandler(9, function03), 15));
                return Unit.INSTANCE;
            // Passes the Date to the arg0 callback first and then runs arg2, in that order.
            case 16:
                ((Function1) this.arg0).invoke((Date) this.arg1);
                ((Function0) this.arg2).invoke();
                return Unit.INSTANCE;
            // Gives the string resource provider to arg0, then calls arg2 with false.
            case 17:
                ((Function1) this.arg0).invoke((StringResProvider) this.arg1);
                ((Function1) this.arg2).invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // Reached for any caseId above 17: the renderer is read from the produce-state
                // scope at call time, and a RecipeListWrite coroutine is launched on the IO
                // scheduler within the arg1 scope.
                PdfRenderer pdfRenderer = (PdfRenderer) ((ProduceStateScopeImpl) this.arg0).state.getValue();
                DefaultScheduler defaultScheduler = Dispatchers.DEFAULT;
                CoroutineLauncher.launch((CoroutineScope) this.arg1, DefaultIoScheduler.INSTANCE, null, new RecipeListWrite((PdfRenderLambda) this.arg2, pdfRenderer, null), 2);
                return Unit.INSTANCE;
        }
    }
}
