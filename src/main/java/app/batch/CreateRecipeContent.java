/*
 * Restart callback that calls ProjectEditScreen again with a recipe editing state captured at
 * creation. The inputs, the view model and the change callbacks are stored unchanged and passed
 * through in the same order on every call. Before each call, the two stored change-flag words are
 * refreshed with updateChangedFlags, the first with its lowest bit forced on.
 */
package app.batch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.brewing.project.InstrumentEntity;
import app.brewing.project.Recipe;
import com.jalrezo.masterapp.enums.ApplicationType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.UUID;

public final class CreateRecipeContent implements Function2 {

    /**
     * Takes the fourteen values ProjectEditScreen needs, followed by two flag words. Nothing is
     * validated or copied, so null or mutable arguments reach the screen exactly as given.
     */
    public CreateRecipeContent(UUID recipeId,
                                                    String recipeName,
                                                    Recipe recipeStyle,
                                                    ApplicationType applicationType,
                                                    String description,
                                                    InstrumentEntity selectedItem,
                                                    AddBatchViewModel viewModel,
                                                    Function0 onRecipeIdChanged,
                                                    Function0 onNameChanged,
                                                    Function0 onStyleChanged,
                                                    Function0 onSelectedChanged,
                                                    Function0 onDescriptionChanged,
                                                    Function0 onConfirm,
                                                    Function1 onDismiss,
                                                    int changed,
                                                    int changed1) {
        this.recipeId = recipeId;
        this.recipeName = recipeName;
        this.recipeStyle = recipeStyle;
        this.applicationType = applicationType;
        this.description = description;
        this.selectedItem = selectedItem;
        this.viewModel = viewModel;
        this.onRecipeIdChanged = onRecipeIdChanged;
        this.onNameChanged = onNameChanged;
        this.onStyleChanged = onStyleChanged;
        this.onSelectedChanged = onSelectedChanged;
        this.onDescriptionChanged = onDescriptionChanged;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changedFlags = changed;
        this.changedFlags1 = changed1;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // OR-ing 1 sets the lowest bit, which is Compose's forced-recompose marker, before
        // updateChangedFlags runs; the second word is refreshed without that bit. Example: a
        // stored 0 becomes 1 before the update.
        int dirty = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int dirty1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        Function0 onConfirm = this.onConfirm;
        Function1 onDismiss = this.onDismiss;
        // Arguments go through in constructor order with the incoming composer. The screen's
        // output is not inspected, and Unit is returned.
        ProjectEditScreenKt.ProjectEditScreen(this.recipeId, this.recipeName, this.recipeStyle, this.applicationType, this.description, this.selectedItem, this.viewModel, this.onRecipeIdChanged, this.onNameChanged, this.onStyleChanged, this.onSelectedChanged, this.onDescriptionChanged, onConfirm, onDismiss, composer, dirty, dirty1);
        return Unit.INSTANCE;
    }

    public final UUID recipeId;

    public final String recipeName;

    public final Recipe recipeStyle;

    public final ApplicationType applicationType;

    public final String description;

    public final InstrumentEntity selectedItem;

    public final AddBatchViewModel viewModel;

    public final Function0 onRecipeIdChanged;

    public final Function0 onNameChanged;

    public final Function0 onStyleChanged;

    public final Function0 onSelectedChanged;

    public final Function0 onDescriptionChanged;

    public final Function0 onConfirm;

    /**
     * The only callback that takes an argument; the other callbacks take none.
     */
    public final Function1 onDismiss;

    /**
     * Kept as given. The forced bit is added only inside invoke, so repeated restarts never build
     * up changes in this field.
     */
    public final int changedFlags;

    public final int changedFlags1;
}
