/*
 * Holds the reset alert's title and message as shared ComposableLambda instances, built once at
 * class initialization from the stateless singleton content objects, so callers reuse the same two
 * lambdas.
 */
package app.alerts;

import app.compose.ComposableLambda;

public abstract class ResetAlertComposables {

    public static final ComposableLambda title;
    public static final ComposableLambda message;

    static {
        ResetAlertTitleContent resetAlertTitleContent = ResetAlertTitleContent.INSTANCE;
        title = new ComposableLambda(resetAlertTitleContent, -1729077290, false);
        ResetAlertMessageContent resetAlertMessageContent = ResetAlertMessageContent.INSTANCE;
        message = new ComposableLambda(resetAlertMessageContent, -2034711819, false);
    }
}
