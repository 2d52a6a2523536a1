/*
 * Captures every argument of ProjectListItem.drawProjectItem, including three strings, an icon,
 * four boolean flags and a click callback. It replays that call with the composer it is invoked
 * with. The changed argument is read but ignored. The stored changedFlags, with bit 1 set, pass
 * through w0_2.updateChangedFlags instead.
 */
package app.ui.widgets;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.w0_2;

import lang.Unit;

import functions.Function0;
import functions.Function2;

import vector.VectorIcon;

public final class DialogContentLambda implements Function2 {
    public final String title;
    public final String message;
    public final String label;
    /**
     * Although named modifier, this field holds a VectorIcon, forwarded as drawProjectItem's
     * fourth argument.
     */
    public final VectorIcon modifier;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final boolean flagD;
    public final Function0 onClick;
    public final int changedFlags;

    public DialogContentLambda(String title, String message, String label, VectorIcon modifier, boolean flagA, boolean flagB, boolean flagC, boolean flagD, Function0 onClick, int changedFlags) {
        this.title = title;
        this.message = message;
        this.label = label;
        this.modifier = modifier;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.flagD = flagD;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        l_2 composer = (l_2) composerObject;
        ((Number) changedObject).intValue();
        int flags = this.changedFlags;
        // The argument order must match drawProjectItem: title, message, label, icon, flagA to
        // flagD, onClick, composer, then flags. For example, changedFlags 2 becomes 3.
        ProjectListItem.drawProjectItem(this.title, this.message, this.label, this.modifier, this.flagA, this.flagB, this.flagC, this.flagD, this.onClick, composer, w0_2.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
