/*
 * A single shared Function0 instance whose invoke always returns Boolean.FALSE and keeps no state.
 */
package app.di;

import kotlin.jvm.functions.Function0;

public final class FalseSupplier implements Function0 {
    public static final FalseSupplier instance = new FalseSupplier();

    public final Object invoke() {
        return Boolean.FALSE;
    }
}
