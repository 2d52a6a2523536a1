/*
 * One Function2 class stands in for fifteen composable lambdas: lambdaId chooses which composable
 * invoke calls, and three Object fields carry that composable's captured arguments. The field
 * names don't describe their contents. Each case casts them to the types its callee needs, so one
 * field may hold a UUID, a ScanItem or a view model. Most cases pass the captured flags, with bit
 * 0 set, through updateChangedFlags and return Unit. Ids 3 and 4 instead hand the raw flags and
 * the composer's int to a helper and return whatever it returns.
 */
package app.pelbera.correction;

import C0.g_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.a0_2;

import app.ui.compose3.DeviceCardKt;
import app.devices.scan.ScanDevice;
import app.devices.scan.ScanItem;
import app.devices.scan.TopBarContent;
import app.led.ChangeLedScreenKt;
import app.led.LedViewModel;
import app.measurement.ProgressRange;
import app.settings3.SettingsRepository;
import app.drarefen.ChangeDrareFenScreenKt;
import app.drarefen.ChangeDrareFenViewModel;
import app.tools.result.ToolScreens;
import app.ui.widgets.BeerColorPickerKt;
import app.ui.widgets.PdfViewerKt;
import app.ui.widgets.PdfViewerViewModel;
import app.ui.widgets.TextComponents;

import combiner.ReadingCombiner;

import com.jalrezo.masterapp.account.devices.RegisteredDevicesKt;
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject;
import com.jalrezo.masterapp.projects.recordings.composables.RecordingViewsKt;
import com.jalrezo.masterapp.tools.definitions.Tool;

import converters.Converters;

import java.io.File;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.ContentParams;
import layout.LayoutNodeHandle;

import r0.m1_2;

import readings.ReadingsData;

import recipes.RecipeQuery;

import text.settings.TextSettings;

import alreno.SectionCard;

public final class ComposeLambdaWrapper implements Function2 {
    /**
     * Second argument slot; its type depends on lambdaId, for example a CorrectionViewModel for id
     * 0 and a LayoutNodeHandle for id 2.
     */
    public final Object $handle$delegate;
    /**
     * Third argument slot, for example a Function0 for ids 0 and 2 and a String for id 4.
     */
    public final Object $listState;
    /**
     * First argument slot, for example a UUID for id 0 and a ScanDevice for id 2.
     */
    public final Object $navController;
    public final int lambdaId;
    /**
     * Changed flags captured from the caller; most cases OR in 1 before passing them on, so 6
     * becomes 7.
     */
    public final int $updatedChangedFlags;

