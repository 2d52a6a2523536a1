/*
 * Holds one ComposableLambda, created once when the class loads around AddDeviceButtonContent's
 * shared instance.
 */
package app.ui.lambdas2;

import C0.ComposableLambda;

public abstract class LambdaCacheKt {

    public static final ComposableLambda cachedLambda;

    static {
        AddDeviceButtonContent content = AddDeviceButtonContent.INSTANCE;
        cachedLambda = new ComposableLambda(content, -2110962114, false);
    }
}
