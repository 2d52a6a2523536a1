/*
 * Creates two g_2 values once, at class load, each wrapping a singleton instance with a fixed
 * integer and false, for reuse by reference.
 */
package app.callbacks;

import C0.g_2;

// Shared composable lambda instances.
public abstract class ThemeColors {

    public static final g_2 primary =
            new g_2(
                    LegacyConnectionDescription.instance,
                    988037063,
                    false);

    public static final g_2 secondary =
            new g_2(
                    LegacyConnectionInfo.instance,
                    -2119952891,
                    false);
}
