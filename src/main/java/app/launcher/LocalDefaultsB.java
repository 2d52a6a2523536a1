/*
 * Supplies one shared A_2 instance built from the BlacklistContinuation singleton.
 */
package app.launcher;

import androidx.compose.runtime.A_2;

public abstract class LocalDefaultsB {
    public static final A_2 defaultProviderB = new A_2(app.launcher.BlacklistContinuation.INSTANCE);
}
