/*
 * Replays one of seven text composables with the stored text and ContentParams, chosen by kind.
 * Kinds 0 to 5 pick TextComponents variants, and any other value draws
 * TopBarTextComponents.topBarTitle. Each branch sets bit 1 of changedFlags and passes the result
 * through w0_2.updateChangedFlags. The changed argument itself is ignored.
 */
package app.ui.widgets;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.w0_2;

import lang.Unit;

import ui.ContentParams;

import functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final int kind;
    public final String text;
    /**
     * Named modifier but typed ContentParams, this field is passed straight through as the second
     * argument of each text call.
     */
    public final ContentParams modifier;
    public final int changedFlags;

    public TextFieldLambda(String text, ContentParams modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kindValue = this.kind;
        l_2 composer = (l_2) composerObject;
        ((Number) changedObject).intValue();
        // Kind values are positional. Renumbering a case changes which text style every existing
        // instance draws.
        switch (kindValue) {
            case 0:
                int ghostAltFlags = this.changedFlags;
                // Kind 0 is ghostButtonTextAlt and kind 3 is ghostButtonText. Likewise, kind 2 is
                // bodyText and kind 4 is bodyTextAlt.
                TextComponents.ghostButtonTextAlt(text, modifier, composer, w0_2.updateChangedFlags(ghostAltFlags | 1));
                return Unit.INSTANCE;
            case 1:
                int headerLayoutFlags = this.changedFlags;
                TextComponents.headerTextWithLayout(text, modifier, composer, w0_2.updateChangedFlags(headerLayoutFlags | 1));
                return Unit.INSTANCE;
            case 2:
                int bodyFlags = this.changedFlags;
                TextComponents.bodyText(text, modifier, composer, w0_2.updateChangedFlags(bodyFlags | 1));
                return Unit.INSTANCE;
            case 3:
                int ghostFlags = this.changedFlags;
                TextComponents.ghostButtonText(text, modifier, composer, w0_2.updateChangedFlags(ghostFlags | 1));
                return Unit.INSTANCE;
            case 4:
                int bodyAltFlags = this.changedFlags;
                TextComponents.bodyTextAlt(text, modifier, composer, w0_2.updateChangedFlags(bodyAltFlags | 1));
                return Unit.INSTANCE;
            case 5:
                int headerFlags = this.changedFlags;
                TextComponents.headerText(text, modifier, composer, w0_2.updateChangedFlags(headerFlags | 1));
                return Unit.INSTANCE;
            // Any kind other than 0 to 5 ends up here, so an out-of-range kind draws a top bar
            // title rather than failing.
            default:
                int titleFlags = this.changedFlags;
                TopBarTextComponents.topBarTitle(text, modifier, composer, w0_2.updateChangedFlags(titleFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
