/*
 * Builds two shared Compose wrappers once, when the class initializes. backArrowPrimaryComposable
 * holds the third add-new-device title lambda and backArrowSecondaryComposable holds the alternate
 * back-arrow icon lambda, each paired with a distinct fixed integer.
 */
package app.devices.add;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class BackArrowComposablesAlt {
    public static final ComposableLambda backArrowPrimaryComposable;
    public static final ComposableLambda backArrowSecondaryComposable;

    static {
        AddDeviceTitleLambdaThird addDeviceTitleLambdaThird = AddDeviceTitleLambdaThird.INSTANCE;
        backArrowPrimaryComposable = new ComposableLambda(addDeviceTitleLambdaThird, 555344586, false);
        BackArrowLambdaAlt backArrowLambdaAlt = BackArrowLambdaAlt.INSTANCE;
        backArrowSecondaryComposable = new ComposableLambda(backArrowLambdaAlt, -748674549, false);
    }
}