    /**
     * Arguments come in the order flags, id, then the three slots; objects that don't fit the id
     * fail with ClassCastException only when invoke runs, not here.
     */
    public ComposeLambdaWrapper(int i, int i2, Object obj, Object obj2, Object obj3) {
        this.lambdaId = i2;
        this.$navController = obj;
        this.$handle$delegate = obj2;
        this.$listState = obj3;
        this.$updatedChangedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Each id stands for one composable call with its captured arguments.
        switch (this.lambdaId) {
            case 0:
                ((Number) obj2).intValue();
                // The composer's int is only unboxed, which throws if it isn't a Number; the flags
                // passed on come from the captured value with bit 0 set.
                CorrectionScreenKt.CorrectionScreen((UUID) this.$navController, (CorrectionViewModel) this.$handle$delegate, (Function0) this.$listState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$updatedChangedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                TopBarContent.Content((ScanItem) this.$navController, (Function1) this.$handle$delegate, (Function1) this.$listState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$updatedChangedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                ((Number) obj2).intValue();
                DeviceCardKt.DeviceCard((ScanDevice) this.$navController, (Function0) this.$listState, (LayoutNodeHandle) this.$handle$delegate, composer, RecomposeScopeImplKt.updateChangedFlags(this.$updatedChangedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                // Unlike the other cases, the raw captured flags and the unboxed int go straight
                // to the helper, and its return value is passed back unchanged.
                return RegisteredDevicesKt.registeredDevicesListUpdate((LayoutNodeHandle) this.$navController, (List) this.$handle$delegate, (Function1) this.$listState, this.$updatedChangedFlags, composer, ((Number) obj2).intValue());
            case 4:
                // Same pattern as id 3, here with a settings repository, project data and a
                // String.
                return RecordingViewsKt.invokeSecondLine((SettingsRepository) this.$navController, (ProjectDataWithProject) this.$handle$delegate, (String) this.$listState, this.$updatedChangedFlags, composer, ((Number) obj2).intValue());
            case 5:
                ((Number) obj2).intValue();
                ReadingCombiner.Content((ReadingsData) this.$navController, (Function1) this.$handle$delegate, (Function1) this.$listState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$updatedChangedFlags | 1));
                return Unit.INSTANCE;
            case 6:
                ((Number) obj2).intValue();
                SectionCard.drawSectionCard((String) this.$navController, (ContentParams) this.$handle$delegate, (g_2) this.$listState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$updatedChangedFlags | 1));
                return Unit.INSTANCE;
            case 7:
                ((Number) obj2).intValue();
                ToolScreens.ToolInfoScreen((Tool) this.$navController, (ContentParams) this.$handle$delegate, (Function1) this.$listState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$updatedChangedFlags | 1));
                return Unit.INSTANCE;
            case 8:
                ((Number) obj2).intValue();
                Converters.Content((m1_2) this.$navController, (Function1) this.$handle$delegate, (Function0) this.$listState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$updatedChangedFlags | 1));
                return Unit.INSTANCE;
            case 9:
                ((Number) obj2).intValue();
                BeerColorPickerKt.ColorRangeBar((a0_2) this.$navController, (ProgressRange) this.$handle$delegate, (Function0) this.$listState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$updatedChangedFlags | 1));
                return Unit.INSTANCE;
            case 10:
                ((Number) obj2).intValue();
                TextComponents.captionTextWithLayout((String) this.$navController, (ContentParams) this.$handle$delegate, (TextSettings) this.$listState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$updatedChangedFlags | 1));
                return Unit.INSTANCE;
            case 11:
                ((Number) obj2).intValue();
                PdfViewerKt.PdfUrlViewer((ContentParams) this.$navController, (PdfViewerViewModel) this.$handle$delegate, (String) this.$listState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$updatedChangedFlags | 1));
                return Unit.INSTANCE;
            case 12:
                ((Number) obj2).intValue();
                PdfViewerKt.PdfView((LayoutNodeHandle) this.$navController, (File) this.$handle$delegate, (Function1) this.$listState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$updatedChangedFlags | 1));
                return Unit.INSTANCE;
            case 13:
                ((Number) obj2).intValue();
                ChangeLedScreenKt.ChangeLedScreen((LedViewModel) this.$navController, (RecipeQuery) this.$handle$delegate, (String) this.$listState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$updatedChangedFlags | 1));
                return Unit.INSTANCE;
            // Every id outside 0..13, negative ones included, lands here, so any unmatched id
            // reaches ChangeDrareFenScreen.
            default:
                ((Number) obj2).intValue();
                ChangeDrareFenScreenKt.ChangeDrareFenScreen((ChangeDrareFenViewModel) this.$navController, (RecipeQuery) this.$handle$delegate, (String) this.$listState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$updatedChangedFlags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Shortcut for id 2 with its own argument order: the Function0 goes to $listState and the
     * handle to $handle$delegate, which matches the casts in case 2.
     */
    public ComposeLambdaWrapper(ScanDevice scanDevice, Function0 function0, LayoutNodeHandle layoutNodeHandle, int i) {
        this.lambdaId = 2;
        this.$navController = scanDevice;
        this.$listState = function0;
        this.$handle$delegate = layoutNodeHandle;
        this.$updatedChangedFlags = i;
    }
}
