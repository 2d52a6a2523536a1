/*
 * Holds two shared composable lambdas, one that draws nothing and one that draws a close icon,
 * each wrapping a singleton under its own key.
 */
package app.account.ui2;

import composition.ComposableLambda;

public abstract class NavComposables {

    public static final ComposableLambda emptyContentComposable =
        new ComposableLambda(
            EmptyContent.INSTANCE,
            -1905909247,
            false
        );
    public static final ComposableLambda closeButtonComposable =
        new ComposableLambda(
            CloseButton.INSTANCE,
            -2061949438,
            false
        );

}
