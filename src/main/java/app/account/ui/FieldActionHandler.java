/*
 * A zero-argument action whose work depends on kind, while enabled picks the branch within each
 * kind. Kind 0 passes a text state's value, or null, to a one-argument callback. Kind 1 sets a
 * state to Boolean.TRUE or runs the callback. Any other kind runs the callback or calls g() on an
 * M2.H_2 state.
 */
package app.account.ui;

import androidx.compose.runtime.a0_2;

import com.jalrezo.masterapp.extensions.StringExtensionsKt;

public final class FieldActionHandler implements Ub.a_2 {

    // Selects which action invoke() performs.
    public final int kind;
    public final Hb.e_2 callback;

    public final boolean enabled;
    public final Object state;

    /**
     * Nothing checks that kind matches the runtime types of callback and state; a mismatch shows
     * up as a ClassCastException inside invoke.
     */
    public FieldActionHandler(boolean enabled, Ub.a_2 callback, Object state, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.callback = callback;
        this.state = state;
    }

    /**
     * This constructor always sets kind 0, so invoke treats callback as a Ub.k_2 and state as an
     * a0_2 holding a String.
     */
    public FieldActionHandler(Ub.k_2 onValueChange, a0_2 textState, boolean enabled) {
        this.kind = 0;
        this.callback = onValueChange;
        this.state = textState;
        this.enabled = enabled;
    }


    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                Ub.k_2 onValueChange = (Ub.k_2) this.callback;
                Object textState = this.state;
                // When enabled is false, null is sent whatever the text is. When enabled is true,
                // the text is sent only if isNotNullOrEmpty accepts it; otherwise null is sent.
                String text = (String) ((a0_2) textState).getValue();
                if (!this.enabled) {
                    text = null;
                } else if (!StringExtensionsKt.isNotNullOrEmpty(text)) {
                    text = null;
                }
                onValueChange.invoke(text);
                return Hb.B_2.a;
            case 1:
                boolean isEnabled = this.enabled;
                if (isEnabled) {
                    ((a0_2) this.state).setValue(Boolean.TRUE);
                } else {
                    ((Ub.a_2) this.callback).invoke();
                }
                return Hb.B_2.a;
            // This covers every kind other than 0 and 1, including negative values. state is cast
            // to M2.H_2 only on the disabled path.
            default:
                if (this.enabled) {
                    ((Ub.a_2) this.callback).invoke();
                } else {
                    ((M2.H_2) this.state).g();
                }
                return Hb.B_2.a;
        }
    }

}
