/*
 * Keeps one static g_2 wrapping the shared DeleteAccountTitle instance.
 */
package app.account.ui;

import C0.g_2;

public abstract class DeleteAccountTitleHolder {
    public static final g_2 deleteAccountTitle = new g_2(DeleteAccountTitle.instance, 697511819, false);
}
