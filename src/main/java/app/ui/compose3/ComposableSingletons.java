/*
 * Keeps one shared ComposableLambda that wraps the connect-button content under a fixed int,
 * created once when the class initializes.
 */
package app.ui.compose3;

import composition.ComposableLambda;

public abstract class ComposableSingletons {
    public static final ComposableLambda composableLambda = new ComposableLambda(ConnectButtonContentKt.getConnectButtonContent(), -822124222, false);
}
