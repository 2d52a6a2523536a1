/*
 * Holds one shared composable lambda that wraps the more-options button content singleton under a
 * fixed key.
 */
package app.account.ui2;

import composition.ComposableLambda;

public abstract class SettingsComposables {

    public static final ComposableLambda settingsComposable =
        new ComposableLambda(
            MoreOptionsButtonContent.INSTANCE,
            669547436,
            false
        );

}
