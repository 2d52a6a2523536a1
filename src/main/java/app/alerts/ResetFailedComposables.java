/*
 * Holds the reset-failed alert's title as one ComposableLambda, created once at class
 * initialization.
 */
package app.alerts;

import app.compose.ComposableLambda;

public abstract class ResetFailedComposables {

    public static final ComposableLambda title;

    static {
        ResetFailedTitleContent resetFailedTitleContent = ResetFailedTitleContent.INSTANCE;
        title = new ComposableLambda(resetFailedTitleContent, 1805237563, false);
    }
}
