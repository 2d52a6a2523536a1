/*
 * Exposes one shared g_2 that wraps ContactSupportContent.instance, created once at class load.
 */
package app.ui.compose2;

import C0.g_2;

public abstract class ContactSupportLambdaHolder {
    public static final g_2 contactSupportLambda = new g_2(ContactSupportContent.instance, -2106017302, false);
}
