/*
 * Captures the arguments of TextComponents.styledTextWithOptions, including an onClick callback,
 * PainterProvider colors and two ints. It replays that call with the composer it is given.
 * changedFlags gets bit 1 set and goes through w0_2.updateChangedFlags. extraFlags is passed as
 * the final argument without change.
 */
package app.ui.widgets;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.w0_2;

import lang.Unit;

import ui.LayoutNodeHandle;

import functions.Function1;
import functions.Function2;

public final class TitledTextBlock implements Function2 {
    public final String title;
    public final LayoutNodeHandle modifier;
    public final Function1 onClick;
    public final PainterProvider colors;
    public final int flagA;
    public final int flagB;
    public final int changedFlags;
    public final int extraFlags;

    public TitledTextBlock(String title, LayoutNodeHandle modifier, Function1 onClick, PainterProvider colors, int flagA, int flagB, int changedFlags, int extraFlags) {
        this.title = title;
        this.modifier = modifier;
        this.onClick = onClick;
        this.colors = colors;
        this.flagA = flagA;
        this.flagB = flagB;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        l_2 composer = (l_2) composerObject;
        ((Number) changedObject).intValue();
        String title = this.title;
        LayoutNodeHandle modifier = this.modifier;
        Function1 onClick = this.onClick;
        PainterProvider colors = this.colors;
        int flagA = this.flagA;
        int flagB = this.flagB;
        int extraFlags = this.extraFlags;
        // This uses the same method name as the error lambdas, but the third and fourth slots here
        // get onClick and colors, and the fifth and sixth get flagA and flagB. For example,
        // changedFlags 8 becomes 9.
        TextComponents.styledTextWithOptions(title, modifier, onClick, colors, flagA, flagB, composer, w0_2.updateChangedFlags(this.changedFlags | 1), extraFlags);
        return Unit.INSTANCE;
    }
}
