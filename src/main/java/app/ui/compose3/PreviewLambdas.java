/*
 * Two shared ComposableLambda wrappers, one around the empty content and one around the close
 * icon. Each is created once with its own fixed int and false.
 */
package app.ui.compose3;

import composition.ComposableLambda;

public abstract class PreviewLambdas {
    public static final ComposableLambda emptyLambda = new ComposableLambda(EmptyContentLambda.INSTANCE, -1259665026, false);

    public static final ComposableLambda closeIconLambda = new ComposableLambda(CloseIconLambda.INSTANCE, -1801943651, false);
}
