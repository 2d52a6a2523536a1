/*
 * Builds, once when the class loads, shared g_2 wrappers around the title and close-button lambda
 * singletons for reuse.
 */
package app.contactsupport;

import C0.g_2;

public abstract class SupportComposables {
    public static final g_2 contactSupportTitleLambda;
    public static final g_2 closeButtonLambda;

    static {
        contactSupportTitleLambda = new g_2(ContactSupportTitleLambda.INSTANCE, 617082928, false);
        closeButtonLambda = new g_2(CloseButtonLambda.INSTANCE, 1120972687, false);
    }
}
