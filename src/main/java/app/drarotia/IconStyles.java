/*
 * Wraps the BuyNowButton and CloseIconContent singletons in ComposableLambda objects with fixed
 * keys and a false flag, once, at class initialization.
 */
package app.drarotia;

import composable.ComposableLambda;

public abstract class IconStyles {
    public static final ComposableLambda primaryStyle;
    public static final ComposableLambda secondaryStyle;

    static {
        BuyNowButton buyNow = BuyNowButton.instance;
        primaryStyle = new ComposableLambda(buyNow, -1217866614, false);
        CloseIconContent closeIcon = CloseIconContent.instance;
        secondaryStyle = new ComposableLambda(closeIcon, -904644586, false);
    }
}
