/*
 * Holds the arguments of one composable call and replays that call when Compose restarts it, with
 * caseIndex choosing the composable. The three constructors store the same six fields and differ
 * only in parameter order. The caller must therefore pair each case index with values of the types
 * that case casts to. A mismatch shows up as a ClassCastException only when invoke runs. Every
 * case returns Unit.
 */
package app.graph;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.batches.BatchScreens;

import bottombar.BottomBarContent;

import app.checkbox.CheckboxRowKt;

import com.jalrezo.masterapp.enums.MeasurementMode;
import com.jalrezo.methods_library.fermentation.FermentationEnum;

import app.data.serializers.InstrumentMeasurementsList;

import dialogs.CrashLogger;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import java.util.List;
import java.util.UUID;

import lang.FunctionBase;
import lang.Unit;

import app.functions.MeasurementScreens;

import navigation.BottomBarItem;

import app.settings3.SettingsRepository;

import app.tools.ui.ToolComposables;

import ui.ContentParams;
import ui.LayoutNodeHandle;

import app.di.ProjectViewModel;

import app.ui.widgets.MeasurementComponentsKt;

/**
 * Recomposition callback that calls one of several composables again with its captured arguments.
 */
public final class ComposeSlot implements Function2 {
    /**
     * Cases 0 to 7 each name one composable; any other value, including negatives, falls through
     * to the bottom bar render in the default branch.
     */
    public final int caseIndex;
    /**
     * The types depend on the case: case 2 casts first to a List and second to a
     * SettingsRepository, while case 3 casts first to a ProjectViewModel and second to a
     * Function1.
     */
    public final Object first;
    public final Object second;
    /**
     * Always passed as the composable's boolean argument, though its position in the call differs
     * from case to case.
     */
    public final boolean flag;
    public final FunctionBase callback;
    /**
     * Changed flags captured from the original call; invoke reuses this value on every replay and
     * never computes new flags from the arguments.
     */
    public final int changed;

    public ComposeSlot(Object first, Object second, boolean flag, FunctionBase callback, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.caseIndex) {
            case 0:
                final Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // OR-ing 1 sets bit 0, which Compose reads as a forced recomposition, and
                // updateChangedFlags converts the result for the restarted call; a stored value of
                // 0b0110 goes in as 0b0111.
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FilterComposables.FilterDialog((MeasurementViewModel) this.first, (UUID) this.second, this.flag, (Function0) this.callback, composer, i);
                return Unit.INSTANCE;
            case 1:
                final Composer composer2 = (Composer) p0;
                ((Integer) p1).getClass();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MeasurementScreens.ModeItem((MeasurementMode) this.first, this.flag, (LayoutNodeHandle) this.second, (Function1) this.callback, composer2, i2);
                return Unit.INSTANCE;
            case 2:
                final Composer composer3 = (Composer) p0;
                ((Integer) p1).getClass();
                int i3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BatchScreens.BatchList(this.flag, (List) this.first, (SettingsRepository) this.second, (Function1) this.callback, composer3, i3);
                return Unit.INSTANCE;
            case 3:
                final Composer composer4 = (Composer) p0;
                ((Integer) p1).getClass();
                int i4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CrashLogger.ProjectDialog((ProjectViewModel) this.first, this.flag, (Function1) this.second, (Function0) this.callback, composer4, i4);
                return Unit.INSTANCE;
            case 4:
                final Composer composer5 = (Composer) p0;
                ((Integer) p1).getClass();
                int i5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ToolComposables.ToggleRow((String) this.first, this.flag, (ContentParams) this.second, (Function1) this.callback, composer5, i5);
                return Unit.INSTANCE;
            case 5:
                final Composer composer6 = (Composer) p0;
                ((Integer) p1).getClass();
                int i6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CheckboxRowKt.CheckboxRow((LayoutNodeHandle) this.first, (String) this.second, this.flag, (Function1) this.callback, composer6, i6);
                return Unit.INSTANCE;
            case 6:
                final Composer composer7 = (Composer) p0;
                ((Integer) p1).getClass();
                int i7 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CrashLogger.FermentationPicker((FermentationEnum) this.first, this.flag, (LayoutNodeHandle) this.second, (Function1) this.callback, composer7, i7);
                return Unit.INSTANCE;
            case 7:
                final Composer composer8 = (Composer) p0;
                ((Integer) p1).getClass();
                int i8 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MeasurementComponentsKt.showMeasurementList((LayoutNodeHandle) this.first, (InstrumentMeasurementsList) this.second, this.flag, (Function1) this.callback, composer8, i8);
                return Unit.INSTANCE;
            // Reached for caseIndex 8 and for every index outside 0 to 7.
            default:
                final Composer composer9 = (Composer) p0;
                ((Integer) p1).intValue();
                int i9 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BottomBarContent.render(this.flag, (List) this.first, (BottomBarItem) this.second, (Function1) this.callback, composer9, i9);
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores the same fields as the first constructor; only the parameter order differs, with flag
     * taken before second.
     */
    public ComposeSlot(Object first, boolean flag, Object second, FunctionBase callback, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * Narrows first to a List and callback to a Function1, the types used by the list-first calls
     * in case 2 and the default branch; caseIndex still comes from the caller.
     */
    public ComposeSlot(boolean flag, List first, Object second, Function1 callback, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.changed = changed;
    }
}
