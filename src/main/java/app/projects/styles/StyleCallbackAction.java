/*
 * Wraps a k_2 callback and a Style into a no-argument action that passes the style to the callback
 * when run.
 */
package app.projects.styles;

import Hb.B_2;

import Ub.a_2;
import Ub.k_2;

import com.jalrezo.masterapp.data.model.local.Style;

public final class StyleCallbackAction implements a_2 {
    public final int kind;
    public final k_2 callback;
    public final Style style;

    public StyleCallbackAction(k_2 callback, Style style, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.style = style;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so the result does not depend on kind.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.style);
                return B_2.a;
            default:
                this.callback.invoke(this.style);
                return B_2.a;
        }
    }
}
