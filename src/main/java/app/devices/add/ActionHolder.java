/*
 * Holds one no-argument callback, which is set once at construction and exposed as a final field.
 */
package app.devices.add;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionHolder {
    public final Function0<Unit> callback;

    public ActionHolder(Function0<Unit> function0) {
        this.callback = function0;
    }
}
