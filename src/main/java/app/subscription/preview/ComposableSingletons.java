/*
 * Builds, once at class initialization, the ComposableLambda wrappers around the shared
 * subscription-debug title and back-button bodies, each under its own fixed key, so callers such
 * as case 0 of SwitchedComposableLambda reuse the same instances.
 */
package app.subscription.preview;

import lambdas.ComposableLambda;

public abstract class ComposableSingletons {
    public static final ComposableLambda subscriptionDebugging;
    public static final ComposableLambda backButton;

    static {
        SubscriptionDebugLambda subscriptionDebugLambda = SubscriptionDebugLambda.Instance;
        subscriptionDebugging = new ComposableLambda(subscriptionDebugLambda, -445109182, false);
        BackButtonLambda backButtonLambda = BackButtonLambda.Instance;
        backButton = new ComposableLambda(backButtonLambda, -2095626301, false);
    }
}
