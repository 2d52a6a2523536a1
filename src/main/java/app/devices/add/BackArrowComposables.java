/*
 * Builds two shared Compose wrappers at class initialization. backArrowComposable holds the
 * add-new-device title lambda and backArrowAltComposable holds the back-arrow icon lambda, each
 * with its own fixed integer.
 */
package app.devices.add;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class BackArrowComposables {
    public static final ComposableLambda backArrowAltComposable;
    public static final ComposableLambda backArrowComposable;

    static {
        AddDeviceTitleAltLambda addDeviceTitleAltLambda = AddDeviceTitleAltLambda.INSTANCE;
        backArrowComposable = new ComposableLambda(addDeviceTitleAltLambda, -518227459, false);
        BackArrowLambda backArrowLambda = BackArrowLambda.INSTANCE;
        backArrowAltComposable = new ComposableLambda(backArrowLambda, 1997722588, false);
    }
}
