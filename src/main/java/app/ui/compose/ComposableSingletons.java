/*
 * Builds four shared composable-lambda wrappers once, in the static initializer. Each wraps one
 * singleton content lambda (paywall animated content, placeholder, close icon, selection
 * indicator) in C0.g_2 with a fixed int and false. Callers read INSTANCE$0 through INSTANCE$3
 * instead of creating wrappers again.
 */
package app.ui.compose;

public abstract class ComposableSingletons {
    public static final C0.g_2 INSTANCE$0;
    public static final C0.g_2 INSTANCE$1;
    public static final C0.g_2 INSTANCE$2;
    public static final C0.g_2 INSTANCE$3;

    static {
        PaywallAnimatedContent paywallAnimatedContent = PaywallAnimatedContent.INSTANCE;
        INSTANCE$0 = new C0.g_2(paywallAnimatedContent, 1826026789, false);
        PlaceholderContent placeholderContent = PlaceholderContent.INSTANCE;
        INSTANCE$1 = new C0.g_2(placeholderContent, 1754318139, false);
        CloseIconButtonContent closeIconButtonContent = CloseIconButtonContent.INSTANCE;
        INSTANCE$2 = new C0.g_2(closeIconButtonContent, 1397440430, false);
        SelectionIndicatorContent selectionIndicatorContent = SelectionIndicatorContent.INSTANCE;
        INSTANCE$3 = new C0.g_2(selectionIndicatorContent, 1780320562, false);
    }
}
