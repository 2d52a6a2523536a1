/*
 * Wraps the empty preview and the back-icon singleton in shared ComposableLambda objects, each
 * with a fixed key and the false flag.
 */
package app.ui.widgets;

import composition.ComposableLambda;

public abstract class PreviewLambdas {
    public static final ComposableLambda placeholderLambda =
        new ComposableLambda(PreviewLambda.emptyPreview, -1380394742, false);

    public static final ComposableLambda backIconLambda =
        new ComposableLambda(BackIconLambda.instance, 1735195241, false);
}
