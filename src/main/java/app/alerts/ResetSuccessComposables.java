/*
 * Holds the reset-success alert's title and message as shared ComposableLambda instances, each
 * built once at class initialization from its stateless singleton content object, so every use
 * refers to the same two lambdas.
 */
package app.alerts;

import app.compose.ComposableLambda;

public abstract class ResetSuccessComposables {

    public static final ComposableLambda title;
    public static final ComposableLambda message;

    static {
        ResetSuccessTitleContent resetSuccessTitleContent = ResetSuccessTitleContent.INSTANCE;
        title = new ComposableLambda(resetSuccessTitleContent, 1916245726, false);
        ResetSuccessMessageContent resetSuccessMessageContent = ResetSuccessMessageContent.INSTANCE;
        message = new ComposableLambda(resetSuccessMessageContent, -1328852355, false);
    }
}
