/*
 * Draws one of two icons at the stored size, chosen by kind: kind 0 calls
 * ArrowIconKt.ArrowDropUpIcon, and any other kind calls WortInfoIconKt.InfoIcon.
 */
package app.ui.widgets;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.w0_2;

import lang.Unit;

import functions.Function2;

public final class ArrowIconLambda implements Function2 {
    public final int kind;
    public final float size;
    public final int changedFlags;

    public ArrowIconLambda(float size, int changedFlags, int kind) {
        this.kind = kind;
        this.size = size;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kindValue = this.kind;
        l_2 composer = (l_2) composerObject;
        ((Number) changedObject).intValue();
        switch (kindValue) {
            case 0:
                int arrowFlags = this.changedFlags;
                // Bit 1 is ORed into the stored flags before they pass through
                // w0_2.updateChangedFlags. For example, stored 4 becomes 5.
                ArrowIconKt.ArrowDropUpIcon(size, (l_2) composer, w0_2.updateChangedFlags(arrowFlags | 1));
                return Unit.INSTANCE;
            default:
                int infoFlags = this.changedFlags;
                WortInfoIconKt.InfoIcon(this.size, (l_2) composer, w0_2.updateChangedFlags(infoFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
