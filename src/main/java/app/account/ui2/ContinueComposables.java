/*
 * Holds one shared composable lambda that wraps the sign-in options content singleton under a
 * fixed key.
 */
package app.account.ui2;

import composition.ComposableLambda;

public abstract class ContinueComposables {

    public static final ComposableLambda continueComposable =
        new ComposableLambda(
            SignInOptionsContent.INSTANCE,
            391668182,
            false
        );

}
