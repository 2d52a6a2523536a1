/*
 * Wraps the rotated and default PreviewLambda instances in shared ComposableLambda objects, each
 * with a fixed key and the false flag.
 */
package app.ui.widgets;

import composition.ComposableLambda;

public abstract class PreviewLambdaCache {
    public static final ComposableLambda firstPreview =
        new ComposableLambda(PreviewLambda.rotatedPreview, 317923727, false);

    public static final ComposableLambda secondPreview =
        new ComposableLambda(PreviewLambda.defaultPreview, -316698710, false);
}
