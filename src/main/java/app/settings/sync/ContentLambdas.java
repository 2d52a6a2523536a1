/*
 * Builds three g_2 wrappers once in the static initializer: one around EmptyComposable, one around
 * CloseButtonComposable and one around the crash button content from CrashButtonContentKt. Each
 * gets its own fixed integer key.
 */
package app.settings.sync;

import C0.g_2;

import kotlin.jvm.functions.Function3;

public abstract class ContentLambdas {
    public static final g_2 emptyLambda;
    public static final g_2 closeButtonLambda;
    public static final g_2 overlayLambda;

    static {
        EmptyComposable emptyComposable = EmptyComposable.INSTANCE;
        emptyLambda = new g_2(emptyComposable, 1162884128, false);
        CloseButtonComposable closeButtonComposable = CloseButtonComposable.INSTANCE;
        closeButtonLambda = new g_2(closeButtonComposable, -45387649, false);
        Function3 crashButtonContent = CrashButtonContentKt.getCrashButtonContent();
        overlayLambda = new g_2(crashButtonContent, 866329536, false);
    }
}
