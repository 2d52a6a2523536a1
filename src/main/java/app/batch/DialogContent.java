/*
 * Restart callback that calls one of two composables again with the same two booleans and two
 * callbacks. Kind 0 targets SelectionBottomBar; any other value targets RecipeEditScaffold.
 */
package app.batch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.recipe.edit.RecipeEditComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogContent implements Function2 {

    /**
     * Parameter names differ from field names: enabled is stored as isEnabled and isEditMode as
     * isVisible. Swapping the arguments at the call site would flip the two flags.
     */
    public DialogContent(boolean enabled,
                  boolean isEditMode,
                  Function0 onPrimary,
                  Function0 onSecondary,
                  int changed,
                  int kind) {
        this.kind = kind;
        this.isEnabled = enabled;
        this.isVisible = isEditMode;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.changedFlags = changed;
    }

    // kind selects which composable is restarted
    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                // Setting bit 0 before updateChangedFlags marks the restart as forced. The stored
                // changedFlags stays unchanged, so each restart starts from the same value.
                // Example: a stored 4 becomes 5 before the update.
                int dirty = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ProjectEditScreenKt.SelectionBottomBar(this.isEnabled, this.isVisible, this.onPrimary, this.onSecondary, composer, dirty);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                int dirty = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                RecipeEditComposables.RecipeEditScaffold(this.isEnabled, this.isVisible, this.onPrimary, this.onSecondary, composer, dirty);
                return Unit.INSTANCE;
            }
        }
    }

    public final int kind;

    public final boolean isEnabled;

    public final boolean isVisible;

    public final Function0 onPrimary;

    public final Function0 onSecondary;

    public final int changedFlags;

}
