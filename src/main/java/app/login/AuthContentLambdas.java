/*
 * Shared composable blocks for the login screen's error and password-reset alerts. Each block
 * wraps a singleton lambda with a fixed key. All are created once, when the class loads.
 */
package app.login;

import app.compose.ComposableBlock;

public abstract class AuthContentLambdas {

    public static final ComposableBlock errorContent = new ComposableBlock(ErrorContentLambda.INSTANCE, -1706106554, false);

    public static final ComposableBlock errorMessageContent = new ComposableBlock(ErrorMessageContentLambda.INSTANCE, -1536854969, false);

    public static final ComposableBlock resetTitleContent = new ComposableBlock(ResetTitleContentLambda.INSTANCE, -311672081, false);

    public static final ComposableBlock resetMessageContent = new ComposableBlock(ResetMessageContentLambda.INSTANCE, -869656144, false);
}
