/*
 * Replays one of two style list composables with a captured Style and a k_2 click handler. Kind 0
 * draws StyleItem, and any other kind draws RangeFactory's StyleRow. Both branches take their
 * changed bits from the captured flags rather than from the invoke argument.
 */
package app.projects.styles;

import Hb.B_2;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.w0_2;

import app.stylelist.RangeFactory;

import Ub.k_2;
import Ub.n_2;

import com.jalrezo.masterapp.data.model.local.Style;

public final class StyleContentLambda implements n_2 {
    public final int kind;
    public final Style style;
    public final k_2 onClick;
    public final int changedFlags;

    public StyleContentLambda(Style style, k_2 onClick, int changedFlags, int kind) {
        this.kind = kind;
        this.style = style;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        l_2 composer = (l_2) composerObj;
        Integer changed = (Integer) changedObj;
        switch (kind) {
            case 0: {
                // Only the Integer cast matters here. The incoming value is dropped, and the
                // captured flags with the low bit set are passed instead, so changedFlags 4
                // becomes updateChangedFlags(5).
                changed.intValue();
                int updateChangedFlags = w0_2.updateChangedFlags(this.changedFlags | 1);
                StyleSelectionComposables.StyleItem(this.style, this.onClick, composer, updateChangedFlags);
                return B_2.a;
            }
            default: {
                // Calling getClass on a null Integer throws NullPointerException, the same as
                // intValue does in case 0.
                changed.getClass();
                int updateChangedFlags = w0_2.updateChangedFlags(this.changedFlags | 1);
                RangeFactory.StyleRow(this.style, this.onClick, composer, updateChangedFlags);
                return B_2.a;
            }
        }
    }
}
