/*
 * Wraps the StartTitleText singleton once in a ComposableLambda with a fixed key.
 */
package app.ui.dialogs;

import app.compose.ComposableLambda;

public abstract class StartTitleComposable {
    public static final ComposableLambda composable = new ComposableLambda(StartTitleText.INSTANCE, -1095940591, false);
}
