/*
 * Holds two shared composable lambdas, one for the account title and one for the different-user
 * alert text, each wrapping a stateless singleton under its own fixed key.
 */
package app.account.ui2;

import composition.ComposableLambda;

public abstract class AccountComposables {

    public static final ComposableLambda accountTitleComposable =
        new ComposableLambda(
            AccountTitle.INSTANCE,
            736878125,
            false
        );
    public static final ComposableLambda differentUserAlertComposable =
        new ComposableLambda(
            DifferentUserAlertText.INSTANCE,
            1786747340,
            false
        );

}
