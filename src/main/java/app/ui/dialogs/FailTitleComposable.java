/*
 * Wraps the FailTitleText singleton once in a ComposableLambda with a fixed key.
 */
package app.ui.dialogs;

import app.compose.ComposableLambda;

public abstract class FailTitleComposable {
    public static final ComposableLambda composable = new ComposableLambda(FailTitleText.INSTANCE, 525506587, false);
}
