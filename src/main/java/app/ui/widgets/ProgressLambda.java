/*
 * Replays one of two NotesInputKt calls with the stored j0_2 state: kind 0 calls NotesInputBar,
 * and any other kind calls NotesInputField. The changed argument is ignored. The stored
 * changedFlags, with bit 1 set, pass through w0_2.updateChangedFlags.
 */
package app.ui.widgets;

import androidx.compose.runtime.j0_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.w0_2;

import lang.Unit;

import functions.Function2;

public final class ProgressLambda implements Function2 {
    public final int kind;
    public final j0_2 state;
    public final int changedFlags;

    /**
     * The constructor takes state, flags, then kind, so callers must pass kind last even though it
     * is assigned first.
     */
    public ProgressLambda(j0_2 state, int changedFlags, int kind) {
        this.kind = kind;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kindValue = this.kind;
        l_2 composer = (l_2) composerObject;
        ((Number) changedObject).intValue();
        switch (kindValue) {
            case 0:
                int barFlags = this.changedFlags;
                NotesInputKt.NotesInputBar(state, composer, w0_2.updateChangedFlags(barFlags | 1));
                return Unit.INSTANCE;
            // Every kind other than 0, including negative values, draws NotesInputField.
            default:
                int fieldFlags = this.changedFlags;
                NotesInputKt.NotesInputField(state, composer, w0_2.updateChangedFlags(fieldFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
