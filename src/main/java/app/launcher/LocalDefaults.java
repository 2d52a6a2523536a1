/*
 * Supplies one shared A_2 instance built from the EncryptContinuation singleton.
 */
package app.launcher;

import androidx.compose.runtime.A_2;

public abstract class LocalDefaults {
	public static final A_2 defaultProvider = new A_2(app.launcher.EncryptContinuation.INSTANCE);
}
