/*
 * Holds shared g_2 instances, built once, that wrap this package's two singleton composable
 * lambdas.
 */
package app.pelbera.correction;

import C0.g_2;

public abstract class ComposableSingletons {
    public static final g_2 zalraNexComposable = new g_2(ZalraNexComposable.INSTANCE, 229482076, false);
    public static final g_2 closeIconComposable = new g_2(CloseIconComposable.INSTANCE, -1751334789, false);
}
