/*
 * Draws a localized "select" ghost button for one SelectionItem. Its click handler is built from
 * that item and kept in the composition, so it is rebuilt only when a different item object
 * arrives. When the composer is skipping and the low two flag bits equal 2, the group is skipped.
 */
package app.contactsupport;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.avatar.AvatarSelectionLambda;
import alreno.StringResources;
import app.selection.SelectionItem;
import app.ui.widgets.Buttons;

import com.jalrezo.masterapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectOptionLambda implements Function2 {
    /**
     * The item the click handler is built around; it is fixed for the life of this lambda.
     */
    public final SelectionItem upArrowSelected;

    public SelectOptionLambda(SelectionItem selectionItem) {
        this.upArrowSelected = selectionItem;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        final Composer composer = (Composer) composerArg;
        if ((((Number) flagsArg).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping())
            ((ComposerImpl) composer).skipToGroupEnd();
        else {
            String label = StringResources.stringResource(composer, R.string.select);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.T(259168919);
            SelectionItem item = this.upArrowSelected;
            // changedInstance compares by reference, so an equal but distinct item still counts as
            // changed and yields a new handler.
            boolean changed = composerImpl.changedInstance(item);
            Object remembered = composerImpl.rememberedValue();
            // Reuse the remembered click handler unless the item changed.
            if (changed || remembered == androidx.compose.runtime.k_2.a) {
                remembered = new AvatarSelectionLambda(item, 3);
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composerImpl.p(false);
            // The remembered handler becomes the button's click action; the label comes from
            // string resources on every pass.
            Buttons.SizedGhostButton(label, null, false, null, onClick, composerImpl, 0, 14);
        }
        return Unit.INSTANCE;
    }
}
