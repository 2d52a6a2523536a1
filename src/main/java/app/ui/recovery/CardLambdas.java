/*
 * Wraps RecoverButtonContent in one g_2 with a fixed key, built once at class load.
 */
package app.ui.recovery;

import C0.g_2;

public abstract class CardLambdas {
    public static final g_2 cardLambda;

    static {
        RecoverButtonContent recoverButtonContent = RecoverButtonContent.INSTANCE;
        cardLambda = new g_2(recoverButtonContent, -37648700, false);
    }
}
