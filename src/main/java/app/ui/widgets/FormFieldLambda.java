/*
 * Holds every argument for InputFieldKt.InputField: the a0_2 state, two LayoutNodeHandle
 * modifiers, text, enabled and readOnly flags, PainterProvider colors, maxLines and the
 * onValueChange callback. It replays that call with the composer it is invoked with. Two int
 * values travel separately. changedFlags gets bit 1 set and passes through
 * w0_2.updateChangedFlags. extraFlags reaches InputField unchanged as the last argument.
 */
package app.ui.widgets;

import androidx.compose.runtime.a0_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.w0_2;

import lang.Unit;

import ui.LayoutNodeHandle;

import functions.Function1;
import functions.Function2;

public final class FormFieldLambda implements Function2 {
    public final a0_2 state;
    public final LayoutNodeHandle modifier;
    public final LayoutNodeHandle trailingModifier;
    public final String text;
    public final boolean enabled;
    public final PainterProvider colors;
    public final boolean readOnly;
    public final int maxLines;
    public final Function1 onValueChange;
    public final int changedFlags;
    public final int extraFlags;

    public FormFieldLambda(a0_2 state, LayoutNodeHandle modifier, LayoutNodeHandle trailingModifier, String text, boolean enabled, PainterProvider colors, boolean readOnly, int maxLines, Function1 onValueChange, int changedFlags, int extraFlags) {
        this.state = state;
        this.modifier = modifier;
        this.trailingModifier = trailingModifier;
        this.text = text;
        this.enabled = enabled;
        this.colors = colors;
        this.readOnly = readOnly;
        this.maxLines = maxLines;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        l_2 composer = (l_2) composerObject;
        ((Number) changedObject).intValue();
        // Copying the fields into locals changes nothing. Each value is read once and handed over
        // in the order InputField expects.
        a0_2 state = this.state;
        LayoutNodeHandle modifier = this.modifier;
        LayoutNodeHandle trailingModifier = this.trailingModifier;
        String text = this.text;
        boolean enabled = this.enabled;
        PainterProvider colors = this.colors;
        boolean readOnly = this.readOnly;
        int maxLines = this.maxLines;
        Function1 onValueChange = this.onValueChange;
        int extraFlags = this.extraFlags;
        // For example, changedFlags 6 becomes 7 before updateChangedFlags, while extraFlags 0 is
        // passed through as 0.
        InputFieldKt.InputField(state, modifier, trailingModifier, text, enabled, colors, readOnly, maxLines, onValueChange, composer, w0_2.updateChangedFlags(this.changedFlags | 1), extraFlags);
        return Unit.INSTANCE;
    }
}
