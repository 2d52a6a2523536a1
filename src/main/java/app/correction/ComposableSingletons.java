/*
 * Wraps the close-icon and title bodies once each in g_2, each with a fixed integer key, so all
 * callers share the same two objects.
 */
package app.correction;

import C0.g_2;

public abstract class ComposableSingletons {
    public static final g_2 closeLambda = new g_2(CloseIconContent.INSTANCE, -781292174, false);
    public static final g_2 titleLambda = new g_2(AlcoholCorrectionTitleContent.INSTANCE, -1686644141, false);
}
