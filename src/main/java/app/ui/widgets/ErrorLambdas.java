/*
 * Holds two shared ComposableLambda wrappers, one around each error text singleton. Each wrapper
 * has its own fixed integer key and the false flag.
 */
package app.ui.widgets;

import composition.ComposableLambda;

public abstract class ErrorLambdas {
    public static final ComposableLambda errorTitleLambda =
        new ComposableLambda(ErrorTitleLambda.instance, 1636301018, false);

    public static final ComposableLambda errorMessageLambda =
        new ComposableLambda(ErrorMessageLambda.instance, 2067217819, false);
}
