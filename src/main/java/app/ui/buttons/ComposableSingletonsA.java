/*
 * Holds one g_2, built once at class load from CalculateButtonContent.INSTANCE.
 */
package app.ui.buttons;

import C0.g_2;

public abstract class ComposableSingletonsA {
    public static final g_2 composable;

    static {
        CalculateButtonContent block = CalculateButtonContent.INSTANCE;
        composable = new g_2(block, -975361921, false);
    }
}
