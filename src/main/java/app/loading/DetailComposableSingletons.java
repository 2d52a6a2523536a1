package app.loading;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds the composable lambdas that are shared across compositions. Each key must stay constant so
 * that Compose can match the same group on every recomposition.
 */
public abstract class DetailComposableSingletons {
    public static final ComposableLambdaImpl primaryLambda;
    public static final ComposableLambdaImpl secondaryLambda;

    static {
        FullscreenButtonContent fullscreen = FullscreenButtonContent.instance;
        // The false after the key means the lambda is not tracked for state reads.
        primaryLambda = new ComposableLambdaImpl(-2110488, false, fullscreen);
        SetToCompleteButtonContent setToComplete = SetToCompleteButtonContent.instance;
        secondaryLambda = new ComposableLambdaImpl(545049106, false, setToComplete);
    }
}
