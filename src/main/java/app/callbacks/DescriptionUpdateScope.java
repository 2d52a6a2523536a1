/*
 * Lets one class stand in for many restart callbacks. The constructor captures an argument object,
 * the caller's changed flags and a kind number. invoke(composer, value) later replays the matching
 * composable call with that captured argument. Kinds 0–6, kinds 11–14 and the default branch
 * rebuild the flags and call the composable directly. Kinds 7–10 hand the raw flags and boxed
 * value to helper methods and return what those return. All three fields are final, so one
 * instance replays the same call each time.
 */
package app.callbacks;

import app.brewing.project.Recipe;
import app.brewing.project.RecipeWithData;
import app.brewing.project.InstrumentEntity;

import Hb.B_2;

import config.ConfigHolder;

import app.batch.ProjectEditScreenKt;
import app.batch.AddBatchViewModel;

import app.recording.ProjectViewModel;

import Ub.n_2;

import app.customtype.RecordingScreenComposables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.measurement.ProgressRange;

import com.jalrezo.masterapp.enums.InstrumentType;
import com.jalrezo.masterapp.enums.TiltColor;
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

import app.project.viewmodel.InstrumentScreens;

import java.util.List;

import app.ui.widgets.BeerColorPickerKt;

import calvavo.InstrumentCardsKt;

import app.photos.Photo;
import app.photos.PhotoComposables;

import app.functions.MeasurementScreens;
import app.functions.MeasurementViewModel;

import app.screens.HelpScreen;

import support.HelpViewModel;

import app.recipe.card.RecipeCardItemsKt;

import app.compose.support.BottomSheetContent;

// Restart callback for several composables; kind selects which one is re-invoked.
public final class DescriptionUpdateScope implements n_2 {

    /**
     * Selects the branch in invoke. Values 0 to 14 pick a named case; any other value, negatives
     * included, falls to the default ColorRangeLabels branch.
     */
    public final int kind;
    /**
     * The single argument replayed into the chosen composable. invoke casts it to the type its
     * kind expects, so a mismatched target and kind fails with ClassCastException when invoke
     * runs, not at construction.
     */
    public final Object target;
    /**
     * Changed flags captured from the original call. invoke ORs in bit 1 before passing them
     * through updateChangedFlags, except in kinds 7 to 10, which receive them unchanged.
     */
    public final int changedFlags;

    /**
     * Argument order (target, flags, kind) differs from the field order. The constructor only
     * stores the three values and does not check that target suits kind.
     */
    public DescriptionUpdateScope(Object target, int changedFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.changedFlags = changedFlags;
    }

    /**
     * Expects the Composer first and a boxed Integer second. Both casts run before the switch, so
     * a wrong parameter type fails whatever the kind.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        B_2 unit = B_2.a;
        Object target = this.target;
        int changedFlags = this.changedFlags;
        int kind = this.kind;
        Composer $composer = (Composer) p1;
        Integer value = (Integer) p2;
        switch (kind) {
            case 0: {
                LegacyConnectionViewModel viewModel = (LegacyConnectionViewModel) target;
                // value is dereferenced only so that a null second argument throws
                // NullPointerException here. The result is discarded, and the composable receives
                // the rebuilt flags instead.
                value.getClass();
                // Example: captured flags 6 become 6 | 1 = 7, and updateChangedFlags(7) is what
                // LegacyConnectionScreen receives as its changed argument. Flags that already have
                // bit 1 set, such as 5, pass through the OR unchanged.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                LegacyConnectionSettings.INSTANCE.LegacyConnectionScreen(viewModel, $composer, flags);
                return unit;
            }
            case 1: {
                List photos = (List) target;
                value.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                PhotoComposables.PhotoStrip(photos, $composer, flags);
                return unit;
            }
            case 2: {
                Photo photo = (Photo) target;
                value.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                PhotoComposables.PhotoItem(photo, $composer, flags);
                return unit;
            }
            case 3: {
                MeasurementViewModel viewModel = (MeasurementViewModel) target;
                value.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                MeasurementScreens.MeasurementModeList(viewModel, $composer, flags);
                return unit;
            }
            case 4: {
                ConfigHolder config = (ConfigHolder) target;
                value.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                BottomSheetContent.ConfigContent(config, $composer, flags);
                return unit;
            }
            case 5: {
                AddBatchViewModel viewModel = (AddBatchViewModel) target;
                value.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ProjectEditScreenKt.NotesField(viewModel, $composer, flags);
                return unit;
            }
            case 6: {
                BatchDetailFragment fragment = (BatchDetailFragment) target;
                value.intValue();
                int stable = BatchDetailFragment.$stable;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // This kind calls an instance method on the captured fragment rather than a static
                // composable, so the fragment is the receiver as well as the carried state.
                fragment.addReadingButton($composer, flags);
                return unit;
            }
            case 7: {
                ProjectViewModel viewModel = (ProjectViewModel) target;
                // Kinds 7 to 10 pass the captured flags without the | 1 step, along with the
                // still-boxed value. Flag handling and any null check are left to the helper, and
                // its return value becomes invoke's result instead of B_2.a.
                return RecordingScreenComposables.invokeRecordingScreen(viewModel, changedFlags, $composer, value);
            }
            case 8: {
                Recipe recipe = (Recipe) target;
                return RecipeCardItemsKt.invokeFermentationItemView(recipe, changedFlags, $composer, value);
            }
            case 9: {
                // Here the captured target is itself another n_2 callback, handed on unchanged to
                // the grid item helper.
                n_2 use = (n_2) target;
                return RecipeCardItemsKt.invokeRecipeGridItemView(use, changedFlags, $composer, value);
            }
            case 10: {
                RecipeWithData recipeWithData = (RecipeWithData) target;
                return RecipeCardItemsKt.invokeRecipeCardImage(recipeWithData, changedFlags, $composer, value);
            }
            case 11: {
                InstrumentEntity instrument = (InstrumentEntity) target;
                value.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                InstrumentScreens.InstrumentMetadataList(instrument, $composer, flags);
                return unit;
            }
            case 12: {
                TiltColor tiltColor = (TiltColor) target;
                value.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                InstrumentScreens.TiltColorRow(tiltColor, $composer, flags);
                return unit;
            }
            case 13: {
                InstrumentType instrumentType = (InstrumentType) target;
                value.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                InstrumentCardsKt.showInstrumentDescription(instrumentType, $composer, flags);
                return unit;
            }
            case 14: {
                HelpViewModel helpViewModel = (HelpViewModel) target;
                value.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                HelpScreen.showHelp(helpViewModel, $composer, flags);
                return unit;
            }
            // Reached for every kind outside 0 to 14. It casts target to ProgressRange, so any
            // other captured target throws ClassCastException.
            default: {
                ProgressRange progressRange = (ProgressRange) target;
                value.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                BeerColorPickerKt.ColorRangeLabels(progressRange, $composer, flags);
                return unit;
            }
        }
    }
}
