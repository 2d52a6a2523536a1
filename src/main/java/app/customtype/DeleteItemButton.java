/*
 * Composable content lambda that shows a ghost button labelled with the general delete string.
 * Clicking runs a RecordingClickAction created with the mode value 2 over the item-visibility
 * state, the selection state and the view-model holder. That action is cached through the composer
 * along with those three captured values.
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

public final class DeleteItemButton implements Function2 {
    public final a0_2 $itemVisible;
    public final a0_2 $selectionState;
    public final HasViewModel $viewModelHolder;

    public DeleteItemButton(a0_2 mutableState, a0_2 mutableState2, HasViewModel hasViewModel) {
        this.$itemVisible = mutableState;
        this.$selectionState = mutableState2;
        this.$viewModelHolder = hasViewModel;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // N() is called and the lambda returns without a button only for a flag whose low two bits
        // are 2 while x() is true.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return Unit.INSTANCE;
            }
        }
        String w = StringResources.getString(composer, R.string.general_delete);
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.T(489767441);
        // Single-bar OR makes every one of the three checks run each pass; a true result from any
        // of them forces a new action.
        boolean g10 = composerImpl2.g(this.$itemVisible) | composerImpl2.g(this.$selectionState) | composerImpl2.i(this.$viewModelHolder);
        a0_2 mutableState = this.$itemVisible;
        a0_2 mutableState2 = this.$selectionState;
        HasViewModel hasViewModel = this.$viewModelHolder;
        Object H = composerImpl2.H();
        if (g10 || H == k_2.a) {
            // Same class as the delete-confirm handler but with mode 2, so changing either mode
            // value changes which behaviour each button gets.
            H = new RecordingClickAction(mutableState, mutableState2, hasViewModel, 2);
            composerImpl2.e0(H);
        }
        composerImpl2.p(false);
        Buttons.SizedGhostButton(w, null, false, null, (Function0) H, composerImpl2, 0, 14);
        return Unit.INSTANCE;
    }
}
