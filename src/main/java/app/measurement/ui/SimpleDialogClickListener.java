/*
 * Dialog button listener whose kind, fixed at construction, decides what onClick does. Kind 2
 * passes the dialog and button index to ReadingsUnitKt.ignoreDialogChoice, and kind 3 passes them
 * to RecipeDetailFragment.onDeleteDialogCancelled. Every other kind returns without doing
 * anything.
 */
package app.measurement.ui;

import android.content.DialogInterface;

import com.jalrezo.masterapp.extensions.ReadingsUnitKt;
import com.jalrezo.masterapp.recipes.detail.RecipeDetailFragment;

public final class SimpleDialogClickListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ SimpleDialogClickListener(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.$r8$classId) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                ReadingsUnitKt.ignoreDialogChoice(dialog, which);
                return;
            case 3:
                RecipeDetailFragment.onDeleteDialogCancelled(dialog, which);
                return;
            default:
                return;
        }
    }
}
