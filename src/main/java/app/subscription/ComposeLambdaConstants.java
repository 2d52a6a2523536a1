/*
 * Holds ten shared g_2 instances, created once at class load. Each wraps a singleton content
 * object together with its own int constant and false, so every caller reuses the same objects.
 */
package app.subscription;

import C0.g_2;

public abstract class ComposeLambdaConstants {
    /**
     * Only this entry wraps UpgradeButtonContent; the other nine wrap SubscriptionDebugItems
     * fields. The constructor argument decides the content, not the field name.
     */
    public static final g_2 appBarLambda = new g_2(UpgradeButtonContent.instance, 1123265155, false);
    public static final g_2 bottomBarLambda = new g_2(SubscriptionDebugItems.postRequestDataItem, 609902400, false);
    public static final g_2 contentLambda = new g_2(SubscriptionDebugItems.premiumStatusResponseItem, -705735041, false);
    public static final g_2 dialogLambda = new g_2(SubscriptionDebugItems.currentPurchasesHeader, -487415489, false);
    public static final g_2 fabLambda = new g_2(SubscriptionDebugItems.trailingSpacerItem, 1801524549, false);
    public static final g_2 footerLambda = new g_2(SubscriptionDebugItems.postResponseItem, -393111229, false);
    public static final g_2 headerLambda = new g_2(SubscriptionDebugItems.spacerItem, -1490429118, false);
    public static final g_2 listItemLambda = new g_2(SubscriptionDebugItems.getPremiumStatusButton, 1088236155, false);
    public static final g_2 sheetLambda = new g_2(SubscriptionDebugItems.noCurrentPurchasesItem, -987822239, false);
    public static final g_2 toolbarLambda = new g_2(SubscriptionDebugItems.postSubscriptionsButton, -9081734, false);
}
