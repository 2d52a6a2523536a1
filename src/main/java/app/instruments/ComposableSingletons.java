/*
 * Wraps each of HeaderItemContent, InstrumentsContent and CloseButtonContent once in a
 * ComposableLambdaImpl, so all callers share one lambda object per body. Each wrapper is given a
 * fixed key, and false marks it as not tracked.
 */
package app.instruments;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons {
    public static final ComposableLambdaImpl headerItemLambda;
    public static final ComposableLambdaImpl instrumentsLambda;
    public static final ComposableLambdaImpl closeButtonLambda;

    static {
        HeaderItemContent headerItemContent = HeaderItemContent.INSTANCE;
        headerItemLambda = new ComposableLambdaImpl(883342989, false, headerItemContent);
        InstrumentsContent instrumentsContent = InstrumentsContent.INSTANCE;
        instrumentsLambda = new ComposableLambdaImpl(607109460, false, instrumentsContent);
        CloseButtonContent closeButtonContent = CloseButtonContent.INSTANCE;
        closeButtonLambda = new ComposableLambdaImpl(1470926229, false, closeButtonContent);
    }
}
