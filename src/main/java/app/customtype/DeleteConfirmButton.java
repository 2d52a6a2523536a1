/*
 * Composable content lambda that shows a ghost button labelled with the general delete string. Its
 * click handler is a RecordingClickAction that captures the delete-dialog state, the
 * delete-enabled state and the view-model holder, created with the mode value 1. The handler is
 * kept in the composer and depends on all three captured values.
 */
package app.customtype;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.a0_2;
import androidx.compose.runtime.k_2;

import com.jalrezo.masterapp.R;

import app.ui.widgets.Buttons;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import alreno.StringResources;

public final class DeleteConfirmButton implements Function2 {
    public final a0_2 $deleteEnabled;
    public final a0_2 $showDeleteDialog;
    public final HasViewModel $viewModelHolder;

    public DeleteConfirmButton(a0_2 mutableState, a0_2 mutableState2, HasViewModel hasViewModel) {
        this.$showDeleteDialog = mutableState;
        this.$deleteEnabled = mutableState2;
        this.$viewModelHolder = hasViewModel;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The lambda exits after N() only when the flag's low two bits are 2 and x() returns true;
        // otherwise the button is always built.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return Unit.INSTANCE;
            }
        }
        String w = StringResources.getString(composer, R.string.general_delete);
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.T(-1257569493);
        // Bitwise OR rather than short-circuit OR, so g and i are called for all three captured
        // values on every pass; if any one returns true the handler is rebuilt.
        boolean g10 = composerImpl2.g(this.$showDeleteDialog) | composerImpl2.g(this.$deleteEnabled) | composerImpl2.i(this.$viewModelHolder);
        a0_2 mutableState = this.$showDeleteDialog;
        a0_2 mutableState2 = this.$deleteEnabled;
        HasViewModel hasViewModel = this.$viewModelHolder;
        Object H = composerImpl2.H();
        // When the combined check is false and H does not return k_2.a, the stored
        // RecordingClickAction is reused unchanged.
        if (g10 || H == k_2.a) {
            // The mode value 1 is what separates this handler from DeleteItemButton's, which
            // builds the same class with 2.
            H = new RecordingClickAction(mutableState, mutableState2, hasViewModel, 1);
            composerImpl2.e0(H);
        }
        composerImpl2.p(false);
        Buttons.SizedGhostButton(w, null, false, null, (Function0) H, composerImpl2, 0, 14);
        return Unit.INSTANCE;
    }
}
