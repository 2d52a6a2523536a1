/*
 * Re-invokes TypeScreenContent.renderAddButton with the owner, sequence, page size, mode and two
 * states captured at construction. The composer comes in as the first argument, and the flags are
 * rebuilt from the captured changed mask instead of the incoming one.
 */
package app.customtype;

import androidx.compose.runtime.a0_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.w0_2;

import functions.Function2;

import lang.Unit;

public final class ContentWrapper implements Function2 {
    public final HasViewModel owner;
    public final int sequence;
    public final int pageSize;
    public final int mode;
    public final a0_2 state1;
    public final a0_2 state2;
    public final int changed;
    public ContentWrapper(HasViewModel owner, int sequence, int pageSize, int mode, a0_2 state1, a0_2 state2, int changed) {
        this.owner = owner;
        this.sequence = sequence;
        this.pageSize = pageSize;
        this.mode = mode;
        this.state1 = state1;
        this.state2 = state2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is only cast to Integer, so a non-Integer fails here; its value is
        // never used.
        l_2 composer = (l_2) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set on the captured mask before w0_2.updateChangedFlags; for example, a
        // captured 6 is passed as 7.
        int flags = w0_2.updateChangedFlags(changed | 1);
        a0_2 first = this.state1;
        a0_2 second = this.state2;
        TypeScreenContent.renderAddButton(owner, sequence, pageSize, mode, first, second, composer, flags);
        return Unit.INSTANCE;
    }
}
