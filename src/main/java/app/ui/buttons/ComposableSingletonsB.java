/*
 * Holds one g_2, built once at class load from ResetButtonText.INSTANCE.
 */
package app.ui.buttons;

import C0.g_2;

public abstract class ComposableSingletonsB {
    public static final g_2 composable;

    static {
        ResetButtonText block = ResetButtonText.INSTANCE;
        composable = new g_2(block, -1217678445, false);
    }
}
